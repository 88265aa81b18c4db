#!/usr/bin/env bash
# Build step run by Maven (generate-sources): unpacks each AAR's classes onto target/classes, makes the
# R classes and the resource table with Debian's aapt, points Robolectric at that table, and relocates
# the Kotlin synthetic-properties plugin for the plain compiler.
set -euo pipefail
cd "$(dirname "$0")/.."
T=$PWD/target
rm -rf "$T/aar" "$T/generated-sources/r"
mkdir -p "$T/aar" "$T/classes/com/android/tools" "$T/generated-sources/r" "$T/tmp"
res=(); pkgs=()
for a in "$T"/aars/*.aar; do
  d=$T/aar/$(basename "$a" .aar)
  unzip -qo "$a" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$T/classes"; done
  if [ -d "$d/res" ]; then
    { grep -rlZ '<id name=' "$d/res" || true; } | xargs -0r sed -i 's|<id name="\([^"]*\)"\s*/>|<item type="id" name="\1"/>|g'
    res+=(-S "$d/res")
  fi
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ "$p" = androidx.core ] || pkgs+=("$p")
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" -A src/main/assets \
  -I /usr/share/android-framework-res/framework-res.apk -J "$T/generated-sources/r" \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -F "$T/resources.ap_"
echo "android_resource_apk=$T/resources.ap_" > "$T/classes/com/android/tools/test_config.properties"
echo 'rule org.jetbrains.kotlin.com.intellij.** com.intellij.@1' > "$T/plugin/rules.txt"
java -jar /usr/share/java/jarjar.jar process "$T/plugin/rules.txt" "$T/plugin/android-extensions.jar" \
  "$T/plugin/android-extensions-relocated.jar"
