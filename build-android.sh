#!/usr/bin/env bash
# Puts the classes of the AAR dependencies on the class path and makes R and the resource package with Debian's aapt.
# Called by Maven in generate-sources with the build directory.
set -euo pipefail
out=$1
base=$(cd "$(dirname "$0")" && pwd)
mkdir -p "$out/classes" "$out/aar/test-classes" "$out/test-classes/com/android/tools" "$out/generated-sources/r" "$out/aar/x"

unpack() { # aar, class folder
    local dir="$out/aar/x/$(basename "$1" .aar)"
    rm -rf "$dir" && mkdir -p "$dir" && unzip -qo "$1" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -qo "$jar" -d "$2"
    done
    return 0
}

if [ ! -f "$out/aar/x/.done" ]; then
    for aar in "$out"/aar/main/*.aar; do unpack "$aar" "$out/classes"; done
    for aar in "$out"/aar/all/*.aar; do
        [ -f "$out/aar/main/$(basename "$aar")" ] || unpack "$aar" "$out/aar/test-classes"
    done
    touch "$out/aar/x/.done"
fi

res=() packages=()
for aar in "$out"/aar/main/*.aar; do
    name=$(basename "$aar" .aar)
    dir="$out/aar/x/$name"
    case $name in androidx.*) continue ;; esac
    if [ -d "$dir/res" ]; then
        res+=(-S "$dir/res")
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
    fi
done
extra=$(IFS=:; echo "${packages[*]}")

aapt package -f -m --auto-add-overlay -J "$out/generated-sources/r" \
    -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${res[@]}" -A "$base/src/main/assets" \
    -I /usr/share/android-framework-res/framework-res.apk --extra-packages "$extra" -F "$out/resources.ap_"

cat > "$out/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$out/resources.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_custom_package=com.sydabex.sanskar.pyramidtutorials
PROPS
