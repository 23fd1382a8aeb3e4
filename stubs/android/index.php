<?php
// Stand-in for the college's notices page, which MainActivityTH fetches: it prints the notices of
// the table `notices` in schedule_db, oldest first, separated by the word "split".
header('Content-Type: text/html; charset=utf-8');
$db = new PDO('mysql:host=127.0.0.1;dbname=schedule_db;charset=utf8mb4', 'db_user', 'DB_PASSWORD');
$notices = $db->query('SELECT text FROM notices ORDER BY id')->fetchAll(PDO::FETCH_COLUMN);
echo implode('split', array_map('htmlspecialchars', $notices));
