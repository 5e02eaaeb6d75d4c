#!/bin/bash
# Compiles the whole tree with excluded-sources.txt ignored and prints the compile errors per file,
# then a count per package, so a package can be brought to zero before it joins the build.
# It reports only and always exits 0. Kotlin errors come from kotlinc over every source; Java
# errors from javac over every .java file against the classes of the last normal build.
cd "$(dirname "$0")/.." || exit 0
src=target/report-sources
mkdir -p target
mvn -B -ntp compile -Dbuild.excludes=none -Dbuild.sources="$PWD/$src" > target/report-kotlin.log 2>&1
grep -E '^\[ERROR\] file:' target/report-kotlin.log | sed -E "s|^\[ERROR\] file://$PWD/$src/||" | sort -u > target/report-errors.txt
if [ -d "$src" ]; then
  rm -rf target/report-java && mkdir -p target/report-java
  cp="target/classes:$(cat target/jars.txt 2>/dev/null)"
  find "$src" stubs target/generated-sources/r -name '*.java' 2>/dev/null > target/report-java-files.txt
  javac -proc:none -nowarn -Xmaxerrs 100000 -d target/report-java -cp "$cp" @target/report-java-files.txt 2>&1 \
    | grep -E '^[^ ].*\.java:[0-9]+: error:' | sed -E "s|^$src/||" | sed -E 's|: error:| |' >> target/report-errors.txt
fi
sort -t: -k1,1 -k2,2n -k3,3n -o target/report-errors.txt target/report-errors.txt
echo "== errors per file =="
awk '{ f=$0; sub(/:.*/, "", f); if (f != last) { print f; last=f } print "    " substr($0, length(f)+2) }' target/report-errors.txt
echo "== errors per package =="
awk '{ f=$1; sub(/:.*/, "", f); p=f; sub(/\/[^\/]*$/, "", p); if (p == f) p="(root)"; gsub("/", ".", p); c[p]++; t++ }
     END { for (p in c) printf "%6d %s\n", c[p], p }' target/report-errors.txt | sort -k2
echo "$(wc -l < target/report-errors.txt) errors in all"
exit 0
