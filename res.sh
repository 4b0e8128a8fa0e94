#!/bin/bash
# builds R.java for the app and every AAR, and the resource apk for Robolectric
set -e
t=${1:-target}; mkdir -p $t/generated-sources/r $t/test-classes/com/android/tools
S=""; P=""
for d in $t/aars/*/; do
  if [ -d $d/res ]; then
    find $d/res -name "*.xml" -path "*values*" -exec sed -i -E '/<attr name="android:lStar"\s*\/>/d; s|<id name="([^"]*)"\s*/>|<item type="id" name="\1"/>|g; s|<id name="([^"]*)"></id>|<item type="id" name="\1"/>|g' {} +
    S="$S -S $d/res"
  fi
  if [ -f $d/AndroidManifest.xml ]; then p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml | head -1); [ -n "$p" ] && P="$P:$p"; fi
done
aapt package -f -m --auto-add-overlay --non-constant-id -M src/main/AndroidManifest.xml -S src/main/res -A src/main/assets $S \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages ${P#:} \
  -J $t/generated-sources/r -F $t/resources.ap_
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=cam.su.kernel\n' "$(cd $t && pwd)/resources.ap_" "$PWD/src/main/AndroidManifest.xml" > $t/test-classes/com/android/tools/test_config.properties
