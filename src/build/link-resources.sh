#!/usr/bin/env bash
# Puts the unpacked AARs' classes into target/classes (and target/aar-classes for kotlinc), then links the app's resources with theirs:
# R classes for the app and each library (final ids), the resource package, and the
# test_config.properties through which Robolectric finds them.
set -euo pipefail
target=$1
framework=$2
base=$(cd "$target/.." && pwd)
classes=$target/classes
mkdir -p "$classes" "$target/generated-sources/r"
if [ ! -f "$target/aars/.classes-done" ] || [ -n "$(find "$target/aar-files" -newer "$target/aars/.classes-done")" ]; then
  for aar in "$target"/aar-files/*.aar; do
    dir=$target/aars/$(basename "$aar" .aar)
    mkdir -p "$dir" && (cd "$dir" && jar xf "$aar")
  done
  for jar in "$target"/aars/*/classes.jar "$target"/aars/*/libs/*.jar; do
    [ -f "$jar" ] || continue
    (cd "$classes" && jar xf "$jar")
    mkdir -p "$target/aar-classes" && (cd "$target/aar-classes" && jar xf "$jar")
  done
  rm -rf "$classes/META-INF"
  touch "$target/aars/.classes-done"
fi
res_args=()
packages=()
for dir in "$target"/aars/*/; do
  [ -d "$dir/res" ] || continue
  # This aapt wants <item type="id"/> where newer AARs write <id/>.
  find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -E 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' {} +
  res_args+=(-S "$dir/res")
  packages+=("$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
done
assets=()
[ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
aapt package -f -m --auto-add-overlay \
  -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${res_args[@]}" "${assets[@]}" \
  -I "$framework" -J "$target/generated-sources/r" \
  --extra-packages "$(IFS=:; echo "${packages[*]}")" \
  -F "$target/resources.ap_"
mkdir -p "$classes/com/android/tools"
cat > "$classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_merged_assets=$base/src/main/assets
android_custom_package=hw.code.learningcloud.test
PROPS
