#!/bin/sh
# Unpacks every AAR that target/aars.txt lists: its classes go to target/classes, its res/ is linked
# by Debian's aapt with src/main/res into target/app.ap_, and R is written for the app and each AAR.
# The public ids in app/resources/*.java are handed to aapt so that its table keeps those values.
set -e
T=target
rm -rf $T/aars $T/public $T/generated-sources/r
mkdir -p $T/aars $T/classes $T/public/values $T/generated-sources/r
RES="" PKGS=""
for aar in $(tr ':' ' ' < $T/aars.txt); do
  d=$T/aars/$(basename "$aar" .aar)
  unzip -qo "$aar" -d "$d"
  for jar in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$jar" ] && unzip -qo "$jar" -d $T/classes -x 'META-INF/*'; done
  [ -d "$d/res" ] && RES="$RES -S $d/res"
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)
  [ -n "$p" ] && PKGS="$PKGS:$p"
done
{
  echo '<resources>'
  sed -n 's/.*int \([a-z0-9_]*\) = \([0-9]*\);.*/  <public type="drawable" name="\1" id="\2"\/>/p' src/main/java/app/resources/DrawableIds.java
  sed -n 's/.*int \([a-z0-9_]*\) = \([0-9]*\);.*/  <public type="layout" name="\1" id="\2"\/>/p' src/main/java/app/resources/LayoutIds.java
  echo '</resources>'
} > $T/public/values/public.xml
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk -S $T/public -S src/main/res $RES \
  -J $T/generated-sources/r --extra-packages "${PKGS#:}" -F $T/app.ap_
