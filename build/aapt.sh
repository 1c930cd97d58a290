#!/bin/bash
# Usage: aapt.sh <root> <build-dir>
# Compiles src/main/res + every unpacked AAR's res into <build-dir>/resources.ap_ and writes R.java for the app
# package, the app's other R packages and every AAR package into <build-dir>/generated-sources/r.
set -euo pipefail
BASE=$1; OUT=$2
HERE=$(dirname "$0")
AARS=$OUT/aars
bash "$HERE/unpack-aars.sh" "$OUT/aar-files" "$AARS"
# aapt v1 does not know some aapt2-era syntax used in AAR res (<id>, <macro>, duplicate styleable attrs): rewrite it
python3 "$HERE/sanitize-res-aapt1.py" "$AARS"/*/res
FRAMEWORK=${FRAMEWORK:-$OUT/framework-res}
RDIR=$OUT/generated-sources/r
rm -rf "$RDIR"; mkdir -p "$RDIR"
S_ARGS=(-S "$BASE/src/main/res")
# the R packages that the app's own code names besides com.galmevex.quasalia
PKGS=(com.galmevex.views com.galmevex.betterhealth.widgets com.galmevex.betterhealth.prodkit)
for d in "$AARS"/*/; do
  [ -d "$d/res" ] || continue
  S_ARGS+=(-S "$d/res")
  PKGS+=("$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
done
EXTRA=$(IFS=:; echo "${PKGS[*]}")
aapt package -f -m --auto-add-overlay \
  -M "$BASE/src/main/AndroidManifest.xml" \
  -I "$FRAMEWORK" \
  "${S_ARGS[@]}" \
  -J "$RDIR" \
  --extra-packages "$EXTRA" \
  -F "$OUT/resources.ap_"
