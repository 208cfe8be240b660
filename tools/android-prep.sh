#!/usr/bin/env bash
# Android pre-compile step of a plain Maven build (no Android SDK, no Gradle). Run by exec-maven-plugin in
# generate-sources, after maven-dependency-plugin has copied the AAR files (initialize).
#  0. optional: AARs that only npm serves (react-native < 0.71 ships its AAR inside the npm tarball):
#     `npm pack SPEC`; the *.aar files inside join BUILD/aar-files.
#  1. every AAR in BUILD/aar-files (compile scope) and BUILD/aar-test-files (test scope): classes.jar and
#     libs/*.jar are unpacked straight into BUILD/classes resp. BUILD/test-classes, which are on the kotlinc,
#     javac and surefire class paths; res/, R.txt and AndroidManifest.xml stay in BUILD/aar/<aar name>/
#     (res/ rewritten for aapt v1 by fix-aar-res.py). When the set of AAR files changes, BUILD/classes,
#     BUILD/test-classes and BUILD/aar are emptied first (no stale classes of an old version).
#  2. aapt (Debian package aapt) links the app's res + every AAR's res against framework-res.apk (-I):
#     R.java for the manifest package, for every AAR package that has resources and for the extra packages
#     -> BUILD/generated-sources/r; binary resources -> BUILD/resources.ap_. A library package's R class is
#     then cut down to the symbols of that library's R.txt (filter-r.py). Optional R2 copies (ButterKnife).
#  3. BUILD/test-classes/com/android/tools/test_config.properties (android_merged_manifest,
#     android_resource_apk) for Robolectric's binary resources mode.
#
# Options, all --name=value (exec-maven-plugin drops empty arguments, "--name=" survives); lists are
# colon-separated; an empty value or "-" means none:
#   --build=DIR            Maven build directory                                              (required)
#   --manifest=FILE        the app's AndroidManifest.xml; its package="" names the app R class (required)
#   --res=DIRS             the app's res directories, highest priority first
#   --framework=APK        aapt -I; default $ANDROID_FRAMEWORK_RES, else
#                          /usr/share/android-framework-res/framework-res.apk (package android-framework-res)
#   --extra-packages=PKGS  more packages that get an R class with the same ids (other modules' R classes)
#   --r2-packages=PKGS     packages whose R class is also written as R2 (ButterKnife)
#   --src=DIRS             source roots: an R.java already present there is not generated
#   --npm-aars=SPECS       space-separated npm package specs whose tarballs contain AARs (needs npm)
set -euo pipefail
TOOLS=$(cd "$(dirname "$0")" && pwd)
BUILD= MANIFEST= RESDIRS= EXTRA= R2PKGS= SRC= NPM_AARS=
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
for a in "$@"; do
  v=${a#*=}; [ "$v" = "-" ] && v=
  case "$a" in
    --build=*) BUILD=$v ;;            --manifest=*) MANIFEST=$v ;;     --res=*) RESDIRS=$v ;;
    --framework=*) [ -n "$v" ] && FRAMEWORK=$v ;;                       --extra-packages=*) EXTRA=$v ;;
    --r2-packages=*) R2PKGS=$v ;;     --src=*) SRC=$v ;;               --npm-aars=*) NPM_AARS=$v ;;
    *) echo "android-prep: unknown argument: $a" >&2; exit 2 ;;
  esac
done
[ -n "$BUILD" ] && [ -f "$MANIFEST" ] || { echo "android-prep: --build=DIR and --manifest=FILE are required" >&2; exit 2; }
AAPT=${AAPT:-aapt}
JAR=${JAVA_HOME:+$JAVA_HOME/bin/}jar
GEN=$BUILD/generated-sources/r
APK=$BUILD/resources.ap_
mkdir -p "$BUILD/aar-files"

# 0. AARs from npm packages (cached in BUILD/npm/aars, copied to BUILD/aar-files on every run)
for spec in $NPM_AARS; do
  command -v npm >/dev/null || { echo "android-prep: npm not found (needed for --npm-aars=$spec)" >&2; exit 1; }
  stamp=$BUILD/npm/$(echo "$spec" | tr '/@' '__').done
  if [ ! -f "$stamp" ]; then
    rm -rf "$BUILD/npm/x"; mkdir -p "$BUILD/npm/x" "$BUILD/npm/aars"
    tgz=$(cd "$BUILD/npm" && npm pack --silent "$spec" | tail -1)
    tar -xzf "$BUILD/npm/$tgz" -C "$BUILD/npm/x" --wildcards '*.aar'
    find "$BUILD/npm/x" -name '*.aar' ! -name '*-sources*' ! -name '*-javadoc*' -exec cp {} "$BUILD/npm/aars/" \;
    rm -rf "$BUILD/npm/x" "$BUILD/npm/$tgz"
    touch "$stamp"
  fi
done
[ -n "$NPM_AARS" ] && cp -u "$BUILD"/npm/aars/*.aar "$BUILD/aar-files/"

# 1. explode AARs; start over when the set of AAR files differs from the last run
list=$(cd "$BUILD" && { find aar-files aar-test-files -maxdepth 1 -name '*.aar' 2>/dev/null || true; } | sort)
if [ -f "$BUILD/aar/.aar-list" ] && [ "$list" != "$(cat "$BUILD/aar/.aar-list")" ]; then
  echo "android-prep: AAR set changed: emptying classes, test-classes and aar"
  rm -rf "$BUILD/classes" "$BUILD/test-classes" "$BUILD/aar" "$BUILD/kotlin-classes" "$BUILD/kotlin-test-classes"
fi
mkdir -p "$GEN" "$BUILD/classes" "$BUILD/test-classes/com/android/tools" "$BUILD/aar"
printf '%s\n' "$list" > "$BUILD/aar/.aar-list"
explode() { # $1 dir with *.aar, $2 class output dir, $3 keep res (1/0), $4 skip names also present here
  local src=$1 out=$2 keep=$3 skip=${4:-} f name dir j
  [ -d "$src" ] || return 0
  for f in "$src"/*.aar; do
    [ -e "$f" ] || continue
    name=$(basename "$f" .aar)
    [ -n "$skip" ] && [ -e "$skip/$name.aar" ] && continue
    dir=$BUILD/aar/$name
    [ -f "$dir/.done" ] && continue
    rm -rf "$dir"; mkdir -p "$dir"
    (cd "$dir" && "$JAR" xf "$f")
    for j in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$j" ] || continue
      (cd "$out" && "$JAR" xf "$j" && rm -f META-INF/MANIFEST.MF)
    done
    # the old support library only serves ARouter's classes; its res would clash with androidx.core's
    if [ "$keep" = 1 ] && [ -d "$dir/res" ] && [[ "$name" != support-compat-* ]]; then
      python3 "$TOOLS/fix-aar-res.py" "$dir/res"     # aapt2-only syntax -> aapt v1
    else
      rm -rf "$dir/res"
    fi
    touch "$dir/.done"
  done
}
explode "$BUILD/aar-files" "$BUILD/classes" 1
explode "$BUILD/aar-test-files" "$BUILD/test-classes" 0 "$BUILD/aar-files"


# 2. aapt
command -v "$AAPT" >/dev/null || { echo "android-prep: aapt not found (apt-get install aapt)" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "android-prep: $FRAMEWORK missing (apt-get install android-framework-res)" >&2; exit 1; }
pkg_of() { sed -n 's/.*package="\([^"]*\)".*/\1/p' "$1" | head -1; }
args=(); pkgs=()
for r in ${RESDIRS//:/ }; do [ -d "$r" ] && args+=(-S "$r"); done
for f in "$BUILD"/aar-files/*.aar; do
  [ -e "$f" ] || continue
  d=$BUILD/aar/$(basename "$f" .aar)
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    args+=(-S "$d/res")
    p=$(pkg_of "$d/AndroidManifest.xml"); [ -n "$p" ] && pkgs+=("$p")
  fi
done
[ -n "$EXTRA" ] && pkgs+=(${EXTRA//:/ })
main=$(pkg_of "$MANIFEST")
keep=()
for p in "${pkgs[@]}"; do   # an R class that the sources already contain must not be generated again
  [ "$p" = "$main" ] && continue
  for s in ${SRC//:/ }; do
    [ -f "$s/${p//.//}/R.java" ] && { echo "android-prep: $p.R is in the sources, not generated"; continue 2; }
  done
  keep+=("$p")
done
extra=$( ( [ ${#keep[@]} -gt 0 ] && printf '%s\n' "${keep[@]}" ) | sort -u | paste -sd: -)
rm -rf "$GEN" "$APK"; mkdir -p "$GEN"
# the app's assets (beside the manifest) go into the resource APK, where Robolectric's AssetManager reads them
ASSETS=$(dirname "$MANIFEST")/assets
[ -d "$ASSETS" ] && args+=(-A "$ASSETS")
set -x
"$AAPT" package -f -m --auto-add-overlay --no-version-vectors \
  -M "$MANIFEST" -I "$FRAMEWORK" -J "$GEN" -F "$APK" \
  ${extra:+--extra-packages "$extra"} "${args[@]}"
{ set +x; } 2>/dev/null
# library R classes: only the symbols of the library's R.txt (as the Android Gradle plugin does)
declare -A seen_pkg=()
for f in "$BUILD"/aar-files/*.aar; do
  [ -e "$f" ] || continue
  d=$BUILD/aar/$(basename "$f" .aar)
  [ -f "$d/R.txt" ] && [ -f "$d/AndroidManifest.xml" ] || continue
  p=$(pkg_of "$d/AndroidManifest.xml")
  r=$GEN/${p//.//}/R.java
  # two AARs sharing a package (rare): keep the union, i.e. do not filter
  if [ -f "$r" ] && [ -z "${seen_pkg[$p]:-}" ]; then
    if [ "$(grep -l "package=\"$p\"" "$BUILD"/aar/*/AndroidManifest.xml | wc -l)" = 1 ]; then
      python3 "$TOOLS/filter-r.py" "$r" "$d/R.txt"
    fi
    seen_pkg[$p]=1
  fi
done
# ButterKnife R2 (normally made by its Gradle plugin): a copy of R named R2
for p in ${R2PKGS//:/ }; do
  r=$GEN/${p//.//}/R.java
  [ -f "$r" ] && sed -e 's/public final class R {/public final class R2 {/' "$r" > "${r%R.java}R2.java"
done

# 3. Robolectric config
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\n' "$MANIFEST" "$APK" \
  > "$BUILD/test-classes/com/android/tools/test_config.properties"
echo "android-prep: R classes for $main ${extra}"
