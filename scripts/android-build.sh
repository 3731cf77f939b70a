#!/usr/bin/env bash
# Run by Maven in generate-sources: unpacks the AARs that maven-dependency-plugin copied into
# target/aars (their classes go to target/classes, which is on the compile and test class paths),
# builds R and the resource table with Debian's aapt, and writes Robolectric's test config.
set -eu
base=$1
target=$base/target
rm -rf "$target/aar" "$target/generated-sources/r"
mkdir -p "$target/aar" "$target/classes" "$target/test-classes/com/android/tools" \
    "$target/generated-sources/r" "$target/assets"

res_dirs=()
for aar in "$target"/aars/*.aar; do
    name=$(basename "$aar" .aar)
    dir=$target/aar/$name
    unzip -qo "$aar" -d "$dir"
    if [ -f "$dir/classes.jar" ]; then
        unzip -qo "$dir/classes.jar" -d "$target/classes"
    fi
    for jar in "$dir"/libs/*.jar; do
        if [ -f "$jar" ]; then
            unzip -qo "$jar" -d "$target/classes"
        fi
    done
    # The support library's attributes clash with androidx's; its packages still get R classes
    # from the merged table.
    case "$name" in
        com.android.support.*|android.arch.*) ;;
        *) if [ -d "$dir/res" ]; then res_dirs+=(-S "$dir/res"); fi ;;
    esac
done
# R only for the packages whose classes read their R.
packages=androidx.appcompat:androidx.cardview:androidx.coordinatorlayout:androidx.core:\
androidx.recyclerview:androidx.transition:android.support.v7.appcompat:\
android.support.coordinatorlayout:android.support.compat:com.google.android.material:\
com.google.zxing.client.android:com.rengwuxian.materialedittext:de.hdodenhof.circleimageview

aapt package -f -m --auto-add-overlay \
    -M "$base/src/main/AndroidManifest.xml" \
    -I /usr/share/android-framework-res/framework-res.apk \
    -S "$base/src/main/res" "${res_dirs[@]}" \
    -A "$target/assets" \
    -J "$target/generated-sources/r" \
    --extra-packages "$packages" \
    -F "$target/resources.ap_"

cat > "$target/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_merged_assets=$target/assets
android_custom_package=com.gardevio.smartstore
EOF
