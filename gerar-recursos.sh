#!/usr/bin/env bash
# Chamado pelo Maven (generate-sources): abre os AARs de target/aar, junta suas classes a
# target/classes, gera R com o aapt do Debian e diz ao Robolectric onde estão manifesto e recursos.
set -e
cd "$(dirname "$0")"
alvo=$PWD/target
res=(-S src/main/res)
pacotes=()
mkdir -p "$alvo/classes" "$alvo/r" "$alvo/test-classes/com/android/tools"
for aar in "$alvo"/aar/*.aar; do
  d=${aar%.aar}
  rm -rf "$d"
  unzip -qo "$aar" -d "$d"
  for jar in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$alvo/classes"
  done
  pacotes+=("$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | cut -d'"' -f2)")
  [ -d "$d/res" ] || continue
  # O aapt 1 não lê três formas dos recursos novos.
  find "$d/res" -name '*.xml' -exec sed -i -E -e 's/<id name=/<item type="id" name=/g' \
    -e 's/<attr format="[^"]*" name="android:/<attr name="android:/g' \
    -e 's/(<attr name="android:[^"]*") format="[^"]*"/\1/g' {} +
  find "$d/res" -path '*/layout*' -name '*.xml' -exec sed -i 's|"@id/|"@+id/|g' {} +
  res+=(-S "$d/res")
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$alvo/r" -F "$alvo/resources.ap_" \
  --extra-packages "$(IFS=:; echo "${pacotes[*]}")"
cat > "$alvo/test-classes/com/android/tools/test_config.properties" <<FIM
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$alvo/resources.ap_
android_custom_package=tech.drarolor.alicerce
FIM
