# Run by pom.xml: unpacks each AAR named in target/deps into target/classes, and has aapt make
# target/app.ap_ and R.java (target/r) from src/main/res and the AARs' res.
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
