#!/usr/bin/env bash
# Build step run by Maven (exec-maven-plugin, generate-sources), standing in for what the Android
# Gradle plugin does: puts the AARs' classes on the class path, compiles and links the resources
# with Debian's aapt2 into target/app.ap_ at the ids that the committed R.java gives, writes the
# libraries' R classes, and tells Robolectric where the manifest and the resources are.
set -euo pipefail
cd "$(dirname "$0")/.."
APP=com.dalretra.favoritecontacts
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
rm -rf "$T/aar/x" "$T/generated-sources/r"
mkdir -p "$T/aar/x" "$T/classes" "$T/test-classes/com/android/tools" "$T/generated-sources/r"

# Each AAR: classes into target/classes (test-only AARs into target/test-classes), res compiled.
zips=() packages=()
for aar in "$T"/aar/test/*.aar; do
  name=$(basename "$aar" .aar)
  out="$T/classes"
  [ -f "$T/aar/main/$name.aar" ] || out="$T/test-classes"
  dir="$T/aar/x/$name"
  unzip -q -o "$aar" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -q -o "$jar" -x 'META-INF/*.SF' 'META-INF/*.RSA' 'module-info.class' -d "$out"
  done
  [ "$out" = "$T/classes" ] || continue
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
  if [ -d "$dir/res" ]; then
    aapt2 compile --dir "$dir/res" -o "$dir/res.zip"
    zips+=("$dir/res.zip")
  fi
done
aapt2 compile --dir src/main/res -o "$T/aar/x/app.zip"

# Pin every app resource to the id that R.java gives it.
awk -v app="$APP" '
  /static final class/ { type = $5 }
  /public static int/ { gsub(/;/, ""); print app ":" type "/" $4 " = " $6 }
' src/main/java/com/dalretra/favoritecontacts/R.java > "$T/aar/x/stable-ids.txt"

extra=$(printf '%s\n' "${packages[@]}" | sort -u | grep -vx androidx.appcompat | paste -sd: -)
aapt2 link -o "$T/app.ap_" -I "$FRAMEWORK" --manifest src/main/AndroidManifest.xml \
  "${zips[@]}" -R "$T/aar/x/app.zip" --auto-add-overlay --stable-ids "$T/aar/x/stable-ids.txt" \
  --java "$T/generated-sources/r" --custom-package androidx.appcompat --extra-packages "$extra"

cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/app.ap_
android_custom_package=$APP
EOF
