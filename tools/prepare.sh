#!/usr/bin/env bash
# Build step run by Maven at generate-sources (see pom.xml):
#  1. unpacks every AAR copied to target/aars (classes into target/classes) and target/test-aars
#     (into target/test-classes);
#  2. links src/main/res with the AARs' res against Android's framework-res.apk with aapt2:
#     R classes (app + --extra-packages) and target/resources.ap_ for Robolectric;
#  3. copies src/main/java and stubs/android into target/filtered-src, less the exclusion list.
set -euo pipefail
base=$1 target=$2 framework=$3 excluded=${4:-}
cd "$base"
mkdir -p "$target/classes" "$target/test-classes" "$target/aar" "$target/flat"
packages=()
libflats=()
for kind in aars test-aars; do
  [ -d "$target/$kind" ] || continue
  out=classes; [ $kind = test-aars ] && out=test-classes
  for aar in "$target/$kind"/*.aar; do
    [ -e "$aar" ] || continue
    name=$(basename "$aar" .aar)
    dir="$target/aar/$name"
    if [ ! -d "$dir" ]; then
      mkdir -p "$dir" && unzip -q -o "$aar" -d "$dir"
    fi
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -e "$jar" ] && { unzip -q -o "$jar" -d "$target/$out" -x "META-INF/*" 2>/dev/null || true; }
    done
    if [ $kind = aars ] && [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
      pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
      packages+=("$pkg")
      flat="$target/flat/$name.flata"
      [ -e "$flat" ] || aapt2 compile --dir "$dir/res" -o "$flat"
      libflats+=(-R "$flat")
    fi
  done
done

# app resources
rm -f "$target/flat/app.flata"
mkdir -p "$target/generated-sources/r"
link=(aapt2 link -I "$framework" --manifest src/main/AndroidManifest.xml -o "$target/resources.ap_"
      --java "$target/generated-sources/r" --auto-add-overlay --no-version-vectors)
if [ -d src/main/res ]; then
  aapt2 compile --dir src/main/res -o "$target/flat/app.flata"
fi
[ -d src/main/assets ] && link+=(-A src/main/assets)
extra=$(IFS=:; echo "${packages[*]}")
[ -n "$extra" ] && link+=(--extra-packages "$extra")
link+=("${libflats[@]}")
[ -e "$target/flat/app.flata" ] && link+=(-R "$target/flat/app.flata")
"${link[@]}"

# sources less the exclusion list
rm -rf "$target/filtered-src" && mkdir -p "$target/filtered-src"
cp -a src/main/java/. "$target/filtered-src/"
[ -d stubs/android ] && cp -a stubs/android/. "$target/filtered-src/"
shopt -s globstar nullglob
cd "$target/filtered-src"
count=0
for pattern in $excluded; do
  for f in $pattern; do rm -rf "$f"; count=$((count+1)); done
done
echo "prepare: ${#packages[@]} resource libraries linked, $count excluded source paths"
