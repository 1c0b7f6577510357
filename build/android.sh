#!/usr/bin/env bash
# Build step run by Maven (generate-sources): unpacks the AndroidX/Material/Glide AARs (classes into
# target/classes, test AARs into target/test-classes), compiles all resources with aapt into the resource
# APK that Robolectric reads, writes the R classes of the library packages, and builds the native library.
# Usage: build/android.sh <aar classpath> <framework-res.apk> <build directory>
set -euo pipefail
cd "$(dirname "$0")/.."
T=$3; AARS=$T/aars; GEN=$T/generated-sources/r
mkdir -p $AARS $GEN $T/classes $T/test-classes $T/native
res_args=(); pkgs=()
IFS=: read -ra list <<< "$1"
for aar in "${list[@]}"; do
  [ -n "$aar" ] || continue
  name=$(basename "$aar" .aar); dir=$AARS/$name
  dest=$T/classes; [[ $aar == */androidx/test/* ]] && dest=$T/test-classes
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"
    for j in "$dir"/classes.jar "$dir"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d $dest -x 'META-INF/*'; done
    if [ -d "$dir/res" ]; then
      # aapt v1 rewrites: <id name> items, format= on android: attrs in styleables, @id refs in non-values XML
      find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' \
        -e 's#(<attr name="android:[^"]+") format="[^"]+"#\1#g' \
        -e 's#<attr format="[^"]+" (name="android:[^"]+")#<attr \1#g' {} +
      find "$dir/res" -name '*.xml' ! -path '*/values*' -exec sed -i 's#"@id/#"@+id/#g' {} +
    fi
  fi
  if [ -d "$dir/res" ] && [[ $dest == $T/classes ]]; then
    res_args+=(-S "$dir/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
extra=$(IFS=:; echo "${pkgs[*]}")
rm -rf $T/rtmp && mkdir -p $T/rtmp
assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I "$2" -J $T/rtmp \
  -S src/main/res "${res_args[@]}" "${assets[@]}" -F $T/resources.ap_ --extra-packages "$extra" >/dev/null
# The app's own R.java is given in src/main/java: keep only the library R classes.
rm -rf $GEN && mkdir -p $GEN && cp -r $T/rtmp/. $GEN/
rm -f $GEN/com/bralazo/diwali/photo/frame/deepavali/greetings/R.java
jdk=${JAVA_HOME:-$(dirname "$(dirname "$(readlink -f "$(which javac)")")")}
gcc -shared -fPIC -O2 -I"$jdk/include" -I"$jdk/include/linux" \
  -o $T/native/libNativeImageProcessor.so stubs/native/NativeImageProcessor.c
