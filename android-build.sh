#!/usr/bin/env bash
# Android build steps Maven cannot do by itself. Run by exec-maven-plugin in the
# generate-sources phase (working directory = project base dir), after
# maven-dependency-plugin has copied the AARs to target/aars (compile scope) and
# target/test-aars (test scope only).
#   $1 = app package (package of the generated R), $2 = the JDK 'jar' tool (used when unzip is missing)
#   $3 = the build directory (default target)
# 1. unpack each AAR to target/aar/<groupId.artifactId-version>/, and its classes.jar + libs/*.jar
#    to target/classes (test-only AARs: target/test-aar/... and target/test-classes)
# 2. aapt: R.java for the app package and for every AAR package that has resources
#    -> target/generated-sources/r ; resource apk -> target/resources.ap_
# 3. target/test-classes/com/android/tools/test_config.properties for Robolectric
set -euo pipefail

PKG="$1"
JAR="${2:-jar}"
ROOT="$(pwd)"
T="${3:-$ROOT/target}"
FRAMEWORK_RES="${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}"

command -v aapt >/dev/null 2>&1 || { echo "android-build.sh: aapt not found (apt-get install -y aapt android-framework-res)" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "android-build.sh: $FRAMEWORK_RES not found (apt-get install -y android-framework-res)" >&2; exit 1; }

unzip_to() { # <zip file> <dir>
  mkdir -p "$2"
  if command -v unzip >/dev/null 2>&1; then
    unzip -qo "$1" -d "$2"
  else
    (cd "$2" && "$JAR" xf "$1")
  fi
}

# --- 1. AARs ----------------------------------------------------------------------
unpack_aars() { # <dir of .aar files> <dir to unpack into> <class dir>
  local src="$1" out="$2" classes="$3" aar dir jar changed=no
  [ -d "$src" ] || return 0
  for aar in "$src"/*.aar; do
    [ -e "$aar" ] || continue
    dir="$out/$(basename "$aar" .aar)"
    if [ ! -f "$dir/.unpacked" ] || [ "$aar" -nt "$dir/.unpacked" ]; then
      rm -rf "$dir"
      unzip_to "$aar" "$dir"
      touch "$dir/.unpacked"
      changed=yes
    fi
  done
  if [ "$changed" = yes ] || [ ! -f "$classes/.aar-classes" ]; then
    for dir in "$out"/*/; do
      for jar in "$dir"classes.jar "$dir"libs/*.jar; do
        [ -f "$jar" ] && unzip_to "$jar" "$classes"
      done
    done
    rm -f "$classes/META-INF/MANIFEST.MF"
    touch "$classes/.aar-classes"
  fi
}
unpack_aars "$T/aars" "$T/aar" "$T/classes"
unpack_aars "$T/test-aars" "$T/test-aar" "$T/test-classes"

# --- 2. aapt ----------------------------------------------------------------------
res_args=(-S "$ROOT/src/main/res")   # first -S wins: app resources override library ones
packages=()
for dir in "$T"/aar/*/; do
  [ -f "$dir/AndroidManifest.xml" ] || continue
  pkg=$(tr '\n' ' ' < "$dir/AndroidManifest.xml" | sed -n 's/.*<manifest[^>]*package="\([^"]*\)".*/\1/p')
  has_res=no
  if [ -d "$dir/res" ] && [ -n "$(find "$dir/res" -type f | head -1)" ]; then
    res_args+=(-S "$dir/res")
    has_res=yes
  fi
  # a library needs its own R class if it has resources (its R.txt lists them)
  if [ "$has_res" = yes ] || [ -s "$dir/R.txt" ]; then
    packages+=("$pkg")
  fi
done
extra=$(printf '%s\n' "${packages[@]}" | sort -u | grep -vx "$PKG" | paste -sd: -)

rm -rf "$T/generated-sources/r"
mkdir -p "$T/generated-sources/r"
aapt package -f -m --auto-add-overlay \
  -M "$ROOT/src/main/AndroidManifest.xml" \
  -I "$FRAMEWORK_RES" \
  "${res_args[@]}" \
  -J "$T/generated-sources/r" \
  --custom-package "$PKG" \
  --extra-packages "$extra" \
  -F "$T/resources.ap_"

# --- 3. Robolectric build-system config ---------------------------------------------
mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$ROOT/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=$PKG
PROPS
echo "android-build.sh: R.java for $PKG and $(echo "$extra" | tr ':' '\n' | wc -l) library packages, $(( ${#res_args[@]} / 2 )) res dirs, $T/resources.ap_"
