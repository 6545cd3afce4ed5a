#!/bin/bash
# Called by the Maven build in generate-sources: unpacks the AARs that copy-dependencies put in
# target/aar (main) and target/aar-test (test only), puts their classes on the class path folders,
# and runs Debian's aapt to make R and the resource APK that Robolectric reads.
set -e
target=$1
mkdir -p "$target/generated-sources/r" "$target/classes" "$target/test-classes"

# unpack DIR CLASSES: each AAR into its own folder, its classes.jar and libs/*.jar into CLASSES.
unpack() {
    for a in "$1"/*.aar; do
        [ -e "$a" ] || continue
        # a test AAR that main also has is already on the class path
        if [ "$1" != "$target/aar" ] && [ -e "$target/aar/$(basename "$a")" ]; then continue; fi
        d="${a%.aar}"
        rm -rf "$d"; mkdir -p "$d"; unzip -qo "$a" -d "$d"
        for j in "$d"/classes.jar "$d"/libs/*.jar; do
            if [ -e "$j" ]; then unzip -qo "$j" -d "$2" -x 'META-INF/*'; fi
        done
    done
}
unpack "$target/aar" "$target/classes"
unpack "$target/aar-test" "$target/test-classes"

res=(); pkgs=""
for d in "$target"/aar/*/; do
    if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
        res+=(-S "$d/res")
        p=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
        pkgs="$pkgs:$p"
    fi
done
aapt package -f -m --auto-add-overlay -J "$target/generated-sources/r" -M src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk -S src/main/res "${res[@]}" \
    -A src/main/assets --extra-packages "${pkgs#:}" -F "$target/resources.ap_"
