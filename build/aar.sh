#!/usr/bin/env bash
# Maven puts no AAR on a class path: this unpacks the AARs that pom.xml's build-classpath lists
# (main ones into target/classes, test-only ones into target/test-classes), then links the app's
# and the libraries' resources with Debian's aapt2 into R.java and the resource apk Robolectric loads.
set -euo pipefail
cd "$(dirname "$0")/.."
T=$PWD/target U=$PWD/target/aar
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$U" "$T/classes" "$T/test-classes/com/android/tools" "$T/generated-sources/r"

# unpack LIST DIR: each AAR of LIST not yet unpacked; its classes go into DIR, its name onto $U/order
unpack() {
  { cat "$1"; echo; } | tr ':' '\n' | while read -r aar; do
    [ -n "$aar" ] || continue
    d=$U/$(basename "$aar" .aar)
    [ -d "$d" ] && continue
    unzip -qo "$aar" -d "$d"
    for jar in "$d"/classes.jar "$d"/libs/*.jar; do
      if [ -f "$jar" ]; then unzip -qo "$jar" -d "$2"; fi
    done
    if [ "$2" = "$T/classes" ]; then echo "$d" >> "$U/order"; fi
  done
}
if [ ! -f "$U/.done" ] || [ pom.xml -nt "$U/.done" ]; then
  rm -rf "$U"; mkdir -p "$U"; : > "$U/order"
  unpack "$T/aars-main.txt" "$T/classes"
  unpack "$T/aars-test.txt" "$T/test-classes"
  touch "$U/.done"
fi

# Libraries with resources, highest priority first (pom order); the app overlays them all.
overlays=() packages=()
while read -r d; do
  [ -d "$d/res" ] || continue
  [ -f "$d/res.zip" ] || aapt2 compile --dir "$d/res" -o "$d/res.zip"
  overlays=(-R "$d/res.zip" "${overlays[@]}")
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done < "$U/order"
rm -f "$U/app.zip"
aapt2 compile --dir src/main/res -o "$U/app.zip"
aapt2 link -o "$T/resources.ap_" -I "$FRAMEWORK" --manifest src/main/AndroidManifest.xml \
  --auto-add-overlay "${overlays[@]}" -R "$U/app.zip" -A src/main/assets \
  --java "$T/generated-sources/r" --extra-packages "$(IFS=:; echo "${packages[*]}")"

cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=com.solmerel.fontstyletext
PROPS
