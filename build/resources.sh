#!/usr/bin/env bash
# Compiles the app's and the libraries' resources with Debian's aapt into R classes and resources.ap_, puts the
# unpacked AARs' classes on the class path, and tells Robolectric where the compiled resources are.
# Usage: resources.sh <project dir> <build dir>
set -euo pipefail
base=$1
out=$2
gen=$out/generated-sources/r
libres=$out/library-res
rm -rf "$gen" "$libres"
mkdir -p "$gen" "$libres" "$out/aars" "$out/classes" "$out/test-classes/com/android/tools"
resargs=()
packages=()
for file in "$out"/aar-files/*.aar; do
  name=$(basename "$file" .aar)
  aar=$out/aars/$name
  [ -d "$aar" ] || unzip -qo "$file" -d "$aar"

  # Maven puts no AAR on a class path: their classes go into the output folder, once.
  if [ -f "$aar/classes.jar" ] && [ ! -f "$out/classes/.unpacked-$name" ]; then
    unzip -qo "$aar/classes.jar" -d "$out/classes"
    touch "$out/classes/.unpacked-$name"
  fi
  if [ -d "$aar/res" ]; then
    cp -r "$aar/res" "$libres/$name"
    # aapt 1 rejects <id name="x"/> in values files
    find "$libres/$name" -path '*values*' -name '*.xml' -exec sed -i 's|<id name="\([^"]*\)"[[:space:]]*/>|<item type="id" name="\1"/>|g' {} +
    resargs+=(-S "$libres/$name")
    packages+=("$(grep -o 'package="[^"]*"' "$aar/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
  fi
done
aapt package -f -m --auto-add-overlay --non-constant-id -J "$gen" -M "$base/src/main/AndroidManifest.xml" \
  -S "$base/src/main/res" "${resargs[@]}" -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$(IFS=:; echo "${packages[*]}")" -F "$out/resources.ap_"
cat > "$out/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$out/resources.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_custom_package=com.meldatro.apps.discount_calculator
PROPS
