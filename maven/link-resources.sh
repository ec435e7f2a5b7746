#!/usr/bin/env bash
# Links the app's resources with the Android libraries' by Debian's aapt. Writes R.java for the
# app's package, each library's package and each package the code takes R from, and the resource
# apk that Robolectric loads, which test_config.properties names.
# Usage: link-resources.sh <project root> <unpacked AARs folder> <module target folder>
set -euo pipefail
root=$1 aars=$2 out=$3
gen=$out/generated-sources/r
rm -rf "$gen"
mkdir -p "$gen" "$out/test-classes/com/android/tools"

main=$(grep -o 'package="[^"]*"' "$root/src/main/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
packages=$(
  {
    cat "$aars"/*/AndroidManifest.xml | grep -o 'package="[^"]*"' | cut -d'"' -f2
    grep -rhoE '^import [a-z][A-Za-z0-9_.]*\.R( as [A-Za-z0-9_]+)?;?$' "$root/src/main/java" "$root/stubs" \
      | sed -E 's/^import //; s/\.R( as .*)?;?$//'
    # R named in full, as com.example.R.string.x.
    grep -rhoE '\b(com|androidx)\.[a-z][A-Za-z0-9_.]*\.R\.[a-z]+\.' "$root/src/main/java" "$root/stubs" \
      | sed -E 's/\.R\.[a-z]+\.$//'
    # Files that use R from their own package, without an import.
    # (grep exits 1 on a batch with no match, which is no error here.)
    grep -rLE '^import [a-z][A-Za-z0-9_.]*\.R;?$' "$root/src/main/java" "$root/stubs" \
      | { xargs grep -lE '(^|[^A-Za-z0-9_.])R\.[a-z]+\.' || true; } \
      | { xargs grep -hoE '^package [a-z][A-Za-z0-9_.]*' || true; } | sed 's/^package //'
  } | grep -vxE "$main|com\.taltelin\.bedrock" | sort -u | paste -sd:
)

res=()
[ -d "$root/src/main/res" ] && res+=(-S "$root/src/main/res")
for d in "$aars"/*/res; do
  [ -d "$d" ] && res+=(-S "$d")
done
# The app's and the libraries' assets (such as threetenabp's time-zone data) go into the apk as well.
[ -d "$root/src/main/assets" ] && res+=(-A "$root/src/main/assets")
for d in "$aars"/*/assets; do
  [ -d "$d" ] && res+=(-A "$d")
done

aapt package -f -m --auto-add-overlay \
  -M "$root/src/main/AndroidManifest.xml" "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$gen" -F "$out/resources.ap_" --extra-packages "$packages"

echo "android_resource_apk=$out/resources.ap_" > "$out/test-classes/com/android/tools/test_config.properties"
