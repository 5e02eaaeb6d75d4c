/*
 * Turns the Android sources, AARs and resources into inputs that plain Maven compilers can use.
 * main fixes the order of the passes: the AAR directories that unpack returns feed both
 * mergeClasses and linkResources, and fixValues edits those unpacked copies before aapt reads
 * them. Each pass except copySources keeps a marker (.unpacked, aars-merged.txt, aapt-command.txt)
 * and skips itself when that marker shows nothing changed. Every marker is written only after its
 * pass finishes, so a pass that throws is redone on the next run.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Build step run by Maven (exec-maven-plugin) before the compilers:
 * 1. copies src/main/java, less the paths on the exclusion list, to SOURCES-OUT (target/included-sources);
 * 2. unpacks each AAR listed in target/aars.txt and merges its classes.jar and libs/*.jar into
 *    target/classes (Maven puts that first on both class paths);
 * 3. links src/main/res and the AARs' res with Debian's aapt against framework-res.apk, making
 *    R.java for the app, for every AAR with resources and for the packages in r-packages.txt, and
 *    the resource package Robolectric reads (named in test_config.properties).
 * Usage: java BuildTool.java BASEDIR EXCLUDES-FILE|none SOURCES-OUT
 */
public class BuildTool {
    /**
     * This package is never passed to aapt as an extra package, and it is written as the custom
     * package in the test config.
     */
    static final String APP_PACKAGE = "com.ixbetor.ixbetor";
    /**
     * Passed to aapt with -I as the base package that the app's resources are linked against.
     */
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";

    public static void main(String[] args) throws Exception {
        // Made absolute so that every path derived from it is the same wherever the tool is
        // started from, including the paths stored in aapt-command.txt and the test config.
        Path base = Paths.get(args[0]).toAbsolutePath();
        Path target = base.resolve("target");
        copySources(base.resolve("src/main/java"), Paths.get(args[2]), readList(args[1]));
        List<Path> aars = new ArrayList<>();
        // aars.txt must exist, and its paths are joined with the platform path separator. A blank
        // file means no AARs, because splitting an empty string would yield one empty path.
        String list = Files.readString(target.resolve("aars.txt")).trim();
        if (!list.isEmpty()) for (String p : list.split(File.pathSeparator)) aars.add(Paths.get(p));
        List<Path> unpacked = new ArrayList<>();
        for (Path aar : aars) unpacked.add(unpack(aar, target.resolve("aars")));
        // The raw list text is the merge stamp. Adding, removing or reordering an AAR reruns the
        // merge, while an unchanged list skips it.
        mergeClasses(unpacked, target.resolve("classes"), list);
        linkResources(base, target, unpacked);
    }

    static List<String> readList(String file) throws IOException {
        // The literal none stands for no list and yields an empty one without touching the file
        // system.
        if (file.equals("none")) return List.of();
        // Blank lines and lines starting with # are dropped and trailing slashes are stripped. A
        // line com/example/ therefore becomes com/example and matches the directory test in
        // copySources.
        return Files.readAllLines(Paths.get(file)).stream().map(String::trim)
                .filter(l -> !l.isEmpty() && !l.startsWith("#")).map(l -> l.replaceAll("/+$", ""))
                .collect(Collectors.toList());
    }

    static void copySources(Path src, Path out, List<String> excluded) throws IOException {
        // The output is cleared first so that files removed since an earlier run, or newly
        // excluded, don't linger.
        deleteTree(out);
        try (Stream<Path> files = Files.walk(src)) {
            for (Path f : (Iterable<Path>) files.filter(Files::isRegularFile)::iterator) {
                // Separators are forced to / so that exclusion entries also match on Windows
                // paths.
                String rel = src.relativize(f).toString().replace('\\', '/');
                // An entry excludes the exact file or everything below it as a directory: a/b
                // drops a/b and a/b/C.java but keeps a/bc/D.java.
                if (excluded.stream().anyMatch(e -> rel.equals(e) || rel.startsWith(e + "/"))) continue;
                Path dest = out.resolve(rel);
                Files.createDirectories(dest.getParent());
                Files.copy(f, dest, StandardCopyOption.COPY_ATTRIBUTES);
            }
        }
    }

    static Path unpack(Path aar, Path root) throws IOException {
        // The directory under target/aars is the archive name minus .aar, so two AARs with the
        // same file name share one directory.
        String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
        Path dir = root.resolve(name);
        // Only the marker's existence is checked. It is written last, so a run cut short leaves no
        // marker, and the next run wipes the partial directory and unpacks again.
        if (Files.exists(dir.resolve(".unpacked"))) return dir;
        deleteTree(dir);
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(aar))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                Path dest = dir.resolve(e.getName()).normalize();
                // Normalising and then testing the prefix skips any entry whose name would land
                // outside dir, such as one starting with ../.
                if (!dest.startsWith(dir)) continue;
                if (e.isDirectory()) { Files.createDirectories(dest); continue; }
                Files.createDirectories(dest.getParent());
                Files.copy(in, dest, StandardCopyOption.REPLACE_EXISTING);
            }
        }
        Path res = dir.resolve("res");
        // fixValues runs before the marker is written, so its rewrites are applied once per
        // unpack.
        if (Files.isDirectory(res)) fixValues(res);
        Files.writeString(dir.resolve(".unpacked"), aar.toString());
        return dir;
    }

    /** aapt v1 rejects three aapt2-era forms: two in values files, and in layouts an @id/ reference
     *  ahead of its @+id/ declaration. Rewrite them in the unpacked copy. */
    static void fixValues(Path res) throws IOException {
        // Turns a bare <id name="x"/> into <item type="id" name="x"/>.
        Pattern id = Pattern.compile("<id name=\"([^\"]+)\"\\s*/>");
        // Drops the format from an android: attr declared with its name first. attrFirst covers
        // the same case with format written before name.
        Pattern attr = Pattern.compile("(<attr name=\"android:[^\"]+\")\\s+format=\"[^\"]*\"");
        Pattern attrFirst = Pattern.compile("<attr format=\"[^\"]*\" (name=\"android:)");
        try (Stream<Path> files = Files.walk(res)) {
            // Directory names are matched by prefix, so qualified folders such as layout-land are
            // covered as well.
            for (Path f : (Iterable<Path>) files.filter(p -> p.toString().endsWith(".xml")
                    && p.getParent().getFileName().toString().startsWith("layout"))::iterator) {
                String s = Files.readString(f);
                // Every quoted @id/ reference in a layout becomes @+id/, so the order of
                // references and declarations no longer matters.
                if (s.contains("\"@id/")) Files.writeString(f, s.replace("\"@id/", "\"@+id/"));
            }
        }
        try (Stream<Path> files = Files.walk(res)) {
            for (Path f : (Iterable<Path>) files.filter(p -> p.toString().endsWith(".xml")
                    && p.getParent().getFileName().toString().startsWith("values"))::iterator) {
                String s = Files.readString(f);
                String t = attr.matcher(id.matcher(s).replaceAll("<item type=\"id\" name=\"$1\"/>")).replaceAll("$1");
                t = attrFirst.matcher(t).replaceAll("<attr $1");
                // A file is written back only when a pattern changed something, which leaves the
                // timestamps of other files alone.
                if (!t.equals(s)) Files.writeString(f, t);
            }
        }
    }

    static void mergeClasses(List<Path> unpacked, Path classes, String stamp) throws IOException {
        Path marker = classes.resolve("META-INF/aars-merged.txt");
        // An equal stamp means the same AAR list was already merged into this classes directory.
        if (Files.exists(marker) && Files.readString(marker).equals(stamp)) return;
        // The TreeMap writes service files in name order. Each LinkedHashSet keeps first-seen
        // provider order and drops duplicates across jars.
        Map<String, Set<String>> services = new TreeMap<>();
        for (Path dir : unpacked) {
            List<Path> jars = new ArrayList<>();
            if (Files.exists(dir.resolve("classes.jar"))) jars.add(dir.resolve("classes.jar"));
            Path libs = dir.resolve("libs");
            if (Files.isDirectory(libs)) try (Stream<Path> l = Files.list(libs)) {
                // classes.jar comes first, then the libs jars sorted by path. For a class present
                // in several jars, the last one copied wins through REPLACE_EXISTING.
                l.filter(p -> p.toString().endsWith(".jar")).sorted().forEach(jars::add);
            }
            String name = dir.getFileName().toString();
            for (Path jar : jars) {
                try (ZipInputStream in = new ZipInputStream(Files.newInputStream(jar))) {
                    for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                        String n = e.getName();
                        // These entries are skipped so that no single jar's manifest, signatures,
                        // multi-release copies or module descriptor lands in the shared directory.
                        if (e.isDirectory() || n.equals("META-INF/MANIFEST.MF") || n.matches("META-INF/[^/]+\\.(SF|RSA|DSA)")
                                || n.startsWith("META-INF/versions/") || n.equals("module-info.class")) continue;
                        if (n.startsWith("META-INF/services/")) {
                            // Service files are collected instead of copied, because copying would
                            // keep only the last jar's list.
                            String text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
                            services.computeIfAbsent(n, k -> new LinkedHashSet<>()).addAll(
                                    Arrays.stream(text.split("\n")).map(String::trim).filter(x -> !x.isEmpty()).collect(Collectors.toList()));
                            continue;
                        }
                        if (n.startsWith("META-INF/") && n.endsWith(".kotlin_module"))
                            n = "META-INF/" + name + "_" + jar.getFileName().toString().replace(".jar", "") + ".kotlin_module";
                        Path dest = classes.resolve(n);
                        Files.createDirectories(dest.getParent());
                        Files.copy(in, dest, StandardCopyOption.REPLACE_EXISTING);
                    }
                }
            }
        }
        for (Map.Entry<String, Set<String>> s : services.entrySet()) {
            Path dest = classes.resolve(s.getKey());
            Files.createDirectories(dest.getParent());
            // Service files are written after every jar is copied, overwriting any file of the
            // same name.
            Files.writeString(dest, String.join("\n", s.getValue()) + "\n");
        }
        Files.createDirectories(marker.getParent());
        // The stamp is written last, so a merge that throws is redone on the next run.
        Files.writeString(marker, stamp);
    }

    static void linkResources(Path base, Path target, List<Path> unpacked) throws Exception {
        Path manifest = base.resolve("src/main/AndroidManifest.xml");
        Path gen = target.resolve("generated-sources/r");
        Path apk = target.resolve("resources.ap_");
        Path assets = target.resolve("merged-assets");
        // r-packages.txt must exist, since it is read through readList without the none escape. A
        // missing file throws.
        Set<String> packages = new LinkedHashSet<>(readList(base.resolve("r-packages.txt").toString()));
        // Options come first, and the -S, -A and --extra-packages parts are appended below. The
        // finished text doubles as the up-to-date stamp.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-crunch",
                "-M", manifest.toString(), "-I", FRAMEWORK, "-J", gen.toString(), "-F", apk.toString()));
        // These are the inputs whose timestamps decide whether aapt must run. Each AAR contributes
        // its .unpacked marker, which changes only when that AAR is unpacked again.
        List<Path> inputs = new ArrayList<>(List.of(manifest, base.resolve("r-packages.txt")));
        if (Files.isDirectory(base.resolve("src/main/res"))) {
            cmd.addAll(List.of("-S", base.resolve("src/main/res").toString()));
            inputs.add(base.resolve("src/main/res"));
        }
        // Merged assets are rebuilt every run: the app's first, then each AAR's. REPLACE_EXISTING
        // lets a later AAR's file overwrite an earlier one or the app's.
        deleteTree(assets);
        Files.createDirectories(assets);
        copyTree(base.resolve("src/main/assets"), assets);
        inputs.add(base.resolve("src/main/assets"));
        for (Path dir : unpacked) {
            Path res = dir.resolve("res");
            Path rtxt = dir.resolve("R.txt");
            // An empty or missing res folder is left out of the command.
            if (Files.isDirectory(res) && Files.list(res).findAny().isPresent()) cmd.addAll(List.of("-S", res.toString()));
            // Only AARs with a non-empty R.txt get an R class. Their manifest package joins the
            // set, which drops repeats.
            if (Files.exists(rtxt) && Files.size(rtxt) > 0) packages.add(manifestPackage(dir.resolve("AndroidManifest.xml")));
            copyTree(dir.resolve("assets"), assets);
            inputs.add(dir.resolve(".unpacked"));
        }
        cmd.addAll(List.of("-A", assets.toString()));
        // The app package is never passed as an extra package, even when r-packages.txt or an AAR
        // lists it.
        packages.remove(APP_PACKAGE);
        // Packages are joined with colons; for example, a.b and c.d give a.b:c.d.
        if (!packages.isEmpty()) cmd.addAll(List.of("--extra-packages", String.join(":", packages)));
        Path stamp = target.resolve("aapt-command.txt");
        String command = String.join(" ", cmd);
        // aapt is skipped only when the package exists, the command text is identical and no input
        // is newer than the package. A new AAR changes the command and forces a run.
        if (Files.exists(apk) && Files.exists(stamp) && Files.readString(stamp).equals(command)
                && newest(inputs) < Files.getLastModifiedTime(apk).toMillis()) return;
        // gen is emptied first so that R.java files of packages no longer listed don't survive.
        deleteTree(gen);
        Files.createDirectories(gen);
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        // aapt's output goes to this console. A non-zero exit stops the build and reports the full
        // command.
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed: " + command);
        try (Stream<Path> files = Files.walk(gen)) {
            for (Path f : (Iterable<Path>) files.filter(x -> x.toString().endsWith("R.java"))::iterator)
                Files.writeString(f, Files.readString(f).replaceAll("(?s)/\\*.*?\\*/", ""));
        }
        // The stamp is written only after aapt succeeded and the R.java files were rewritten.
        Files.writeString(stamp, command);
        // Written into test-classes, so the file sits on the test class path under
        // com/android/tools.
        Path config = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        Files.writeString(config, "android_merged_manifest=" + manifest + "\nandroid_resource_apk=" + apk
                + "\nandroid_custom_package=" + APP_PACKAGE + "\n");
    }

    static String manifestPackage(Path manifest) throws IOException {
        // Takes the first package="..." attribute in the file. A manifest without one stops the
        // build.
        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
        if (!m.find()) throw new IllegalStateException("no package in " + manifest);
        return m.group(1);
    }

    static long newest(List<Path> paths) throws IOException {
        // Returns 0 when no input exists, which any real package time exceeds.
        long max = 0;
        for (Path p : paths) {
            if (!Files.exists(p)) continue;
            try (Stream<Path> s = Files.walk(p)) {
                // Walks directories recursively and counts the directories themselves as well as
                // their files.
                for (Path f : (Iterable<Path>) s::iterator) max = Math.max(max, Files.getLastModifiedTime(f).toMillis());
            }
        }
        return max;
    }

    static void copyTree(Path from, Path to) throws IOException {
        // A missing source is a no-op, so apps or AARs without assets add nothing.
        if (!Files.isDirectory(from)) return;
        try (Stream<Path> files = Files.walk(from)) {
            for (Path f : (Iterable<Path>) files.filter(Files::isRegularFile)::iterator) {
                Path dest = to.resolve(from.relativize(f).toString());
                Files.createDirectories(dest.getParent());
                Files.copy(f, dest, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) return;
        try (Stream<Path> s = Files.walk(dir)) {
            // Reverse path order puts children before their parent, so each directory is already
            // empty when it is deleted.
            for (Path p : (Iterable<Path>) s.sorted(Comparator.reverseOrder())::iterator) Files.delete(p);
        }
    }
}
