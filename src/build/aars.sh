#!/usr/bin/env bash
# Unpacks the AARs that maven-dependency-plugin copied to target/aar (Maven puts no AAR on a class
# path) and makes R with aapt from the app's resources and those of the libraries.
set -euo pipefail
target=$1
base=$(cd "$target/.." && pwd)
mkdir -p "$target/classes" "$target/test-classes" "$target/generated-sources/r"
unpack() { # aar, class folder
	local dir=$target/aar/$(basename "$1" .aar)
	rm -rf "$dir" && mkdir -p "$dir" && unzip -qo "$1" -d "$dir"
	[ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$2" && rm -rf "$2/META-INF"
	return 0
}
for aar in "$target"/aar/runtime/*.aar; do unpack "$aar" "$target/classes"; done
for aar in "$target"/aar/test/*.aar; do
	[ -f "$target/aar/runtime/$(basename "$aar")" ] || unpack "$aar" "$target/test-classes"
done
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" \
	-I /usr/share/android-framework-res/framework-res.apk \
	-S "$base/src/main/res" -S "$target/aar/appcompat-v7-25.3.1/res" -S "$target/aar/library-1.1.5/res" \
	-A "$base/src/main/assets" --extra-packages android.support.v7.appcompat:com.daimajia.slider.library \
	-J "$target/generated-sources/r" -F "$target/resources.ap_"
