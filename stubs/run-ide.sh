#!/usr/bin/env bash
# Starts the IDE: the Eclipse 4.33 bundles and stand-ins that stubs/ide copies to
# stubs/ide/target/plugins, with the built plug-in (target/QXDSPToolChain_*.jar); builds them first
# where they are missing. user.dir is the folder this is run from, which should hold qxtools/.
# Usage: run-ide.sh [workspace folder, default ./workspace]
set -euo pipefail
stubs=$(cd "$(dirname "$0")" && pwd)
plugins=$stubs/ide/target/plugins
if ! ls "$plugins"/org.eclipse.osgi-*.jar "$stubs"/../target/QXDSPToolChain_*.jar >/dev/null 2>&1; then
	(cd "$stubs/.." && mvn -B -q -DskipTests verify)
fi
configuration=$stubs/ide/target/configuration
mkdir -p "$configuration"
bundles=()
for jar in "$plugins"/*.jar "$stubs"/../target/QXDSPToolChain_*.jar; do
	# the manifest's headers, with their continuation lines joined
	manifest=$(unzip -p "$jar" META-INF/MANIFEST.MF 2>/dev/null | tr -d '\r' | sed ':a;N;$!ba;s/\n //g' || true)
	name=$(sed -n 's/^Bundle-SymbolicName: *\([^;]*\).*/\1/p' <<<"$manifest")
	case "$name" in
	"" | org.eclipse.osgi) continue ;;
	org.eclipse.equinox.common | org.apache.felix.scr | org.eclipse.equinox.event) start=@2:start ;;
	org.eclipse.core.runtime) start=@start ;;
	*) start= ;;
	esac
	bundles+=("reference:file:$jar$start")
done
{
	echo "osgi.bundles=$(IFS=,; echo "${bundles[*]}")"
	echo "osgi.bundles.defaultStartLevel=4"
	echo "eclipse.product=com.qx.ide.product"
} >"$configuration/config.ini"
exec java -jar "$plugins"/org.eclipse.osgi-*.jar -configuration "$configuration" \
	-data "${1:-$PWD/workspace}" -consoleLog
