#!/usr/bin/env bash
# Makes the AARs usable by a plain Maven build. exec-maven-plugin runs it from the project's base
# directory after maven-dependency-plugin copied every AAR to target/aars/<scope>/.
#  1. classes.jar (+ libs/*.jar) of each AAR -> target/classes, or target/test-classes for
#     test-scope AARs: Maven already puts both directories on the compile/test class paths.
#  2. aapt (Debian's): R.java for the app and for every library package with resources
#     -> target/generated-sources/r (a source root, see the pom), and the binary resource APK
#     -> target/resources.ap_ .
#  3. target/test-classes/com/android/tools/test_config.properties tells Robolectric about them.
# Arguments: more packages to generate an R class for (besides the manifest's and the AARs').
set -euo pipefail
shopt -s nullglob
FRAMEWORK_RES=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
[[ -f $FRAMEWORK_RES ]] && command -v aapt >/dev/null ||
  { echo "aar.sh: needs Debian's aapt and android-framework-res (apt-get install aapt android-framework-res)" >&2; exit 1; }
T=$PWD/target
rm -rf "$T/aar" "$T/generated-sources/r"
mkdir -p "$T/classes" "$T/test-classes/com/android/tools" "$T/generated-sources/r"
res=() pkgs=("$@") n=0
for aar in "$T"/aars/*/*.aar; do
  d=$T/aar/$(basename "$aar" .aar) n=$((n + 1))
  mkdir -p "$d" && unzip -qo "$aar" -d "$d"
  [[ $aar == */test/* ]] && out=$T/test-classes || out=$T/classes
  for jar in "$d"/classes.jar "$d"/libs/*.jar; do unzip -qo "$jar" -d "$out"; done
  [[ $aar == */test/* ]] && continue
  [[ -n $(ls -A "$d/res" 2>/dev/null) ]] && res+=(-S "$d/res")
  # The library's code reads its own R class, whose fields R.txt lists.
  [[ -s $d/R.txt ]] && pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done
# Consumed: a changed dependency version must not leave its old AAR behind for the next run.
rm -rf "$T/aars"
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)
assets=() && [[ -d src/main/assets ]] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  "${assets[@]}" -I "$FRAMEWORK_RES" ${extra:+--extra-packages "$extra"} \
  -J "$T/generated-sources/r" -F "$T/resources.ap_"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
PROPS
echo "aar.sh: $n AARs, $((${#res[@]} / 2)) library res dirs, R classes for the app and ${extra//:/ }"
