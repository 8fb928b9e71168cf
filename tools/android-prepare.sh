#!/usr/bin/env bash
# Android build steps that Maven has no plugin for. Run by exec-maven-plugin in generate-sources:
#   bash tools/android-prepare.sh <project.basedir> <project.build.directory> <app package>
# Inputs : target/android/aars-main.txt, aars-test.txt (AAR paths, class-path order; from maven-dependency-plugin)
#          target/android/tools/kotlin-android-extensions.jar (from maven-dependency-plugin)
#          src/main/AndroidManifest.xml, src/main/res, src/main/assets (optional)
# Outputs: target/classes/**             classes.jar (+ libs/*.jar) of every compile/runtime AAR
#          target/android/test-classes   classes of test-only AARs (androidx.test:monitor from Robolectric;
#                                        surefire adds the directory with additionalClasspathElements)
#          target/generated-sources/r    R.java for the app package and every library package (same ids)
#          target/android/resources.ap_  compiled resources (binary resources mode of Robolectric)
#          target/android/test-config/com/android/tools/test_config.properties
#          target/android/kotlin-android-extensions-unshaded.jar
#          target/tmp                    java.io.tmpdir of the test JVM
set -euo pipefail
BASEDIR=$(cd "$1" && pwd); BUILD=$2; PKG=$3
AND=$BUILD/android
AAPT=${AAPT:-aapt}
FRAMEWORK_RES=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
MANIFEST=$BASEDIR/src/main/AndroidManifest.xml
RES=$BASEDIR/src/main/res
ASSETS=$BASEDIR/src/main/assets

command -v "$AAPT" >/dev/null || { echo "android-prepare: '$AAPT' not found (apt-get install aapt android-framework-res)" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "android-prepare: $FRAMEWORK_RES missing (apt-get install android-framework-res)" >&2; exit 1; }

extract() { # extract <zip> <dir>: unzip if installed, else the JDK's jar tool
  mkdir -p "$2"
  if command -v unzip >/dev/null; then unzip -qo "$1" -d "$2"; else (cd "$2" && jar xf "$1"); fi
  chmod -R u+rwX,go+rX "$2"   # some classes.jar entries carry mode 000
}
add_classes() { # add_classes <exploded aar dir> <class output dir>: classes.jar and libs/*.jar of one AAR
  local j
  for j in "$1"/classes.jar "$1"/libs/*.jar; do
    [ -f "$j" ] || continue
    extract "$j" "$1/classes"
  done
  [ -d "$1/classes" ] && cp -R "$1/classes/." "$2/"
  return 0
}

# 1. Kotlin Android Extensions: the published jar is built for kotlin-compiler-embeddable (IntelliJ classes under
#    org.jetbrains.kotlin.com.intellij); kotlin-maven-plugin runs the plain kotlin-compiler -> relocate back.
java "$BASEDIR/tools/Unshade.java" "$AND/tools/kotlin-android-extensions.jar" "$AND/kotlin-android-extensions-unshaded.jar"

# 2. Explode AARs. Their classes go straight into target/classes: the one directory that is on every compile and
#    test class path (Maven cannot put an AAR's classes.jar on a class path by itself). kotlinc then must not
#    write into target/classes itself (see pom: -d target/kotlin-classes).
rm -rf "$AND/aars"; mkdir -p "$AND/aars" "$BUILD/classes"
IFS=: read -r -a MAIN_AARS < <(cat "$AND/aars-main.txt"; echo)
IFS=: read -r -a ALL_AARS < <(cat "$AND/aars-test.txt"; echo)
declare -A IS_MAIN=()
S_ARGS=(); PACKAGES=(); n=0
for aar in "${MAIN_AARS[@]}"; do
  [ -n "$aar" ] || continue
  IS_MAIN[$aar]=1; n=$((n + 1))
  dir=$AND/aars/$(printf '%03d' $n)-$(basename "$aar" .aar)
  extract "$aar" "$dir"
  add_classes "$dir" "$BUILD/classes"
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n1)
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    # aapt (v1) does not take some things aapt2 accepts in library resources:
    #  - <id name="x"/>                      -> <item type="id" name="x"/>
    #  - <attr format=".." name="android:x"> inside declare-styleable ("already defined")
    #  - forward references "@id/x" in layouts ("No resource found") -> "@+id/x"
    find "$dir/res" -path '*/values*' -name '*.xml' -print0 | xargs -0 -r perl -pi -e \
      's#<id\s+name="([^"]+)"\s*/>#<item type="id" name="$1"/>#g;
       s#<attr\s+format="[^"]*"\s+name="(android:[^"]+)"#<attr name="$1"#g;
       s#<attr\s+name="(android:[^"]+)"\s+format="[^"]*"#<attr name="$1"#g'
    find "$dir/res" -name '*.xml' ! -path '*/values*' -print0 | xargs -0 -r perl -pi -e 's#"\@id/#"\@+id/#g'
    S_ARGS+=(-S "$dir/res")
    PACKAGES+=("$pkg")
  fi
  # a library whose code uses an R class of a package without resources still needs that R class
  if [ -d "$dir/classes" ]; then
    while read -r p; do PACKAGES+=("$p"); done < <(LC_ALL=C grep -r -a -o -h -P '(?<![A-Za-z0-9_/$])[a-z][A-Za-z0-9_]*(/[A-Za-z0-9_]+)*/R\$[a-z]+' "$dir/classes" \
      | sed 's#/R\$.*##; s#/#.#g' | sort -u | grep -v -x 'android' || true)
  fi
done
# Test-only AARs (androidx.test:monitor and espresso-idling-resource, which Robolectric needs at run time) go to a
# directory that only surefire adds (additionalClasspathElements): no compiler ever sees them.
rm -rf "$AND/test-classes"; mkdir -p "$AND/test-classes"
for aar in "${ALL_AARS[@]}"; do
  [ -n "$aar" ] && [ -z "${IS_MAIN[$aar]:-}" ] || continue
  n=$((n + 1)); dir=$AND/aars/$(printf '%03d' $n)-test-$(basename "$aar" .aar)
  extract "$aar" "$dir"
  add_classes "$dir" "$AND/test-classes"
done
# com.rain.crow: the bindings read com.rain.crow.R.id.toolbar_title (ids of the app's own layouts)
PACKAGES+=(com.rain.crow)
EXTRA=$(printf '%s\n' "${PACKAGES[@]}" | grep -v -x -F "$PKG" | awk 'NF && !seen[$0]++' | paste -sd: -)

# 3. aapt: the app's res first (it wins), then the libraries in class-path order; one R.java per package, same ids.
GEN=$BUILD/generated-sources/r
rm -rf "$GEN"; mkdir -p "$GEN"
APP_S=(); [ -d "$RES" ] && APP_S=(-S "$RES")
A_ARGS=(); [ -d "$ASSETS" ] && A_ARGS=(-A "$ASSETS")
"$AAPT" package -f -m --auto-add-overlay \
  --extra-packages "$EXTRA" \
  -M "$MANIFEST" "${APP_S[@]}" "${S_ARGS[@]}" "${A_ARGS[@]}" \
  -I "$FRAMEWORK_RES" \
  -J "$GEN" -F "$AND/resources.ap_"

# 4. Robolectric "build system API" file: found on the test class path as com/android/tools/test_config.properties
CFG=$AND/test-config/com/android/tools
mkdir -p "$CFG"
cat > "$CFG/test_config.properties" <<PROPS
android_merged_manifest=$MANIFEST
android_resource_apk=$AND/resources.ap_
android_custom_package=$PKG
PROPS
[ -d "$ASSETS" ] && echo "android_merged_assets=$ASSETS" >> "$CFG/test_config.properties"
mkdir -p "$BUILD/tmp"   # java.io.tmpdir of the test JVM (see surefire argLine)
echo "android-prepare: ${#S_ARGS[@]} res args, R for $PKG + $(echo "$EXTRA" | tr ':' '\n' | grep -c .) library packages"
