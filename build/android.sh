#!/usr/bin/env bash
# Puts the AARs' classes on the class paths and links the resources with aapt (see README, Build).
set -e
cd "$(dirname "$0")/.."
t=target
mkdir -p $t/aar $t/classes $t/test-classes $t/generated-sources/r $t/r

unpack() { # aar file, classes dir
  local name; name=$(basename "$1" .aar)
  [ -d $t/aar/$name ] && return 0
  unzip -qo "$1" -d $t/aar/$name
  for jar in $t/aar/$name/classes.jar $t/aar/$name/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$2"
  done
  rm -f "$2/META-INF/MANIFEST.MF"
  return 0
}

main=$(tr ':' '\n' < $t/aars-main.txt)
for aar in $main; do unpack "$aar" $t/classes; done
for aar in $(tr ':' '\n' < $t/aars-test.txt); do
  grep -qxF "$aar" <<< "$main" || unpack "$aar" $t/test-classes
done

res=(-S src/main/res)
packages=android.support.v4
for aar in $main; do
  dir=$t/aar/$(basename "$aar" .aar)
  package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $dir/AndroidManifest.xml | head -1)
  # androidx.core's classes serve utilcode only; its res would clash with support-compat's
  [[ $package == androidx.* ]] && continue
  [ -d $dir/res ] && res+=(-S $dir/res)
  [ -s $dir/R.txt ] && packages+=:$package
done
mkdir -p src/main/assets
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk "${res[@]}" -A src/main/assets \
  --extra-packages $packages -J $t/r -F $t/resources.ap_ > /dev/null

# copy only the R files that changed, so that a build with no change recompiles nothing
(cd $t/r && find . -name R.java) | while read -r f; do
  if ! cmp -s $t/r/$f $t/generated-sources/r/$f; then
    mkdir -p "$(dirname $t/generated-sources/r/$f)"
    cp $t/r/$f $t/generated-sources/r/$f
  fi
done

mkdir -p $t/test-classes/com/android/tools
cat > $t/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$t/resources.ap_
PROPS
