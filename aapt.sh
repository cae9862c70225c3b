#!/usr/bin/env bash
# Build step run by Maven (generate-sources): puts the classes of the AARs (copied to target/aar) on the
# class path (target/classes), then links the app's resources with theirs through Debian's aapt, making
# R for the app and each library package and target/resources.ap_, the resource apk Robolectric reads,
# named in the test_config.properties that Robolectric looks up on the test class path.
set -euo pipefail
out="${1:-target}"
mkdir -p "$out/classes" "$out/generated-sources/r" "$out/test-classes/com/android/tools"
res=(-S src/main/res)
[ -d stubs/res ] && res+=(-S stubs/res)
pkgs=(com.dasc.module_login_register)
for a in "$out"/aar/*.aar; do
  d="${a%.aar}/"
  if [ ! -d "$d" ]; then
    unzip -qo "$a" -d "$d"
    # aapt 1 reads <item type="id"> where newer AARs write <id>.
    find "$d" -path '*/res/values*/*.xml' -exec sed -i 's/<id name=/<item type="id" name=/g' {} +
  fi
  for j in "$d"classes.jar "$d"libs/*.jar; do
    [ -f "$j" ] && unzip -qqo "$j" -d "$out/classes" -x 'META-INF/*'
  done
  pkg="$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "${d}AndroidManifest.xml" | head -1)"
  # The old support library's resources clash with androidx's; only its classes are used.
  case "$pkg" in android.support.*) continue ;; esac
  [ -d "${d}res" ] && res+=(-S "${d}res")
  [ -s "${d}R.txt" ] && pkgs+=("$pkg")
done
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" "${assets[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$out/generated-sources/r" \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -F "$out/resources.ap_"
cat > "$out/test-classes/com/android/tools/test_config.properties" <<END
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_resource_apk=$(cd "$out" && pwd)/resources.ap_
android_custom_package=com.dlhh.hh4
END
