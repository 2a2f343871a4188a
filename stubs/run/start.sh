#!/usr/bin/env bash
# The start: builds the app and runs it under Robolectric through the host (stubs/run/com/tornedor/host/AppHost.kt),
# with the back end and a door reader stood in. It reads a person's input from standard input.
set -euo pipefail
cd "$(dirname "$0")/../.."
mvn -B -q test-compile dependency:build-classpath -Dmdep.outputFile=target/host.classpath -Dmdep.includeScope=test < /dev/null
exec java -Xmx3g -Drobolectric.usePreinstrumentedJars=false -Dmaven.repo.local="$HOME/.m2/repository" \
  -cp "target/test-classes:target/classes:$(cat target/host.classpath)" org.junit.runner.JUnitCore com.tornedor.host.AppHost
