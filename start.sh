#!/bin/sh
# Runs the start (see README, "Start") after the build: mvn -B -q install -DskipTests
D=$(cd "$(dirname "$0")" && pwd)
exec java -cp "$D/stubs/target/classes:$D/001_honeywell/target/classes:$D/start/target/classes" \
  com.honeywell.ascot.start.Start "$D/003_ascot/target/classes" "$D/002_ascot/target/classes" "$@"
