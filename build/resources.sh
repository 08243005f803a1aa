#!/usr/bin/env bash
# Links src/main/res with the res/ of every unpacked AAR (build/aars/target/aars) against Debian's
# framework-res.apk: writes R.java for the app and for each AAR package that has resources, and the
# resource APK that Robolectric loads (binary resources mode).
set -euo pipefail
root=$(cd "$(dirname "$0")/.." && pwd)
aars=$root/build/aars/target/aars
work=$root/target/aapt
out=$root/target/generated-sources/r
framework=/usr/share/android-framework-res/framework-res.apk
rm -rf "$out" "$work" && mkdir -p "$out" "$work"
aapt2 compile --dir "$root/src/main/res" -o "$work/app.zip"
overlays=()
packages=()
for d in "$aars"/*/*/; do
  [ -s "$d/R.txt" ] || continue
  name=$(basename "$(dirname "$d")")_$(basename "$d")
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    # android:lStar (API 31) is not in the API 29 framework-res.apk: drop its styleable entry.
    cp -r "$d/res" "$work/$name" && sed -i '/<attr name="android:lStar"\/>/d' "$work/$name"/values/values.xml 2>/dev/null || true
    aapt2 compile --dir "$work/$name" -o "$work/$name.zip"
    overlays+=(-R "$work/$name.zip")
  fi
done
extra=$(IFS=:; echo "${packages[*]}")
aapt2 link --auto-add-overlay --no-version-vectors --manifest "$root/src/main/AndroidManifest.xml" \
  -I "$framework" "${overlays[@]}" "$work/app.zip" --java "$out" --extra-packages "$extra" \
  -o "$root/target/resources.ap_"
