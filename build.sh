#!/bin/sh -e
mvn -q dependency:copy-dependencies -DincludeTypes=aar
cd target
for a in dependency/*.aar; do unzip -qo $a classes.jar -d aar; unzip -qo aar/classes.jar -d classes; done
aapt package -f -m -J . -F r.ap_ -M ../src/main/AndroidManifest.xml -S ../src/main/res -I /usr/share/android-framework-res/framework-res.apk
javac -d classes valvadex/way/alexis38/R.java
cd ..
mvn test "$@"
