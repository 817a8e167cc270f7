#!/usr/bin/env bash
# Build step run by Maven (exec-maven-plugin, phase generate-sources).
#
#  1. unpacks every AAR Maven resolved (lists written by dependency:build-classpath):
#     classes.jar (+ libs/*.jar) into target/classes (main) or target/test-classes (test-only AARs);
#  2. pins the ids of the committed R.java (src/main/java/<app pkg>/R.java) with a generated public.xml;
#  3. compiles app + library resources with Debian's aapt (v1) against framework-res.apk (API 29)
#     into target/android/resources.ap_ (read by Robolectric through test_config.properties);
#  4. checks that every id of the committed R.java came out unchanged;
#  5. writes the libraries' R classes (only the symbols listed in each AAR's R.txt, values of the
#     merged table) and compiles them with javac into target/classes.
#
# usage: android-res.sh <basedir> <build dir> <javac>
set -euo pipefail

BASE=$(cd "$1" && pwd)
OUT=$2
JAVAC=${3:-javac}
AAPT=${AAPT:-aapt}
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}

MANIFEST=$BASE/src/main/AndroidManifest.xml
APP_RES=$BASE/src/main/res
APP_ASSETS=$BASE/src/main/assets
W=$OUT/android

command -v "$AAPT" >/dev/null || { echo "android-res.sh: '$AAPT' not found: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "android-res.sh: $FRAMEWORK missing: apt-get install android-framework-res" >&2; exit 1; }

APP_PKG=$(sed -n 's/.*[[:space:]]package="\([^"]*\)".*/\1/p' "$MANIFEST" | head -1)
[ -n "$APP_PKG" ] || { echo "android-res.sh: no package= in $MANIFEST" >&2; exit 1; }
APP_R=$BASE/src/main/java/${APP_PKG//.//}/R.java

rm -rf "$W"
mkdir -p "$W/aar" "$W/res" "$W/public/values" "$W/r-aapt" "$W/r-java" "$W/assets" "$OUT/classes" "$OUT/test-classes"

# ---------------------------------------------------------------- 1. AARs
aars_of() { tr ':' '\n' < "$1" | grep '\.aar$' || true; }
MAIN_AARS=$(aars_of "$OUT/android-aars-main.txt")
ALL_AARS=$(aars_of "$OUT/android-aars-all.txt")

RES_ARGS=()
LIB_DIRS=()
for aar in $ALL_AARS; do
  name=$(basename "$aar" .aar)
  d=$W/aar/$name
  mkdir -p "$d"
  unzip -q -o "$aar" -d "$d"
  if grep -qxF "$aar" <<<"$MAIN_AARS"; then dest=$OUT/classes; else dest=$OUT/test-classes; fi
  for jar in "$d/classes.jar" "$d"/libs/*.jar; do
    if [ -f "$jar" ]; then unzip -q -o "$jar" -d "$dest"; fi
  done
  # a module-info.class would make javac/kotlinc read the output folder as a named module
  rm -rf "$dest/module-info.class" "$dest/META-INF/versions"
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    # aapt v1 knows the android: attributes of API 29 only: leave out folders for API 30+
    # (tools/aapt1-compat.pl then rewrites what else aapt2 allowed and aapt v1 does not).
    r=$W/res/$name
    mkdir -p "$r"
    for sub in "$d"/res/*; do
      case "$(basename "$sub")" in
        *-v3[0-9]|*-v3[0-9]-*|*-v[4-9][0-9]|*-v[4-9][0-9]-*) continue ;;
      esac
      cp -r "$sub" "$r/"
    done
    RES_ARGS+=(-S "$r")
  fi
  if [ -s "$d/R.txt" ]; then LIB_DIRS+=("$d"); fi
  if [ -d "$d/assets" ]; then cp -r "$d/assets/." "$W/assets/"; fi
done
if [ -d "$APP_ASSETS" ]; then cp -r "$APP_ASSETS/." "$W/assets/"; fi
cp -r "$APP_RES" "$W/app-res"
"$AAPT" dump resources "$FRAMEWORK" | sed -n 's#.*spec resource 0x0101[0-9a-f]* android:attr/\([A-Za-z0-9_]*\).*#\1#p' | sort -u > "$W/framework-attrs.txt"
perl "$(dirname "$0")/aapt1-compat.pl" "$W/framework-attrs.txt" "$W/app-res" "$W/res"

# ---------------------------------------------------------------- 2. public.xml from the committed R
# R field names have '_' where resource names have '.', so map them back with the names in res/.
# Pinned: every id, and each other entry that src/main/res defines (an R entry that nothing uses
# needs no resource). defined.txt lists them as type/R_name.
{ for f in "$APP_RES"/*/*; do
    t=$(basename "$(dirname "$f")"); t=${t%%-*}; n=$(basename "$f"); n=${n%%.*}
    [ "$t" = values ] || echo "$t/$n"
  done
  grep -rhoE '<(color|dimen|string|style|integer|bool|array|string-array) name="[^"]+"' "$APP_RES"/values* 2>/dev/null \
    | sed -E 's/<string-array /<array /; s/^<([a-z]+) name="([^"]+)"/\1\/\2/; s/\./_/g'
} | sort -u > "$W/defined.txt"
if [ -f "$APP_R" ]; then
  { grep -rhoE 'name="[^"]+\.[^"]+"' "$APP_RES" "$W/res" 2>/dev/null || true; } \
    | sed 's/^name="//; s/"$//' | sort -u | awk '{ k=$0; gsub(/\./, "_", k); print k, $0 }' > "$W/dotted-names.txt"
  awk -v map="$W/dotted-names.txt" -v defs="$W/defined.txt" '
    BEGIN { while ((getline line < map) > 0) { split(line, p, " "); real[p[1]] = p[2] }
            while ((getline line < defs) > 0) defined[line] = 1
            print "<?xml version=\"1.0\" encoding=\"utf-8\"?>"; print "<resources>" }
    /static final class [a-z]+/ { for (i = 1; i <= NF; i++) if ($i == "class") type = $(i + 1); sub(/[{].*/, "", type) }
    /static final int [A-Za-z0-9_]+ *= *0x7f[0-9a-fA-F]+/ {
      if (type == "styleable") next
      line = $0; sub(/.*static final int /, "", line); split(line, kv, /[ =;]+/)
      name = kv[1]; id = kv[2]; if (type != "id" && !((type "/" name) in defined)) next
      if (name in real) name = real[name]
      # ids made by @+id/ in layouts are defined too late for the check of <public> in aapt v1: declare them
      if (type == "id") printf "  <item type=\"id\" name=\"%s\"/>\n", name
      printf "  <public type=\"%s\" name=\"%s\" id=\"%s\"/>\n", type, name, id
    }
    END { print "</resources>" }' "$APP_R" > "$W/public/values/public.xml"
fi

# ---------------------------------------------------------------- 3. aapt
# -J is needed for R.txt (--output-text-symbols); the R.java that aapt writes there for the app
# package is not compiled: the committed one is used, and step 4 checks that its ids came out.
EXTRA=()
if [ -n "$(ls -A "$W/assets")" ]; then EXTRA+=(-A "$W/assets"); fi
cp "$MANIFEST" "$W/AndroidManifest.xml"
"$AAPT" package -f --auto-add-overlay --no-version-vectors \
  -M "$W/AndroidManifest.xml" \
  -I "$FRAMEWORK" \
  -S "$W/public" -S "$W/app-res" "${RES_ARGS[@]}" \
  "${EXTRA[@]}" \
  -m -J "$W/r-aapt" --output-text-symbols "$W" \
  -F "$W/resources.ap_"

# ---------------------------------------------------------------- 4. committed ids unchanged?
if [ -f "$APP_R" ]; then
  awk -v defs="$W/defined.txt" '
    BEGIN { while ((getline line < defs) > 0) defined[line] = 1 }
    FNR == NR { if ($1 == "int" && $2 != "styleable") v[$2 "/" $3] = tolower($4); next }
    /static final class [a-z]+/ { for (i = 1; i <= NF; i++) if ($i == "class") type = $(i + 1); sub(/[{].*/, "", type) }
    /static final int [A-Za-z0-9_]+ *= *0x7f[0-9a-fA-F]+/ {
      line = $0; sub(/.*static final int /, "", line); split(line, kv, /[ =;]+/)
      k = type "/" kv[1]
      if (type != "id" && !(k in defined)) next
      if (v[k] != tolower(kv[2])) { printf "R.java %s = %s but aapt gave %s\n", k, kv[2], (k in v ? v[k] : "nothing"); bad = 1 }
    }
    END { exit bad }' "$W/R.txt" "$APP_R" || { echo "android-res.sh: committed R.java and resources disagree" >&2; exit 1; }
fi

# ---------------------------------------------------------------- 5. library R classes
# Like the Android Gradle plugin: each library gets an R with the symbols of its own R.txt,
# with the values of the merged table (target/android/R.txt).
for d in "${LIB_DIRS[@]}"; do
  pkg=$(sed -n 's/.*[[:space:]]package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && [ "$pkg" != "$APP_PKG" ] || continue
  f=$W/r-java/${pkg//.//}/R.java
  if [ -f "$f" ]; then continue; fi
  mkdir -p "$(dirname "$f")"
  awk -v pkg="$pkg" -v lib="$(basename "$d")" -v missing="$W/missing-symbols.txt" '
    FNR == NR {
      if ($1 == "int[]") { v = $0; sub(/^[^{]*/, "", v); val["styleable/" $3] = v }
      else if ($1 == "int") { val[$2 "/" $3] = $4 }
      next
    }
    {
      kind = $1; type = $2; name = $3; k = type "/" name
      if (!(k in val)) { print lib ": " k >> missing; next }   # e.g. only in a left-out -v31 folder
      if (k in seen) next
      seen[k] = 1
      if (!(type in types)) { types[type] = 1; order[++n] = type }
      body[type] = body[type] "    public static final " kind " " name " = " val[k] ";\n"
    }
    END {
      print "package " pkg ";\n\npublic final class R {\n  private R() {}"
      for (i = 1; i <= n; i++) printf "  public static final class %s {\n    private %s() {}\n%s  }\n", order[i], order[i], body[order[i]]
      print "}"
    }' "$W/R.txt" "$d/R.txt" > "$f"
done
touch "$W/missing-symbols.txt"
find "$W/r-java" -name R.java > "$W/r-sources.txt"
if [ -s "$W/r-sources.txt" ]; then
  "$JAVAC" -nowarn -encoding UTF-8 --release 17 -d "$OUT/classes" @"$W/r-sources.txt" > "$W/javac.log" 2>&1 \
    || { cat "$W/javac.log" >&2; echo "android-res.sh: javac failed on library R classes" >&2; exit 1; }
fi
echo "android-res.sh: $(grep -c . <<<"$ALL_AARS") AARs, $(wc -l < "$W/r-sources.txt") library R classes" \
  "($(wc -l < "$W/missing-symbols.txt") R.txt symbols without a resource, see missing-symbols.txt)," \
  "$(grep -c '<public ' "$W/public/values/public.xml" 2>/dev/null || echo 0) pinned ids -> $W/resources.ap_"
