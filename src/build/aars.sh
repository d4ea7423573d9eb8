#!/usr/bin/env bash
# Android resource step of the Maven build (run by exec-maven-plugin in generate-sources).
#   aars.sh TARGET_DIR EXTRA_R_PACKAGES
# 1. Unpacks each AAR that maven-dependency-plugin copied to TARGET/aars (TARGET/test-aars)
#    into a folder of its own and copies the content of its classes.jar (and libs/*.jar)
#    into TARGET/classes (TARGET/test-classes), where kotlinc, javac and surefire look.
# 2. Runs aapt over src/main/res plus every AAR's res/ to make
#    TARGET/generated-sources/r/<package>/R.java for the app package, for EXTRA_R_PACKAGES
#    (colon-separated) and for the package of every AAR, and the resource APK
#    TARGET/resources.ap_ that Robolectric loads.
# Needs Debian's packages aapt, android-framework-res and unzip.
set -euo pipefail
target=$1 extra_packages=$2
framework=/usr/share/android-framework-res/framework-res.apk

unpack() { # unpack DIR_OF_AARS CLASSES_DIR
  local aar dir jar
  for aar in "$1"/*.aar; do
    [ -e "$aar" ] || continue
    dir=${aar%.aar}
    rm -rf "$dir" && unzip -qo "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      if [ -e "$jar" ]; then unzip -qo "$jar" -d "$2"; fi
    done
  done
}
unpack "$target/aars" "$target/classes"
unpack "$target/test-aars" "$target/test-classes"

res_args=(-S src/main/res) packages=$extra_packages
for dir in "$target"/aars/*/; do
  if [ -n "$(ls -A "$dir/res" 2>/dev/null)" ]; then res_args+=(-S "$dir/res"); fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  packages+=":$pkg"
done

rm -rf "$target/generated-sources/r"
mkdir -p "$target/generated-sources/r"
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml "${res_args[@]}" -I "$framework" \
  -J "$target/generated-sources/r" --extra-packages "$packages" \
  -F "$target/resources.ap_"

# The generated build constants that the code imports; the build group is fixed to prod.
mkdir -p "$target/generated-sources/r/com/bratevio/learnifieruser"
cat > "$target/generated-sources/r/com/bratevio/learnifieruser/BuildConfig.java" <<'JAVA'
package com.bratevio.learnifieruser;

public final class BuildConfig {
  public static final String FLAVOR = "prod";
}
JAVA
