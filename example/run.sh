#!/usr/bin/env bash
# Runs the SDK example (example/com/tornedor/example/SdkExample.kt) under Robolectric with the back-end stand-in.
# Usage: bash example/run.sh <account> <reader id> <new name> <admin: yes|no>
set -euo pipefail
[ $# -eq 4 ] || { echo "usage: bash example/run.sh <account> <reader id> <new name> <admin: yes|no>" >&2; exit 2; }
cd "$(dirname "$0")/.."
mvn -B -q test-compile dependency:build-classpath -Dmdep.outputFile=target/host.classpath -Dmdep.includeScope=test < /dev/null
exec java -Xmx3g -Drobolectric.usePreinstrumentedJars=false -Dmaven.repo.local="$HOME/.m2/repository" \
  -Dexample.account="$1" -Dexample.reader="$2" -Dexample.name="$3" -Dexample.admin="$4" \
  -cp "target/test-classes:target/classes:$(cat target/host.classpath)" org.junit.runner.JUnitCore com.tornedor.example.SdkExample
