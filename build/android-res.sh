#!/usr/bin/env bash
# Unpacks the AAR dependencies onto the class path, makes aapt v1 accept their resources, and runs Debian's aapt
# to make R.java for the app and every library package plus the resource table (.ap_) that Robolectric reads.
# Usage: android-res.sh <project dir> <app package>
set -euo pipefail
base=$1; pkg=$2
t=$base/target
fw=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$t/aar" "$t/classes" "$t/generated-sources/r" "$t/generated-test-resources/com/android/tools"

unz() { if command -v unzip >/dev/null; then unzip -qo "$1" -d "$2"; else (cd "$2" && jar xf "$1"); fi; }

# 1. unpack each AAR (its classes into target/classes) and rewrite its resources into forms aapt v1 accepts
for f in "$t"/aar-files/*.aar; do
  name=$(basename "$f" .aar); d=$t/aar/$name
  [ -f "$d/.stamp" ] && [ "$d/.stamp" -nt "$f" ] && continue
  rm -rf "$d"; mkdir -p "$d"; unz "$f" "$d"
  [ -f "$d/classes.jar" ] && unz "$d/classes.jar" "$t/classes"
  for j in "$d"/libs/*.jar; do [ -f "$j" ] && unz "$j" "$t/classes"; done
  if [ -d "$d/res" ]; then
    find "$d/res" -maxdepth 1 -type d -regex '.*-v\(3[0-9]\|[4-9][0-9]\)\(-.*\)?$' -exec rm -rf {} +
    find "$d/res" -path '*/values*/*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' \
      -e 's#<id name="([^"]+)"\s*>\s*</id>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' \
      -e 's#<attr name="(android:[^"]+)" format="[^"]*"#<attr name="\1"#g' \
      -e 's#<dimen name="([^"]+)">([0-9.]+%)</dimen>#<item name="\1" type="dimen">\2</item>#g' {} +
    find "$d/res" -name '*.xml' -not -path '*/values*' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
  fi
  touch "$d/.stamp"
done

# 2. the app's own resources: navigation graphs become xml (aapt v1 has no navigation type)
rm -rf "$t/staged-res"; mkdir -p "$t/staged-res"
[ -d "$base/src/main/res" ] && cp -r "$base/src/main/res/." "$t/staged-res/"
for n in "$t"/staged-res/navigation*; do
  [ -d "$n" ] || continue
  x=$t/staged-res/xml${n##*/navigation}; mkdir -p "$x"; mv "$n"/* "$x"/; rmdir "$n"
done
find "$t/staged-res" -name '*.xml' -exec sed -i -e 's#@navigation/#@xml/#g' {} +
find "$t/staged-res" -name '*.xml' -not -path '*/values*' -exec sed -i -e 's#"@id/#"@+id/#g' {} +

# 3. aapt, when anything it reads changed
libs=(); pkgs=()
order() { case "$1" in material) echo 0;; appcompat) echo 1;; core) echo 9;; *) echo 5;; esac; }
for d in $(for d in "$t"/aar/*/; do n=$(basename "$d"); echo "$(order "$n") $n"; done | sort | awk '{print $2}'); do
  d=$t/aar/$d
  [ -d "$d/res" ] && libs+=(-S "$d/res")
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && [ -f "$d/R.txt" ] && [ -s "$d/R.txt" ] && pkgs+=("$p")
done
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)
assets=(); [ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
ap=$t/resources.ap_
if [ ! -f "$ap" ] || [ -n "$(find "$base/src/main/AndroidManifest.xml" "$t/staged-res" "$t/aar" ${assets[1]:-} -newer "$ap" -print -quit)" ]; then
  rm -rf "$t/generated-sources/r"; mkdir -p "$t/generated-sources/r"
  aapt package -f -m --auto-add-overlay --no-version-vectors --no-crunch \
    -M "$base/src/main/AndroidManifest.xml" -I "$fw" -S "$t/staged-res" "${libs[@]}" "${assets[@]}" \
    -J "$t/generated-sources/r" --extra-packages "$extra" -F "$ap.tmp"
  mv "$ap.tmp" "$ap"
  # 4. cut each library R.java down to the symbols of its own R.txt; the app's R stays whole
  rm -rf "$t/rtxt"; mkdir -p "$t/rtxt"
  for d in "$t"/aar/*/; do
    [ -s "$d/R.txt" ] || continue
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ -n "$p" ] && [ "$p" != "$pkg" ] && cat "$d/R.txt" >> "$t/rtxt/$p"
  done
  for keep in "$t"/rtxt/*; do
    p=$(basename "$keep"); r=$t/generated-sources/r/${p//.//}/R.java
    [ -f "$r" ] || continue
    perl -0pe 's{/\*.*?\*/}{}gs; s{^\s*\@Deprecated\s*$}{}mg' "$r" > "$r.nc"
    awk -v keep="$keep" 'BEGIN { while ((getline l < keep) > 0) { split(l, a, " "); k[a[2] "." a[3]] = 1 } }
      /public static final class [a-z_]+ *\{/ { match($0, /class [a-z_]+/); cls = substr($0, RSTART + 6, RLENGTH - 6) }
      /public static (final )?int(\[\])? [A-Za-z0-9_]+ *=/ { s = $0; sub(/.*[ \t]int(\[\])? /, "", s); sub(/ *=.*/, "", s)
        if (!((cls "." s) in k)) { skip = ($0 !~ /;/); next } }
      skip { if ($0 ~ /;/) skip = 0; next }
      { print }' "$r.nc" > "$r" && rm "$r.nc"
  done
  # 5. R.navigation mirrors R.xml for the graphs moved above
  app=$t/generated-sources/r/${pkg//.//}/R.java
  navs=$(ls "$base/src/main/res/navigation" 2>/dev/null | sed 's/\.xml$//' || true)
  if [ -n "$navs" ]; then
    body=$(for n in $navs; do echo "        public static final int $n = xml.$n;"; done)
    awk -v body="$body" 'NR==1,0 { print } /^public final class R \{/ && !done { print "    public static final class navigation {"; print body; print "    }"; done = 1 }' "$app" > "$app.tmp" && mv "$app.tmp" "$app"
  fi
fi

cat > "$t/generated-test-resources/com/android/tools/test_config.properties" <<P
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$ap
android_custom_package=$pkg
P
