# Run by pom.xml: unpack the AARs in target/dependency, put their classes in
# target/classes, merge all res with aapt into target/res.apk and compile R.
set -e
cd target
T=$PWD; mkdir -p gen
x(){ mkdir -p $2; unzip -qo $1 -d $2 2>/dev/null || (cd $2; jar xf $1); }
for f in dependency/*.aar; do
  d=$T/aar/${f#*/}
  x $T/$f $d; x $d/classes.jar classes
  [ -d $d/res ] && S="$S -S $d/res"
  [ -s $d/R.txt ] && P=$P:$(grep -o 'package="[^"]*' $d/AndroidManifest.xml | cut -c10-)
done
aapt p -fm --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res $S \
 -I /usr/share/android-framework-res/framework-res.apk -J gen -F res.apk --extra-packages ${P#:}
javac -nowarn -d classes $(find gen -name R.java)
