#!/usr/bin/env bash
# Run by Maven at generate-sources: unpacks the resolved .aar libraries (their classes go into
# target/classes) and compiles their resources with the app's in one Debian aapt run, giving R.java
# for the app and each library, and the resource apk that Robolectric loads.
set -euo pipefail
cd "$(dirname "$0")"
target=$1
out=$target/aars
rm -rf "$out"
mkdir -p "$out" "$target/classes" "$target/generated-sources/r"
res_args=(-S src/main/res)
packages=()
IFS=: read -r -a aars < "$target/aars.txt" || true
for aar in "${aars[@]}"; do
    dir=$out/$(basename "$aar" .aar)
    unzip -q -o "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -q -o "$jar" -x 'META-INF/*' -d "$target/classes"
    done
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        # aapt v1 does not take the <id name="x"/> form.
        find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -E 's/<id name="([^"]+)"\s*\/>/<item type="id" name="\1"\/>/g' {} +
        res_args+=(-S "$dir/res")
        packages+=("$(sed -n -E 's/.*package="([^"]+)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
    fi
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay \
    -M src/main/AndroidManifest.xml "${res_args[@]}" -A src/main/assets \
    --extra-packages "$extra" \
    -I /usr/share/android-framework-res/framework-res.apk \
    -J "$target/generated-sources/r" -F "$target/resources.ap_"
