# Called by maven-antrun-plugin (pom.xml) after it wrote target/deps, whose lines
# maven.dependency.<group>.<artifact>.aar.path=<file> name every AAR Maven resolved.
# Unpacks each AAR, puts its classes.jar classes into target/classes, and has aapt
# compile src/main/res with the AARs' res into target/app.ap_ plus R.java in target/r.
set -e
S= P=
for l in $(sed -n 's/^maven\.dependency\.\(.*\)\.aar\.path=/\1=/p' target/deps | sort); do
  d=target/aar/${l%%=*}
  rm -rf $d && mkdir -p $d && unzip -qo ${l#*=} -d $d
  unzip -qo $d/classes.jar -d target/classes
  if [ -n "$(ls -A $d/res 2>/dev/null)" ]; then
    S="$S -S $d/res"
    P="$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)"
  fi
done
mkdir -p target/r
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk -S src/main/res $S \
  --extra-packages ${P#:} -J target/r -F target/app.ap_
