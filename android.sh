#!/bin/sh
# The Android build steps Maven lacks. Run by exec-maven-plugin (generate-sources) from the project
# root, after maven-dependency-plugin copied every AAR (direct and transitive) to target/aars/.
set -e
T=target; M=src/main/AndroidManifest.xml
pkg() { sed -n 's/.*package="\([^"]*\)".*/\1/p' "$1" | head -n 1; }
dir() { echo "$T/r/$(echo "$1" | tr . /)"; }
# javac and kotlinc inline R ids: compile everything afresh, or old classes keep stale ids
rm -rf $T/classes $T/test-classes
# the sources to compile: src/main/java less the files that pom.xml's build.excluded names ($1)
rm -rf $T/java; mkdir -p $T; cp -al src/main/java $T/java
for f in $1; do rm "$T/java/$f"; done
S=; P=
for a in $T/aars/*.aar; do
  d=${a%.aar}; rm -rf "$d"; unzip -qo "$a" -d "$d"
  # AAR code goes straight into target/classes, where javac, kotlinc and surefire all look
  for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d $T/classes; done
  [ -d "$d/res" ] && S="$S -S $d/res"
  [ -s "$d/R.txt" ] && P="$P $(pkg "$d/AndroidManifest.xml")"  # a library whose code uses its own R
done
rm -rf $T/res $T/r; mkdir -p $T/r $T/test-classes/com/android/tools; cp -r src/main/res $T/res
# aapt v1 has no navigation resource type: nav graphs become xml resources (R.navigation = R.xml below)
if [ -d $T/res/navigation ]; then mkdir -p $T/res/xml; mv $T/res/navigation/* $T/res/xml/; rmdir $T/res/navigation; fi
# nor does it read aapt2-era forms: <id name=".."/>, formats on android: attrs, forward @id/ references
find $T/res $T/aars/*/res -name '*.xml' | xargs sed -i -e 's#<id name="\([^"]*\)"/>#<item type="id" name="\1"/>#g' \
  -e '/<attr [^>]*name="android:/s/ format="[^"]*"//' -e 's#"@id/#"@+id/#g' -e 's#@navigation/#@xml/#g'
# app res first (it wins), then every AAR's res as overlays; resource apk for Robolectric, R.java for javac
aapt package -f -m --auto-add-overlay -M $M -S $T/res $S -I /usr/share/android-framework-res/framework-res.apk \
  -J $T/r -F $T/resources.ap_
A=$(pkg $M); R=$(dir $A)/R.java
awk '/\/\*/{c=1} !c{print} /\*\//{c=0}' $R > $T/R.java  # drop javadoc: 6x less to compile
{ sed '$d' $T/R.java; sed -n '/class xml {/,/^    }/p' $T/R.java | sed 's/class xml/class navigation/'; echo '}'; } > $R
# each library gets a copy of the same R in its own package (what aapt --extra-packages does, 4x faster)
for p in $P; do mkdir -p "$(dir $p)"; sed "s/^package .*;/package $p;/" $R > "$(dir $p)/R.java"; done
javac -nowarn -d $T/classes $(find $T/r -name R.java)
# how Robolectric finds the resources without the Android Gradle plugin
cat > $T/test-classes/com/android/tools/test_config.properties <<P
android_merged_manifest=$PWD/$M
android_merged_resources=$PWD/$T/res
android_merged_assets=$PWD/src/main/assets
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=$A
P
