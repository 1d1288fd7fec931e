#!/usr/bin/env bash
# Run by exec-maven-plugin in generate-sources, after maven-dependency-plugin has copied every
# AAR of the resolved graph (all scopes) to target/aar/*.aar.
#  1. each AAR's classes.jar (+ libs/*.jar) -> target/classes (javac and surefire both see it)
#  2. app res + every AAR's res -> Debian aapt (v1) -> R.java for the app and each library
#     package (--extra-packages) + target/aapt/resources.ap_ (binary resources + manifest)
#  3. target/test-classes/com/android/tools/test_config.properties for Robolectric
set -euo pipefail
BASE=$1 OUT=$2 PKG=$3 FRAMEWORK=$4 JAR=$5
GEN=$OUT/generated-sources/aapt RES=$OUT/aapt
mkdir -p "$OUT/classes" "$GEN" "$RES" "$OUT/test-classes/com/android/tools"

S_ARGS=() PKGS=()
for a in "$OUT"/aar/*.aar; do
  d=$OUT/aar-x/$(basename "$a" .aar)
  if [ ! -d "$d" ] || [ "$a" -nt "$d" ]; then
    rm -rf "$d"; mkdir -p "$d"; (cd "$d" && "$JAR" xf "$a")
    if [ -d "$d/res" ]; then
      # aapt v1 lacks the <id name=".."/> shorthand newer AARs use, and its framework-res
      # (API 29) lacks android:lStar (API 31): declare a local attr instead, whose styleable
      # field name (ColorStateListItem_android_lStar) is the one androidx.core's code reads.
      find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i \
        -e 's#<id name="\([^"]*\)"[^>]*/>#<item type="id" name="\1"/>#g' \
        -e 's#<attr name="android:lStar"/>#<attr name="android_lStar" format="float"/>#g' {} +
    fi
  fi
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    [ -f "$j" ] && (cd "$OUT/classes" && "$JAR" xf "$j" && rm -f META-INF/MANIFEST.MF)
  done
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    S_ARGS+=(-S "$d/res")
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ -n "$p" ] && [ "$p" != "$PKG" ] && PKGS+=("$p")
  fi
done
EXTRA=$(printf '%s\n' "${PKGS[@]}" | sort -u | paste -sd: -)
ASSETS=$BASE/src/main/assets

# app res first: with --auto-add-overlay the first -S wins on duplicates
aapt package -f -m --auto-add-overlay \
  -M "$BASE/src/main/AndroidManifest.xml" \
  -S "$BASE/src/main/res" "${S_ARGS[@]}" \
  ${EXTRA:+--extra-packages "$EXTRA"} \
  $( [ -d "$ASSETS" ] && echo -A "$ASSETS" ) \
  -I "$FRAMEWORK" \
  -J "$GEN" -F "$RES/resources.ap_"

cat > "$OUT/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_merged_assets=$ASSETS
android_resource_apk=$RES/resources.ap_
android_custom_package=$PKG
PROPS
