# Maven runs this with the AARs: it unpacks them, gathers the sources and links the resources.
set -e
cd target
rm -rf src
mkdir src
c=../node_modules/@capacitor/android/capacitor/src/main
cp -r ../src/main/java/. ../stubs/. $c/java/. src
for a; do
    d=aar/$(basename $a .aar)
    python3 -m zipfile -e $a $d
    python3 -m zipfile -e $d/classes.jar classes
done
# aapt reads neither <id name=…/> nor API 31's android:lStar
sed -i 's/<id /<item type="id" /; /"android:lStar"/d' aar/*/res/values/values.xml
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -I /usr/share/android-framework-res/framework-res.apk -F app.apk -J src \
    -A ../src/main/assets -A $c/assets -S $c/res $(printf ' -S %s' aar/*/res) --custom-package com.getcapacitor.android --extra-packages \
    androidx.appcompat:androidx.appcompat.resources:androidx.core:androidx.activity:androidx.lifecycle.runtime:androidx.lifecycle.viewmodel:androidx.savedstate:androidx.coordinatorlayout
