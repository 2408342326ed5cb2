#!/bin/sh
# Unpacks the AAR dependencies and runs aapt: R.java into target/generated-sources/r, resources into target/resources.ap_
set -e
T=target; rm -rf $T/aar $T/generated-sources/r; mkdir -p $T/aar $T/generated-sources/r $T/classes
S=""; P=""
for f in $T/aar-deps/*.aar; do
  [ -e "$f" ] || continue
  d=$T/aar/$(basename "$f" .aar); mkdir -p "$d"; (cd "$d" && unzip -q -o "$OLDPWD/$f")
  (cd $T/classes && unzip -q -o "$OLDPWD/$d/classes.jar" -x 'META-INF/*')
  if [ -d "$d/res" ]; then
    sed -i 's#<id name="\([^"]*\)"\s*/>#<item type="id" name="\1"/>#g' "$d"/res/values/*.xml 2>/dev/null || true
    S="$S -S $d/res"
  fi
  [ -s "$d/R.txt" ] && P="$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")"
done
aapt package -f -m --auto-add-overlay -J $T/generated-sources/r -M src/main/AndroidManifest.xml -S src/main/res $S \
  -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "fenralix.app.newphotobook:app.dialog:fenralix.app.photoprint${P}" -F $T/resources.ap_
