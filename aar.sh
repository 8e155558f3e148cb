#!/usr/bin/env bash
# Build step (pom.xml, generate-sources): Maven puts no AAR on a class path, so each AAR that
# copy-dependencies left in target/aars is unpacked here, its jars into target/classes; then aapt makes
# R for the app and for every library package, and the resource apk that Robolectric reads.
set -euo pipefail
t=target
mkdir -p $t/classes $t/generated-sources/r $t/test-classes/com/android/tools
res=() pkgs=()
for a in $t/aars/*.aar; do
    d=$t/aar/$(basename "$a" .aar)
    rm -rf "$d" && mkdir -p "$d"
    unzip -qo "$a" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
        if [ -f "$j" ]; then unzip -qo "$j" -d $t/classes; fi
    done
    pkgs+=("$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
    # androidx res duplicate the support 28 res and clash with them; their packages still get an R
    if [ -d "$d/res" ] && [[ $(basename "$d") != androidx.* ]]; then res+=(-S "$d/res"); fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk -S src/main/res "${res[@]}" \
    --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -J $t/generated-sources/r -F $t/resources.ap_
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=com.garbeto.onlineapp\n' \
    "$PWD/src/main/AndroidManifest.xml" "$PWD/$t/resources.ap_" > $t/test-classes/com/android/tools/test_config.properties
