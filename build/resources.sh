#!/usr/bin/env bash
# Build step run by Maven (generate-sources): brings the library AARs and the app's resources
# into the build.
#  1. copies src/main/java to $T/build-src, less the files pom.xml still lists as pending;
#  2. unpacks each AAR: its classes (and libs/*.jar) go to $T/classes (test AARs: $T/test-classes),
#     its res/ is kept for aapt, with the three rewrites aapt1 needs; SmartRefreshLayout's classes
#     are pointed from the support library at AndroidX;
#  3. aapt packages src/main/res with every library's res into $T/resources.ap_ and writes R.java
#     for the app package and each library package into $T/generated-sources/r;
#  4. writes com/android/tools/test_config.properties for Robolectric.
set -euo pipefail
T=$1
PENDING=${2:-}
ROOT=$(cd "$(dirname "$0")/.." && pwd)
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
APP_PACKAGE=com.dortevia.icannetzero

# 1. sources (the committed R.java stays out: aapt writes the R that is built)
rm -rf "$T/build-src"
mkdir -p "$T/build-src"
EXCLUDES=$(mktemp)
# (Maven's interpolation may fold "$$" in a name, so names are compared without "$")
tr ',' '\n' <<<"$PENDING" | sed 's/^[[:space:]]*//;s/[[:space:]]*$//;s/\$//g' | grep -v '^$' >"$EXCLUDES" || true
(cd "$ROOT/src/main/java" && find . -type f \( -name '*.java' -o -name '*.kt' \) | sed 's|^\./||' \
  | while read -r f; do grep -qxF "${f//\$/}" "$EXCLUDES" && continue
      [ "$f" = com/dortevia/icannetzero/R.java ] && continue
      mkdir -p "$T/build-src/$(dirname "$f")"; cp "$f" "$T/build-src/$f"; done)
rm -f "$EXCLUDES"

# 2. AARs
unpack() { # aar, classes destination
  local aar=$1 dest=$2 name dir
  name=$(basename "$aar" .aar)
  dir="$T/aar-unpacked/$name"
  if [ ! -f "$dir/.done" ]; then
    rm -rf "$dir"; mkdir -p "$dir"
    unzip -qo "$aar" -d "$dir"
    touch "$dir/.done"
  fi
  mkdir -p "$dest"
  [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$dest"
  for jar in "$dir"/libs/*.jar; do [ -f "$jar" ] && unzip -qo "$jar" -d "$dest"; done
  return 0
}
RES_ARGS=()
PACKAGES=()
for aar in "$T"/aar/main/*.aar; do
  [ -f "$aar" ] || continue
  unpack "$aar" "$T/classes"
  dir="$T/aar-unpacked/$(basename "$aar" .aar)"
  pkg=$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    if [ ! -f "$dir/.rewritten" ]; then
      # aapt1 reads neither <id name="x"/>, nor API 31's android:lStar, nor constraintlayout's
      # styleable attrs that appear twice.
      find "$dir/res" -name '*.xml' -path '*values*' -print0 | xargs -0 sed -i -E \
        -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
        -e 's#<id name="([^"]*)"></id>#<item type="id" name="\1"/>#g' \
        -e '/<item name="android:lStar"/d' -e '/<attr name="android:lStar"/d'
      find "$dir/res" -name '*.xml' -print0 | xargs -0 sed -i -E 's# android:lStar="[^"]*"##g'
      # constraintlayout defines android:translationX/Y/Z (with a format) in several styleables
      sed -i -E 's#<attr format="[a-z]*" name="(android:translation[XYZ])"/>#<attr name="\1"/>#' \
        "$dir/res/values/values.xml"
      touch "$dir/.rewritten"
    fi
    RES_ARGS+=(-S "$dir/res")
  fi
  [ -n "$pkg" ] && PACKAGES+=("$pkg")
done
for aar in "$T"/aar/test/*.aar; do
  [ -f "$aar" ] && unpack "$aar" "$T/test-classes"
done
# SmartRefreshLayout is built against the support library: point it at AndroidX (Jetify.java)
[ -d "$T/classes/com/scwang" ] && java "$ROOT/build/Jetify.java" "$T/classes/com/scwang"

# 3. aapt
rm -rf "$T/generated-sources/r"; mkdir -p "$T/generated-sources/r"
EXTRA=$(printf '%s\n' "${PACKAGES[@]}" | sort -u | grep -vx "$APP_PACKAGE" | paste -sd: -)
ASSETS=()
[ -d "$ROOT/src/main/assets" ] && ASSETS=(-A "$ROOT/src/main/assets")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$ROOT/src/main/AndroidManifest.xml" \
  -S "$ROOT/src/main/res" "${RES_ARGS[@]}" \
  "${ASSETS[@]}" \
  -I "$FRAMEWORK" \
  --extra-packages "$EXTRA" \
  -J "$T/generated-sources/r" \
  -F "$T/resources.ap_"

# 4. Robolectric
mkdir -p "$T/test-classes/com/android/tools"
cat >"$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$T/resources.ap_
android_merged_manifest=$ROOT/src/main/AndroidManifest.xml
android_custom_package=$APP_PACKAGE
PROPS
