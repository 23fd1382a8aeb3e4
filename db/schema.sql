-- The schedule database that every day screen reads: load it as root with
--   mysql -uroot < db/schema.sql
-- Loading it again changes nothing. The rows (one a group) are the college's data.
CREATE DATABASE IF NOT EXISTS schedule_db CHARACTER SET utf8mb4;
CREATE USER IF NOT EXISTS 'db_user'@'%' IDENTIFIED BY 'DB_PASSWORD';
-- The app only reads the timetable, so its account may only read: the write rights that an
-- earlier load of this file gave it are taken back.
GRANT SELECT ON schedule_db.* TO 'db_user'@'%';
REVOKE INSERT, UPDATE, DELETE ON schedule_db.* FROM 'db_user'@'%';
-- Whoever keeps the timetable writes it from this machine, as root or as db_editor.
CREATE USER IF NOT EXISTS 'db_editor'@'127.0.0.1' IDENTIFIED BY 'EDITOR_PASSWORD';
GRANT SELECT, INSERT, UPDATE, DELETE ON schedule_db.* TO 'db_editor'@'127.0.0.1';
USE schedule_db;

-- Column 1 is read through getNString, so it is a UTF-8 text column; then the eight lessons of
-- each day: pn Monday, vt Tuesday, sr Wednesday, ht Thursday, pt Friday, sb Saturday.
CREATE TABLE IF NOT EXISTS rasp_couple_1ks (
    group_name VARCHAR(64) NOT NULL,
    rasp_couple_pn_1 VARCHAR(255),
    rasp_couple_pn_2 VARCHAR(255),
    rasp_couple_pn_3 VARCHAR(255),
    rasp_couple_pn_4 VARCHAR(255),
    rasp_couple_pn_5 VARCHAR(255),
    rasp_couple_pn_6 VARCHAR(255),
    rasp_couple_pn_7 VARCHAR(255),
    rasp_couple_pn_8 VARCHAR(255),
    rasp_couple_vt_1 VARCHAR(255),
    rasp_couple_vt_2 VARCHAR(255),
    rasp_couple_vt_3 VARCHAR(255),
    rasp_couple_vt_4 VARCHAR(255),
    rasp_couple_vt_5 VARCHAR(255),
    rasp_couple_vt_6 VARCHAR(255),
    rasp_couple_vt_7 VARCHAR(255),
    rasp_couple_vt_8 VARCHAR(255),
    rasp_couple_sr_1 VARCHAR(255),
    rasp_couple_sr_2 VARCHAR(255),
    rasp_couple_sr_3 VARCHAR(255),
    rasp_couple_sr_4 VARCHAR(255),
    rasp_couple_sr_5 VARCHAR(255),
    rasp_couple_sr_6 VARCHAR(255),
    rasp_couple_sr_7 VARCHAR(255),
    rasp_couple_sr_8 VARCHAR(255),
    rasp_couple_ht_1 VARCHAR(255),
    rasp_couple_ht_2 VARCHAR(255),
    rasp_couple_ht_3 VARCHAR(255),
    rasp_couple_ht_4 VARCHAR(255),
    rasp_couple_ht_5 VARCHAR(255),
    rasp_couple_ht_6 VARCHAR(255),
    rasp_couple_ht_7 VARCHAR(255),
    rasp_couple_ht_8 VARCHAR(255),
    rasp_couple_pt_1 VARCHAR(255),
    rasp_couple_pt_2 VARCHAR(255),
    rasp_couple_pt_3 VARCHAR(255),
    rasp_couple_pt_4 VARCHAR(255),
    rasp_couple_pt_5 VARCHAR(255),
    rasp_couple_pt_6 VARCHAR(255),
    rasp_couple_pt_7 VARCHAR(255),
    rasp_couple_pt_8 VARCHAR(255),
    rasp_couple_sb_1 VARCHAR(255),
    rasp_couple_sb_2 VARCHAR(255),
    rasp_couple_sb_3 VARCHAR(255),
    rasp_couple_sb_4 VARCHAR(255),
    rasp_couple_sb_5 VARCHAR(255),
    rasp_couple_sb_6 VARCHAR(255),
    rasp_couple_sb_7 VARCHAR(255),
    rasp_couple_sb_8 VARCHAR(255)
) DEFAULT CHARSET = utf8mb4;
CREATE TABLE IF NOT EXISTS rasp_couple_1p LIKE rasp_couple_1ks;
CREATE TABLE IF NOT EXISTS rasp_couple_2p LIKE rasp_couple_1ks;
CREATE TABLE IF NOT EXISTS rasp_couple_1pr LIKE rasp_couple_1ks;
CREATE TABLE IF NOT EXISTS rasp_couple_2pr LIKE rasp_couple_1ks;
CREATE TABLE IF NOT EXISTS rasp_couple_2ks LIKE rasp_couple_1ks;
CREATE TABLE IF NOT EXISTS rasp_couple_3ks LIKE rasp_couple_1ks;
CREATE TABLE IF NOT EXISTS rasp_couple_4ks LIKE rasp_couple_1ks;
CREATE TABLE IF NOT EXISTS rasp_couple_1tm LIKE rasp_couple_1ks;
CREATE TABLE IF NOT EXISTS rasp_couple_2tm LIKE rasp_couple_1ks;
CREATE TABLE IF NOT EXISTS rasp_couple_3tm LIKE rasp_couple_1ks;
CREATE TABLE IF NOT EXISTS rasp_couple_3top LIKE rasp_couple_1ks;

-- The notices that stubs/android/index.php serves in place of the college's notices page.
CREATE TABLE IF NOT EXISTS notices (
    id INT AUTO_INCREMENT PRIMARY KEY,
    text TEXT NOT NULL
) DEFAULT CHARSET = utf8mb4;
