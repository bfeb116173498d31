#!/usr/bin/env bash
# Turns the AARs that maven-dependency-plugin copied to target/aar/{main,test} into:
#   target/classes, target/test-classes      <- classes.jar + libs/*.jar of every AAR
#   target/android/resources.ap_             <- aapt (v1) build of app res + every AAR's res
#   target/generated-sources/r/**/R.java     <- app R (aapt) + tiny R stubs for each AAR package
#   target/test-classes/com/android/tools/test_config.properties  (Robolectric binary resources)
#   target/src-main                          <- src/main/java less the files that EXCLUDED names
# usage: build-android.sh BASEDIR TARGETDIR APP_PACKAGE ANDROID_ALL_JAR [EXCLUDED]
set -euo pipefail
B=$1 T=$2 PKG=$3 ALL=$4 EXCLUDED=${5:-}

# 0. the sources that compile: src/main/java less the pom's exclude list (paths below src/main/java)
rm -rf "$T/src-main"; cp -r "$B/src/main/java" "$T/src-main"
for f in $EXCLUDED; do rm -f "$T/src-main/$f"; done
FW=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
command -v aapt >/dev/null && [ -f "$FW" ] || { echo "need: apt-get install -y aapt android-framework-res" >&2; exit 1; }
A=$T/android R=$T/generated-sources/r
rm -rf "$A" "$R"; mkdir -p "$A/aar" "$A/r-raw" "$R" "$T/classes" "$T/test-classes/com/android/tools"
ex() { if command -v unzip >/dev/null; then unzip -qq -o "$1" -d "$2"; else (mkdir -p "$2" && cd "$2" && jar xf "$1"); fi; }

# aapt v1 cannot read some newer res syntax: rewrite each res dir in place (perl, from Debian's perl-base)
FIX=$A/aapt1-fix.pl
cat > "$FIX" <<'PERL'
use strict; use warnings; use File::Find;
my $res = shift or die "usage: $0 resdir\n";
my @files; find(sub { push @files, $File::Find::name if -f $_ && /\.xml$/ }, $res);
my %macro;
for my $f (grep { m{/values[^/]*/} } @files) {
  open my $in, '<', $f or die; local $/; my $s = <$in>; close $in;
  $macro{$1} = $2 while $s =~ m{<macro\s+name="([^"]+)"\s*>(.*?)</macro>}sg;
}
for my $f (@files) {
  open my $in, '<', $f or die; local $/; my $s = <$in>; close $in; my $o = $s;
  $s =~ s{<macro\s+name="[^"]+"\s*>.*?</macro>\s*}{}sg;                      # aapt2-only <macro>: inline
  for (1..5) { last unless $s =~ s{\@macro/([\w.]+)}{$macro{$1} // die "unknown macro $1 in $f\n"}ge; }
  $s =~ s{<id\s+name="([^"]+)"\s*/>}{<item type="id" name="$1"/>}g;          # short <id/> form
  $s =~ s{<id\s+name="([^"]+)"\s*>\s*</id>}{<item type="id" name="$1"/>}g;
  $s =~ s{<dimen\s+name="([^"]+)"\s*>([^<]*%)</dimen>}{<item name="$1" type="dimen">$2</item>}g; # fraction dimen
  $s =~ s{<attr\s+format="[^"]*"\s+name="(android:[^"]+)"}{<attr name="$1"}g; # format on android: attr
  $s =~ s{"\@id/}{"\@+id/}g if $f !~ m{/values[^/]*/};                      # forward @id refs
  $s =~ s{\@navigation/}{\@xml/}g;                                            # res/navigation -> res/xml
  if ($s ne $o) { open my $out, '>', $f or die; print $out $s; close $out; }
}
PERL

# 1. AARs: classes onto the class path; res fixed up for aapt v1
S=() LIBPKGS=()
for aar in "$T"/aar/main/*.aar; do
  d=$A/aar/$(basename "$aar" .aar); ex "$aar" "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && ex "$j" "$T/classes"; done
  LIBPKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  if [ -d "$d/res" ]; then
    perl "$FIX" "$d/res"; S+=(-S "$d/res")
  fi
done
for aar in "$T"/aar/test/*.aar; do      # test-only AARs (androidx.test:monitor, ...)
  [ -f "$T/aar/main/$(basename "$aar")" ] && continue
  d=$A/aar/$(basename "$aar" .aar); ex "$aar" "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && ex "$j" "$T/test-classes"; done
done

# 2. app res: aapt v1 has no res/navigation type -> compile nav graphs as res/xml
cp -r "$B/src/main/res" "$A/res-app"
NAVS=()
if [ -d "$A/res-app/navigation" ]; then
  mkdir -p "$A/res-app/xml"
  for f in "$A"/res-app/navigation/*.xml; do NAVS+=("$(basename "$f" .xml)"); mv "$f" "$A/res-app/xml/"; done
  rmdir "$A/res-app/navigation"
fi
perl "$FIX" "$A/res-app"

# 3. Debian's framework-res.apk is API 29. AAR res also use public attrs/colors/dimens added in API 30-35
#    (android:lStar, @android:color/system_*): put those, with their real ids from android-all's android.R,
#    into a tiny add-on "android" package that aapt gets as a second -I.
aapt dump resources "$FW" | sed -n 's/.*spec resource 0x[0-9a-f]* android:\([a-z]*\/[A-Za-z0-9_]*\).*/\1/p' | sort -u > "$A/fw-names.txt"
javap -constants -cp "$ALL" 'android.R$attr' 'android.R$color' 'android.R$dimen' \
  | sed -n -e '/class android.R.\(attr\|color\|dimen\)/{s/.*android.R.\([a-z]*\).*/T \1/p}' -e 's/.* int \([A-Za-z0-9_]*\) = \([0-9]*\);/\1 \2/p' \
  | awk -v names="$A/fw-names.txt" 'BEGIN { while ((getline l < names) > 0) have[l] = 1; print "<resources>" }
      $1 == "T" { t = $2; next }
      !((t "/" $1) in have) {
        if (t == "attr")  printf "<attr name=\"%s\" format=\"reference|string|integer|boolean|color|float|dimension|fraction\"/>\n", $1
        if (t == "color") printf "<color name=\"%s\">#ff000000</color>\n", $1
        if (t == "dimen") printf "<dimen name=\"%s\">0dp</dimen>\n", $1
        printf "<public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>\n", t, $1, $2 }
      END { print "</resources>" }' > "$A/fw-addon.xml"
mkdir -p "$A/fwsup/res/values"; mv "$A/fw-addon.xml" "$A/fwsup/res/values/public.xml"
echo '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>' > "$A/fwsup/AndroidManifest.xml"
aapt package -f -x -M "$A/fwsup/AndroidManifest.xml" -S "$A/fwsup/res" -F "$A/fwsup.apk"

# 4. compile resources
aapt package -f -m --auto-add-overlay -M "$B/src/main/AndroidManifest.xml" -S "$A/res-app" "${S[@]}" \
  -I "$FW" -I "$A/fwsup.apk" -J "$A/r-raw" -F "$A/resources.ap_" 2>&1 | { grep -v -e 'ResourceType W' -e 'Package not found for resource #0101' || true; } >&2
[ "${PIPESTATUS[0]}" = 0 ] || exit 1

# 5. R.java: app R (comments stripped, nested classes non-final, R.navigation added);
#    every AAR package gets R stubs whose nested classes extend the app's
P=${PKG//./\/}; mkdir -p "$R/$P"
perl -0pe 's{/\*.*?\*/}{}gs; s{\n\s*\n}{\n}g; s{public static final class}{public static class}g' "$A/r-raw/$P/R.java" > "$R/$P/R.java"
if [ ${#NAVS[@]} -gt 0 ]; then
  body=""; for n in "${NAVS[@]}"; do body="$body public static final int $n = xml.$n;"; done
  perl -0pi -e 's/\}\s*\z//' "$R/$P/R.java"; printf '    public static class navigation {%s }\n}\n' "$body" >> "$R/$P/R.java"
fi
TYPES=$(sed -n 's/^ *public static class \([a-z_]*\) {.*/\1/p' "$R/$P/R.java")
for lp in $(printf '%s\n' "${LIBPKGS[@]}" | sort -u); do
  [ "$lp" = "$PKG" ] && continue
  mkdir -p "$R/${lp//./\/}"
  { echo "package $lp;"; echo "public final class R {"
    for t in $TYPES; do echo "  public static final class $t extends $PKG.R.$t {}"; done; echo "}"; } > "$R/${lp//./\/}/R.java"
done

# 6. Robolectric binary-resource config
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$B/src/main/AndroidManifest.xml
android_resource_apk=$A/resources.ap_
android_custom_package=$PKG
PROPS
