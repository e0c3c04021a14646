#!/bin/bash
# Unpacks the AAR dependencies (classes into target/classes, resources beside them) and builds the
# resource APK and R classes with aapt, plus the file that tells Robolectric where they are.
set -e
cd "$(dirname "$0")"
t=${1:-target}
mkdir -p $t/classes $t/aar $t/generated-sources/r $t/test-config/com/android/tools
res_args=()
packages=()
for aar in $t/aars/*.aar; do
  d=$t/aar/$(basename "$aar" .aar)
  if [ ! -d "$d" ]; then
    unzip -qo "$aar" -d "$d"
    # This aapt rejects <id name="x"/>; the same resource written as an item it takes.
    find "$d" -path '*/res/values*' -name '*.xml' -exec sed -i -E 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' {} +
  fi
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d $t/classes
  if [ -d "$d/res" ]; then
    res_args+=(-S "$d/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -F $t/app.apk -J $t/generated-sources/r \
  --custom-package com.google.unity.ads ${extra:+--extra-packages $extra}
cat > $t/test-config/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$(realpath $t/app.apk)
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.google.unity.ads
PROPS
