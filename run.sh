#!/usr/bin/env bash
# ./run.sh test   installs the Debian packages that the build needs when they are missing,
#                 then builds the app and runs its tests under Robolectric.
set -euo pipefail
cd "$(dirname "$0")"

missing=()
command -v aapt >/dev/null || missing+=(aapt)
[ -f /usr/share/android-framework-res/framework-res.apk ] || missing+=(android-framework-res)
command -v unzip >/dev/null || missing+=(unzip)
if [ ${#missing[@]} -gt 0 ]; then
    apt-get update
    DEBIAN_FRONTEND=noninteractive apt-get install -y "${missing[@]}"
fi

case "${1:-}" in
    test) mvn -B test ;;
    *) echo "usage: ./run.sh test" >&2; exit 2 ;;
esac
