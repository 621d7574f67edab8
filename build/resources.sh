#!/usr/bin/env bash
# Android resource step of the Maven build (run by exec-maven-plugin in the initialize phase):
# unpacks the AARs that maven-dependency-plugin copied to target/aar, puts their classes into
# target/classes (on every classpath of the build; Maven puts no AAR there itself), compiles src/main/res with the AARs' res through Debian's aapt into
# target/resources.ap_ and R sources, writes Robolectric's test_config.properties, and copies
# src/main/java less the exclude list (argument 1) to target/src-included.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null && [ -f "$FRAMEWORK" ] || { echo "needs: apt-get install aapt android-framework-res" >&2; exit 1; }
rm -rf "$T/aars" "$T/aar-res" "$T/generated-sources/r" "$T/src-included"
mkdir -p "$T/aars" "$T/aar-res" "$T/generated-sources/r" "$T/classes" "$T/test-config/com/android/tools"

packages="com.garrilix.tool2:com.garrilix.toolweblib:com.garrilix.tool_switch:com.garrilix.lib_scan:com.garrilix.web_help"
res_args=()
for aar in "$T"/aar/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$T/aars/$name"
  mkdir -p "$dir"
  unzip -q -o "$aar" -d "$dir"
  [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$T/classes"
  for lib in "$dir"/libs/*.jar; do [ -f "$lib" ] && unzip -q -o "$lib" -d "$T/classes"; done
  if [ -s "$dir/R.txt" ]; then
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    packages="$packages:$pkg"
  fi
  if [ -d "$dir/res" ]; then
    cp -r "$dir/res" "$T/aar-res/$name"
    # aapt 10 cannot read three forms that newer AAR tools write: rewrite them
    find "$T/aar-res/$name" -path '*/values*' -name '*.xml' -exec sed -i -E 's/<id name="([^"]*)"\s*\/>/<item type="id" name="\1"\/>/g' {} +
    find "$T/aar-res/$name" -path '*/values*' -name '*.xml' -exec perl -0pi -e 's/(<attr name="android:[^"]*")\s+format="[^"]*"/$1/g; s/<attr format="[^"]*"\s+(name="android:)/<attr $1/g' {} +
    find "$T/aar-res/$name" -path '*/layout*' -name '*.xml' -exec sed -i 's/"@id\//"@+id\//g' {} +
    res_args+=(-S "$T/aar-res/$name")
  fi
done

aapt package -f -m --auto-add-overlay --non-constant-id \
  -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
  -I "$FRAMEWORK" -J "$T/generated-sources/r" --extra-packages "$packages" -F "$T/resources.ap_"

# The committed androidx/fragment/R$id.java and com/google/android/material/R$drawable.java stand for these nested classes
strip_nested() {
  perl -0pi -e "s/\n    public static final class $2 \{.*?\n    \}\n/\n/s" "$T/generated-sources/r/$1/R.java"
}
strip_nested androidx/fragment id
strip_nested com/google/android/material drawable

cat > "$T/test-config/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.wanze.qlss
PROPS

mkdir -p "$T/src-included"
cp -r src/main/java/. "$T/src-included/"
for f in ${1:-}; do rm -f "$T/src-included/$f"; done
