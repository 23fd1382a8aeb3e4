#!/usr/bin/env bash
# ./run.sh test             installs what the build needs when it is missing, starts the schedule
#                           database, then builds the app and runs its tests under Robolectric.
# ./run.sh start [LABEL …]  the same set-up, then starts the app: opens MainActivity, taps in turn
#                           the buttons that show these labels and prints every screen it reaches.
set -euo pipefail
cd "$(dirname "$0")"

missing=()
command -v aapt >/dev/null || missing+=(aapt)
[ -f /usr/share/android-framework-res/framework-res.apk ] || missing+=(android-framework-res)
command -v unzip >/dev/null || missing+=(unzip)
command -v mariadb >/dev/null || missing+=(mariadb-server)
command -v php >/dev/null || missing+=(php-cli)
php -m 2>/dev/null | grep -qx pdo_mysql || missing+=(php-mysql)
if [ ${#missing[@]} -gt 0 ]; then
    apt-get update
    DEBIAN_FRONTEND=noninteractive apt-get install -y "${missing[@]}"
fi

mariadb-admin ping >/dev/null 2>&1 || service mariadb start >/dev/null
mariadb -uroot < db/schema.sql

# The stand-in for the college's notices page (stubs/android/index.php).
mkdir -p target
if ! (exec 3<>/dev/tcp/127.0.0.1/8080) 2>/dev/null; then
    nohup php -S 127.0.0.1:8080 -t stubs > target/php.log 2>&1 < /dev/null &
    for _ in $(seq 50); do (exec 3<>/dev/tcp/127.0.0.1/8080) 2>/dev/null && break; sleep 0.1; done
fi

case "${1:-}" in
    test) mvn -B test ;;
    start)
        shift
        rm -f target/start.txt
        : > target/start-labels.txt
        [ $# = 0 ] || printf '%s\n' "$@" > target/start-labels.txt
        status=0
        mvn -B -q test -Dtest=Start > target/start.log 2>&1 || status=$?
        if [ -f target/start.txt ]; then cat target/start.txt; else cat target/start.log; fi
        exit $status ;;
    *) echo "usage: ./run.sh test | ./run.sh start [LABEL …]" >&2; exit 2 ;;
esac
