#!/bin/bash
# Builds both bundles, assembles an Eclipse 4.26 workbench from Debian's packages and a few pinned
# jars from Maven Central, installs the bundles in it and starts it: on $DISPLAY, or under xvfb-run
# when there is none. CAA_SERVER_PATH is the server installation folder (the stand-in in stubs/ by
# default); the workspace is kept in target/workbench/workspace.
set -e
cd "$(dirname "$0")"
HERE=$PWD
PACKAGES="libeclipse-ui-ide-application-java libeclipse-ui-navigator-resources-java libequinox-launcher-java libequinox-event-java libeclipse-emf-ecore-change-java libfelix-scr-java libbatik-java libcommons-jxpath-java maven"
[ -n "$DISPLAY" ] || PACKAGES="$PACKAGES xvfb xauth"
if ! dpkg -s $PACKAGES > /dev/null 2>&1; then
	apt-get update && DEBIAN_FRONTEND=noninteractive apt-get install -y $PACKAGES
fi
mvn -B -q -Pworkbench package -DskipTests

W=$HERE/target/workbench
ECLIPSE=/usr/lib/eclipse/plugins
# The launcher is copied, not linked: it looks for the framework beside itself.
cp $ECLIPSE/org.eclipse.equinox.launcher_*.jar $W/plugins/
ln -sf $ECLIPSE/org.eclipse.osgi_*.jar $W/plugins/
BUNDLES=""
for JAR in $ECLIPSE/*.jar $W/plugins/org.osgi.*.jar $W/plugins/bc*.jar $W/plugins/org.eclipse.swt*.jar \
	$HERE/target/CAAV5Plugin-1.0.0.jar $HERE/target/CAAV5Plugin-1.0.0-stubs.jar \
	/usr/share/java/{icu4j,atinject-jsr330-api,geronimo-annotation-1.3-spec,org.apache.felix.scr,xml-apis-ext}.jar \
	/usr/share/java/{batik-css,batik-util,batik-i18n,batik-gui-util,commons-jxpath,commons-logging,commons-io,xz,jna,jna-platform}.jar; do
	case $JAR in
		*/org.eclipse.osgi_*|*/org.eclipse.equinox.launcher_*|*/org.eclipse.osgi.services_*) continue ;;
		*/org.eclipse.equinox.common_*|*/org.apache.felix.scr.jar|*/org.eclipse.equinox.event_*) START=@2:start ;;
		*/org.eclipse.core.runtime_*) START=@start ;;
		*) START="" ;;
	esac
	BUNDLES="$BUNDLES,reference:file:$(readlink -f $JAR)$START"
done
rm -rf $W/configuration
mkdir -p $W/configuration $W/workspace
cat > $W/configuration/config.ini <<EOF
osgi.bundles=${BUNDLES#,}
osgi.bundles.defaultStartLevel=4
eclipse.application=org.eclipse.ui.ide.workbench
org.osgi.framework.system.packages.extra=javax.servlet,javax.servlet.http,javax.servlet.jsp
EOF

RUN=()
[ -n "$DISPLAY" ] || RUN=(xvfb-run -a -s "-screen 0 1280x900x24")
exec "${RUN[@]}" java -Dcom.lanvebex.serverInstallationPath="${CAA_SERVER_PATH:-$HERE/stubs/server}" \
	-jar $W/plugins/org.eclipse.equinox.launcher_*.jar -configuration $W/configuration -data $W/workspace \
	-application org.eclipse.ui.ide.workbench -consoleLog -nosplash "$@"
