/*
 * Build helper run by exec-maven-plugin (java tools/AndroidResources.java ...), JDK only.
 * It does what the Android Gradle plugin would do for this Maven build:
 *  - copies the app's sources that are in the build (all of src/main/java but the files named in
 *    build/not-in-build.txt) and stubs/ to one source folder for kotlinc and javac;
 *  - unpacks the classes of the AAR dependencies onto the class path;
 *  - rewrites the aapt2-only syntax of the AARs' res/ for Debian's aapt (aapt1), links the app's and the
 *    libraries' resources with aapt into a resources APK, and writes the R classes;
 *  - writes the test_config.properties that Robolectric reads.
 */

import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Runs each build step in order, all driven by the "--key value" options in opts. Sources are
 * copied, AAR classes are unpacked unless the stamp shows nothing changed, resources are filtered
 * and linked, R classes are written from aapt's symbols, and last the Robolectric config is
 * written. The summary of resource rewrites is printed only if at least one rewrite happened.
 */
public class AndroidResources {
    /**
     * Filled once from the command line with the leading "--" stripped from each key. A key that
     * was not passed gives null, so every step that needs a path must have its option given.
     */
    static Map<String, String> opts = new HashMap<>();
    /**
     * A TreeMap, so the printed summary lists the rewrite kinds in sorted order. count() adds one
     * per file or pass, not one per occurrence.
     */
    static Map<String, Integer> filterCounts = new TreeMap<>();

    public static void main(String[] args) throws Exception {
        // Arguments are read strictly in pairs, so a lone final argument throws
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < args.length; i += 2) opts.put(args[i].replaceFirst("^--", ""), args[i + 1]);
        Path work = Paths.get(opts.get("work"));
        Files.createDirectories(work);
        copySources();
        List<Path> mainAars = listAars(opts.get("main-aars"));
        List<Path> testAars = listAars(opts.get("test-aars"));
        Set<String> mainNames = new HashSet<>();
        for (Path p : mainAars) mainNames.add(p.getFileName().toString());
        // An AAR in both folders, matched by file name, is unpacked only into the main classes
        // folder, so the test class path never gets a second copy of it.
        testAars.removeIf(p -> mainNames.contains(p.getFileName().toString()));
        Path classes = Paths.get(opts.get("classes"));
        Path testClasses = Paths.get(opts.get("test-classes"));
        Path stamp = work.resolve("unpacked.stamp");
        // The stamp holds the printed AAR path lists and the jetify option. Adding, removing or
        // renaming an AAR re-unpacks everything. An AAR changed in place under the same name does
        // not.
        String stampText = mainAars + "|" + testAars + "|" + opts.get("jetify");
        // The androidx check also forces unpacking when the classes folder was cleaned but the
        // work folder and its stamp survived.
        if (!Files.exists(stamp) || !Files.readString(stamp).equals(stampText) || !Files.isDirectory(classes.resolve("androidx"))) {
            // jetify is a comma-separated list of file-name prefixes. A main AAR whose name starts
            // with one gets its classes' constant pools rewritten. An empty or missing option
            // means none are rewritten, and test AARs never are.
            for (Path aar : mainAars) unpackClasses(aar, classes, opts.getOrDefault("jetify", "").isEmpty() ? false
                    : Arrays.stream(opts.get("jetify").split(",")).anyMatch(aar.getFileName().toString()::startsWith));
            for (Path aar : testAars) unpackClasses(aar, testClasses, false);
            // The stamp is written only after every AAR has unpacked, so a failure part way
            // repeats the unpacking on the next run.
            Files.writeString(stamp, stampText);
        }
        // Only the main AARs take part in linking resources and writing R classes.
        linkResources(work, mainAars);
        writeTestConfig();
        if (!filterCounts.isEmpty()) System.out.println("res filter: " + filterCounts);
    }

    // ---------------------------------------------------------------- sources
    static void copySources() throws IOException {
        String out = opts.get("source-out");
        // Copying sources is optional and is skipped entirely when --source-out is absent.
        if (out == null) return;
        Path outDir = Paths.get(out);
        // The output is deleted first, so files removed from the sources, or newly listed as
        // excluded, do not linger from an earlier run.
        deleteTree(outDir);
        Set<String> excluded = new HashSet<>();
        // --not-in-build must be given whenever --source-out is, because Paths.get(null) throws. A
        // missing list file only means nothing is excluded.
        Path list = Paths.get(opts.get("not-in-build"));
        if (Files.exists(list)) {
            for (String l : Files.readAllLines(list)) {
                l = l.trim();
                // One path per line, with blank lines and lines starting with # ignored. Entries
                // must read "<sources entry exactly as given>/<relative path>", e.g.
                // "src/main/java/a/B.java". A sources entry written with a trailing slash would
                // therefore match nothing.
                if (!l.isEmpty() && !l.startsWith("#")) excluded.add(l);
            }
        }
        int copied = 0;
        for (String dir : opts.get("sources").split(",")) {
            Path root = Paths.get(dir);
            // A listed source folder that does not exist is skipped silently.
            if (!Files.isDirectory(root)) continue;
            try (Stream<Path> s = Files.walk(root)) {
                for (Path p : (Iterable<Path>) s.filter(Files::isRegularFile)::iterator) {
                    String name = p.getFileName().toString();
                    if (!name.endsWith(".java") && !name.endsWith(".kt")) continue;
                    // Backslashes become slashes so exclusion entries match on Windows too.
                    String rel = root.relativize(p).toString().replace('\\', '/');
                    if (excluded.contains(dir + "/" + rel)) continue;
                    // All source roots merge into one tree. A file at the same relative path in a
                    // later root overwrites the earlier one, so the order of --sources decides
                    // which copy wins.
                    Path dst = outDir.resolve(rel);
                    Files.createDirectories(dst.getParent());
                    Files.copy(p, dst, StandardCopyOption.REPLACE_EXISTING);
                    copied++;
                }
            }
        }
        System.out.println("sources in the build: " + copied + " (" + excluded.size() + " listed as not in the build)");
    }

    // ---------------------------------------------------------------- AARs
    static List<Path> listAars(String dir) throws IOException {
        // A missing option or missing folder gives an empty list instead of an error.
        if (dir == null || !Files.isDirectory(Paths.get(dir))) return new ArrayList<>();
        try (Stream<Path> s = Files.list(Paths.get(dir))) {
            // Sorting keeps the stamp text and the unpack order the same from run to run. A class
            // present in two AARs ends up as the later AAR's copy.
            return s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList());
        }
    }

    static void unpackClasses(Path aar, Path dest, boolean jetify) throws IOException {
        try (ZipFile z = new ZipFile(aar.toFile())) {
            for (ZipEntry e : Collections.list(z.entries())) {
                String n = e.getName();
                // Only classes.jar and the jars under libs/ carry classes. res/, the manifest,
                // R.txt and assets are read in linkResources.
                if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                    try (InputStream in = z.getInputStream(e)) {
                        unzipJar(in, dest, jetify);
                    }
                }
            }
        }
    }

    static void unzipJar(InputStream in, Path dest, boolean jetify) throws IOException {
        // Reads the nested jar straight from the AAR entry's stream, without first writing it to
        // disk.
        ZipInputStream zin = new ZipInputStream(in);
        ZipEntry e;
        while ((e = zin.getNextEntry()) != null) {
            String n = e.getName();
            // && binds tighter than ||. Skipped are directories and META-INF entries, except
            // service files and .kotlin_module files, which ServiceLoader and kotlinc look up on
            // the class path.
            if (e.isDirectory() || n.startsWith("META-INF/") && !n.startsWith("META-INF/services/") && !n.endsWith(".kotlin_module")) continue;
            // Every jar's module descriptor would land at the same path in the one shared folder
            // and overwrite the others.
            if (n.equals("module-info.class")) continue;
            Path dst = dest.resolve(n);
            Files.createDirectories(dst.getParent());
            // readAllBytes reads only the current entry. Only .class files are rewritten;
            // resources inside the jar are copied as they are.
            if (jetify && n.endsWith(".class")) Files.write(dst, jetify(zin.readAllBytes()));
            else Files.copy(zin, dst, StandardCopyOption.REPLACE_EXISTING);
        }
    }

    /** Jetifier's job for the few AARs built against the old support library: renames the support classes
     *  they reference to their androidx/material successors, in the constant pool. */
    static final String[][] JETIFY = {
            {"android/support/annotation/", "androidx/annotation/"},
            {"android/support/design/widget/AppBarLayout", "com/google/android/material/appbar/AppBarLayout"},
            {"android/support/design/widget/CoordinatorLayout", "androidx/coordinatorlayout/widget/CoordinatorLayout"},
            {"android/support/v4/app/", "androidx/fragment/app/"},
            {"android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager"},
            {"android/support/v4/view/", "androidx/core/view/"},
            {"android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView"},
            {"android/support/v4/widget/NestedScrollView", "androidx/core/widget/NestedScrollView"},
            {"android/support/v4/content/ContextCompat", "androidx/core/content/ContextCompat"}};

    /**
     * Copies the class file header unchanged (magic, minor version, major version, pool count),
     * then walks the constant pool from index 1 to count-1. Each tag's payload is copied at its
     * fixed size. Only the contents of Utf8 entries change. The rest of the class refers to the
     * pool by index rather than by byte offset, so strings that change length break nothing.
     */
    static byte[] jetify(byte[] cls) throws IOException {
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(cls));
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bo);
        out.writeInt(in.readInt());
        out.writeShort(in.readUnsignedShort());
        out.writeShort(in.readUnsignedShort());
        int count = in.readUnsignedShort();
        out.writeShort(count);
        for (int i = 1; i < count; i++) {
            int tag = in.readUnsignedByte();
            out.writeByte(tag);
            switch (tag) {
                case 1:
                    String s = in.readUTF();
                    // Every Utf8 string is rewritten, descriptors included, e.g.
                    // "Landroid/support/v4/app/Fragment;" becomes
                    // "Landroidx/fragment/app/Fragment;". Table order matters: the ViewPager entry
                    // comes before the general "android/support/v4/view/" one, so ViewPager goes
                    // to androidx/viewpager and not to androidx/core/view.
                    for (String[] m : JETIFY) s = s.replace(m[0], m[1]);
                    out.writeUTF(s);
                    break;
                // These tags carry 4 bytes: int, float, field, method and interface-method refs,
                // name-and-type, dynamic and invokedynamic.
                case 3: case 4: case 9: case 10: case 11: case 12: case 17: case 18:
                    out.writeInt(in.readInt());
                    break;
                case 5: case 6:
                    out.writeLong(in.readLong());
                    // A long or double takes two pool slots, so the index skips the next one.
                    i++;
                    break;
                // These tags carry one 2-byte index: class, string, method type, module and
                // package.
                case 7: case 8: case 16: case 19: case 20:
                    out.writeShort(in.readUnsignedShort());
                    break;
                // A method handle is a 1-byte kind followed by a 2-byte reference index.
                case 15:
                    out.writeByte(in.readUnsignedByte());
                    out.writeShort(in.readUnsignedShort());
                    break;
                default:
                    // For an unknown tag the payload size is unknown, so the rest of the pool
                    // cannot be copied.
                    throw new IOException("constant pool tag " + tag);
            }
        }
        // Everything after the pool (flags, fields, methods, attributes) is copied verbatim.
        in.transferTo(out);
        out.flush();
        return bo.toByteArray();
    }

    // ---------------------------------------------------------------- resources
    static class Lib {
        String name, pkg;
        Path res;
        List<String[]> rtxt = new ArrayList<>(); // type, kind, name
    }

    static void linkResources(Path work, List<Path> aars) throws Exception {
        Path resRoot = work.resolve("res");
        deleteTree(resRoot);
        Files.createDirectories(resRoot);
        // Resource folders qualified with an API level above this one are not extracted. With the
        // default of 29, values-v31 is dropped and values-v21 is kept.
        int fwApi = Integer.parseInt(opts.getOrDefault("framework-api", "29"));
        List<Lib> libs = new ArrayList<>();
        Path assets = work.resolve("assets");
        deleteTree(assets);
        Files.createDirectories(assets);
        for (Path aar : aars) {
            Lib lib = new Lib();
            lib.name = aar.getFileName().toString().replaceFirst("\\.aar$", "");
            try (ZipFile z = new ZipFile(aar.toFile())) {
                ZipEntry man = z.getEntry("AndroidManifest.xml");
                if (man != null) {
                    String m = new String(z.getInputStream(man).readAllBytes(), StandardCharsets.UTF_8);
                    Matcher mm = Pattern.compile("package=\"([^\"]+)\"").matcher(m);
                    if (mm.find()) lib.pkg = mm.group(1);
                }
                ZipEntry r = z.getEntry("R.txt");
                if (r != null) {
                    // Lines with fewer than three fields are skipped. For a styleable array line
                    // such as "int[] styleable Foo { ... }", the third field is still the name.
                    for (String l : new String(z.getInputStream(r).readAllBytes(), StandardCharsets.UTF_8).split("\n")) {
                        String[] f = l.trim().split(" ");
                        if (f.length >= 3) lib.rtxt.add(new String[]{f[1], f[0], f[2]});
                    }
                }
                // Each library's res goes into its own folder, work/res/lib-<name>, which aapt
                // later receives as its own -S.
                Path dst = resRoot.resolve("lib-" + lib.name);
                boolean any = false;
                for (ZipEntry e : Collections.list(z.entries())) {
                    String n = e.getName();
                    if (e.isDirectory()) continue;
                    if (n.startsWith("res/")) {
                        String rel = n.substring(4);
                        // dir is the first path part, e.g. "values-v31" for
                        // res/values-v31/values.xml. A file lying directly in res/ gets "", so
                        // apiOf gives 0 and the file is kept.
                        String dir = rel.contains("/") ? rel.substring(0, rel.indexOf('/')) : "";
                        if (apiOf(dir) > fwApi) continue;
                        Path f = dst.resolve(rel);
                        Files.createDirectories(f.getParent());
                        Files.write(f, z.getInputStream(e).readAllBytes());
                        any = true;
                    } else if (n.startsWith("assets/")) {
                        // All libraries' assets share one folder, so a same-named file from a
                        // later AAR overwrites an earlier one.
                        Path f = assets.resolve(n.substring(7));
                        Files.createDirectories(f.getParent());
                        Files.write(f, z.getInputStream(e).readAllBytes());
                    }
                }
                // An AAR with no res left gets no -S and is not filtered.
                if (any) lib.res = dst;
            }
            libs.add(lib);
        }
        // assets of plain jars (AMap keeps its map data there)
        if (opts.containsKey("asset-jars")) {
            // A comma-separated list of jars. Blank entries and jars that do not exist are
            // skipped.
            for (String j : opts.get("asset-jars").split(",")) {
                if (j.isBlank() || !Files.exists(Paths.get(j))) continue;
                try (ZipFile z = new ZipFile(j)) {
                    for (ZipEntry e : Collections.list(z.entries())) {
                        if (e.isDirectory() || !e.getName().startsWith("assets/")) continue;
                        Path f = assets.resolve(e.getName().substring(7));
                        Files.createDirectories(f.getParent());
                        Files.write(f, z.getInputStream(e).readAllBytes());
                    }
                }
            }
        }
        Path appAssets = Paths.get(opts.get("assets"));
        // The app's own assets are copied last, so they overwrite library assets at the same path.
        if (Files.isDirectory(appAssets)) copyTree(appAssets, assets);

        // filter library res, then the app's res
        for (Lib lib : libs) if (lib.res != null) filterRes(lib.res);
        Path appRes = resRoot.resolve("00-app");
        // The app's res is copied to a fresh folder before filtering, so the rewrites never touch
        // the project's own files.
        copyTree(Paths.get(opts.get("res")), appRes);
        filterRes(appRes);

        // aapt
        libs.sort(Comparator.comparingInt((Lib l) -> -l.rtxt.size()));
        // --output-text-symbols writes R.txt into work, which writeR reads. -m with -J also makes
        // aapt emit R.java into aapt-r, a folder that must exist beforehand. --auto-add-overlay
        // lets later -S folders add new resources instead of only overriding existing ones.
        List<String> cmd = new ArrayList<>(List.of(opts.getOrDefault("aapt", "aapt"), "package", "-f", "--auto-add-overlay", "--no-crunch",
                "-M", opts.get("manifest"), "-I", opts.get("framework"), "-F", opts.get("apk"),
                "--output-text-symbols", work.toString(), "-m", "-J", work.resolve("aapt-r").toString(),
                "-A", assets.toString(), "-S", appRes.toString()));
        for (Lib lib : libs) if (lib.res != null) { cmd.add("-S"); cmd.add(lib.res.toString()); }
        Files.createDirectories(work.resolve("aapt-r"));
        Files.createDirectories(Paths.get(opts.get("apk")).getParent());
        // The command is saved for rerunning a failure by hand. It is joined with plain spaces and
        // no quoting.
        Files.writeString(work.resolve("aapt-command.txt"), String.join(" ", cmd));
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        // Output is drained before waitFor, so aapt cannot stall on a full pipe.
        // redirectErrorStream merges stderr into that one stream.
        String outText = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        int rc = p.waitFor();
        if (rc != 0) {
            System.err.println(outText);
            throw new IllegalStateException("aapt failed (" + rc + "); command in " + work.resolve("aapt-command.txt"));
        }
        writeR(work.resolve("R.txt"), libs);
        // the manifest Robolectric reads is the app's own (library manifests are not merged)
        Files.copy(Paths.get(opts.get("manifest")), Paths.get(opts.get("merged-manifest")), StandardCopyOption.REPLACE_EXISTING);
    }

    static int apiOf(String dir) {
        // Matches "-v" plus digits followed by "-" or the end of the name. "values-v21" gives 21,
        // "drawable-anydpi-v26" gives 26, "values-night" gives 0.
        Matcher m = Pattern.compile("-v(\\d+)(-|$)").matcher(dir);
        return m.find() ? Integer.parseInt(m.group(1)) : 0;
    }

    static void count(String what) {
        filterCounts.merge(what, 1, Integer::sum);
    }

    /**
     * MACRO_DEF captures a macro's name and its body, which may span lines. ID_TAG matches both
     * <id name="x"/> and <id name="x"></id>. PERCENT_DIMEN matches a dimen whose text ends in %.
     */
    static final Pattern MACRO_DEF = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>(.*?)</macro>", Pattern.DOTALL);
    static final Pattern ID_TAG = Pattern.compile("<id\\s+name=\"([^\"]+)\"\\s*(/>|>\\s*</id>)");
    static final Pattern STYLEABLE = Pattern.compile("<declare-styleable[^>]*>(.*?)</declare-styleable>", Pattern.DOTALL);
    static final Pattern PERCENT_DIMEN = Pattern.compile("<dimen\\s+name=\"([^\"]+)\"\\s*>([^<]*%)</dimen>");

    /** Rewrites aapt2-only syntax that aapt1 rejects or silently misreads. */
    static void filterRes(Path res) throws Exception {
        // Macro bodies are gathered from every values* file of this root first, so a reference
        // resolves even when it sits in a file read before the definition.
        Map<String, String> macros = new HashMap<>();
        List<Path> xmls;
        try (Stream<Path> s = Files.walk(res)) {
            xmls = s.filter(p -> p.toString().endsWith(".xml")).collect(Collectors.toList());
        }
        for (Path p : xmls) {
            if (!p.getParent().getFileName().toString().startsWith("values")) continue;
            String t = Files.readString(p);
            Matcher m = MACRO_DEF.matcher(t);
            while (m.find()) macros.put(m.group(1), m.group(2).trim());
        }
        for (Path p : xmls) {
            String t = Files.readString(p), o = t;
            boolean values = p.getParent().getFileName().toString().startsWith("values");
            if (values) {
                // Once collected, the definitions are removed.
                if (t.contains("<macro")) { t = MACRO_DEF.matcher(t).replaceAll(""); count("macro"); }
                Matcher m = ID_TAG.matcher(t);
                // For example, <id name="x"/> becomes <item type="id" name="x"/>.
                if (m.find()) { t = m.replaceAll("<item type=\"id\" name=\"$1\"/>"); count("id-tag"); }
                m = PERCENT_DIMEN.matcher(t);
                // For example, <dimen name="w">50%</dimen> becomes <item name="w"
                // type="dimen">50%</item>.
                if (m.find()) { t = m.replaceAll("<item name=\"$1\" type=\"dimen\">$2</item>"); count("percent-dimen"); }
                if (t.contains("<declare-styleable")) t = fixStyleables(t);
            } else {
                // Outside values folders, any quoted "@id/x" becomes "@+id/x", so aapt creates ids
                // that are referenced before, or without, their definition.
                if (t.contains("\"@id/")) { t = t.replace("\"@id/", "\"@+id/"); count("forward-id"); }
            }
            // Up to five passes, so macro bodies that refer to other macros also resolve. An
            // unknown name is left as written, and anything still unresolved after five passes
            // stays in the file.
            for (int i = 0; i < 5 && t.contains("@macro/"); i++) {
                Matcher m = Pattern.compile("@macro/([A-Za-z0-9_.]+)").matcher(t);
                StringBuilder sb = new StringBuilder();
                while (m.find()) m.appendReplacement(sb, Matcher.quoteReplacement(macros.getOrDefault(m.group(1), m.group(0))));
                m.appendTail(sb);
                t = sb.toString();
                count("macro-ref");
            }
            // Files are written only when something changed.
            if (!t.equals(o)) Files.writeString(p, t);
            // Runs after the write above, because extractInline parses the file from disk.
            if (!values && t.contains("<aapt:attr")) extractInline(p);
        }
    }

    /**
     * Works per declare-styleable: the first attr of each name is kept and later repeats are
     * dropped, android:lStar is dropped, and an android: attr that carries format= is cut to a
     * bare reference. For example, <attr name="android:textColor" format="color"/> becomes <attr
     * name="android:textColor"/>. The seen set is per styleable, so one attr may still appear in
     * several styleables.
     */
    static String fixStyleables(String t) {
        Matcher m = STYLEABLE.matcher(t);
        StringBuilder sb = new StringBuilder();
        while (m.find()) {
            String body = m.group(1);
            Set<String> seen = new HashSet<>();
            // The lazy body group stops at the first </attr>, so an attr holding enum or flag
            // children is matched whole.
            Matcher a = Pattern.compile("<attr\\s+([^>]*?)(/>|>(.*?)</attr>)", Pattern.DOTALL).matcher(body);
            StringBuilder nb = new StringBuilder();
            while (a.find()) {
                Matcher nm = Pattern.compile("name=\"([^\"]+)\"").matcher(a.group(1));
                String name = nm.find() ? nm.group(1) : "";
                String rep = a.group(0);
                if (!seen.add(name)) { rep = ""; count("dup-styleable-attr"); }
                else if (name.equals("android:lStar")) { rep = ""; count("lStar"); }
                else if (name.startsWith("android:") && rep.contains("format=")) {
                    rep = "<attr name=\"" + name + "\"/>"; count("android-attr-format");
                }
                a.appendReplacement(nb, Matcher.quoteReplacement(rep));
            }
            a.appendTail(nb);
            String whole = m.group(0);
            m.appendReplacement(sb, Matcher.quoteReplacement(whole.replace(body, nb.toString())));
        }
        m.appendTail(sb);
        return sb.toString();
    }

    /** Moves each inline <aapt:attr name="x"> child into its own file of the same type, innermost first. */
    static void extractInline(Path file) throws Exception {
        javax.xml.parsers.DocumentBuilderFactory f = javax.xml.parsers.DocumentBuilderFactory.newInstance();
        f.setNamespaceAware(true);
        org.w3c.dom.Document doc = f.newDocumentBuilder().parse(file.toFile());
        String base = file.getFileName().toString().replaceFirst("\\.xml$", "");
        // The type is the folder name up to its first "-", e.g. "drawable-v24" gives "drawable".
        // The new files go into the same folder.
        String type = file.getParent().getFileName().toString().replaceFirst("-.*", "");
        int[] n = {0};
        while (true) {
            org.w3c.dom.NodeList list = doc.getElementsByTagNameNS("http://schemas.android.com/aapt", "attr");
            if (list.getLength() == 0) break;
            org.w3c.dom.Element inner = null;
            // Picks an aapt:attr that contains no other aapt:attr. One always exists while the
            // list is not empty. Each pass removes exactly one, so the loop ends.
            for (int i = 0; i < list.getLength(); i++) {
                org.w3c.dom.Element e = (org.w3c.dom.Element) list.item(i);
                if (e.getElementsByTagNameNS("http://schemas.android.com/aapt", "attr").getLength() == 0) { inner = e; break; }
            }
            org.w3c.dom.Element child = null;
            // Only the first element child is moved; text and comment nodes around it are ignored.
            for (org.w3c.dom.Node c = inner.getFirstChild(); c != null; c = c.getNextSibling())
                if (c instanceof org.w3c.dom.Element) { child = (org.w3c.dom.Element) c; break; }
            String attr = inner.getAttribute("name");
            org.w3c.dom.Element parent = (org.w3c.dom.Element) inner.getParentNode();
            parent.removeChild(inner);
            // The numbering is per file: ic.xml yields ic__1.xml, ic__2.xml and so on, in
            // extraction order.
            String newName = base + "__" + (++n[0]);
            org.w3c.dom.Document nd = f.newDocumentBuilder().newDocument();
            org.w3c.dom.Node imported = nd.importNode(child, true);
            nd.appendChild(imported);
            ((org.w3c.dom.Element) imported).setAttribute("xmlns:android", "http://schemas.android.com/apk/res/android");
            writeXml(nd, file.resolveSibling(newName + ".xml"));
            // An "android:" name lands in the framework namespace. Any other name lands in
            // res-auto.
            String ns = attr.startsWith("android:") ? "http://schemas.android.com/apk/res/android" : "http://schemas.android.com/apk/res-auto";
            // The parent now points to the extracted file, e.g.
            // android:drawable="@drawable/ic__1".
            parent.setAttributeNS(ns, attr, "@" + type + "/" + newName);
            count("aapt-attr");
        }
        // The original file is written once, after every inline child has been moved out.
        writeXml(doc, file);
    }

    static void writeXml(org.w3c.dom.Document d, Path out) throws Exception {
        // A default Transformer copies the tree as is, with no indentation added.
        javax.xml.transform.Transformer tr = javax.xml.transform.TransformerFactory.newInstance().newTransformer();
        try (OutputStream os = Files.newOutputStream(out)) {
            tr.transform(new javax.xml.transform.dom.DOMSource(d), new javax.xml.transform.stream.StreamResult(os));
        }
    }

    // ---------------------------------------------------------------- R classes
    static void writeR(Path rtxt, List<Lib> libs) throws Exception {
        // type -> name -> value ; styleables separately
        Map<String, Map<String, String>> ints = new TreeMap<>();
        Map<String, String> arrays = new TreeMap<>();
        for (String l : Files.readAllLines(rtxt)) {
            // R.txt lines read "<kind> <type> <name> <value>". A limit of 4 keeps an array value
            // with its spaces in one field. "int[] styleable Foo { 0x1, 0x2 }" goes to
            // arrays["Foo"], while "int styleable Foo_bar 1" goes to ints["styleable"].
            String[] f = l.split(" ", 4);
            if (f.length < 4) continue;
            if (f[0].equals("int[]")) arrays.put(f[2], f[3]);
            else ints.computeIfAbsent(f[1], k -> new TreeMap<>()).put(f[2], f[3]);
        }
        // android:lStar was taken out of ColorStateListItem for aapt1 (API 29 lacks it); put it back by id.
        String csl = arrays.get("ColorStateListItem");
        // This runs only when fixStyleables removed the attr, i.e. when the array exists but no
        // lStar index was emitted.
        if (csl != null && !ints.getOrDefault("styleable", Map.of()).containsKey("ColorStateListItem_android_lStar")) {
            List<Integer> vals = new ArrayList<>();
            for (String v : csl.replaceAll("[{} ]", "").split(",")) if (!v.isEmpty()) vals.add(Integer.decode(v));
            vals.add(0x01010647);
            // The values are kept in unsigned ascending order, so the id lands in the same
            // position aapt would have given it.
            vals.sort(Comparator.comparingLong(x -> x & 0xffffffffL));
            arrays.put("ColorStateListItem", "{ " + vals.stream().map(v -> String.format("0x%08x", v)).collect(Collectors.joining(", ")) + " }");
            Map<String, String> st = ints.computeIfAbsent("styleable", k -> new TreeMap<>());
            // Every ColorStateListItem_ index at or after the inserted position moves up by one.
            // For example, {0x01010100, 0x01010200, 0x7f030000} with indexes 0, 1, 2 takes the new
            // id at position 2: the third index becomes 3, and lStar gets 2.
            for (String key : new ArrayList<>(st.keySet())) {
                if (!key.startsWith("ColorStateListItem_")) continue;
                int idx = Integer.parseInt(st.get(key));
                int attrId = vals.indexOf(0x01010647);
                if (idx >= attrId) st.put(key, String.valueOf(idx + 1));
            }
            st.put("ColorStateListItem_android_lStar", String.valueOf(vals.indexOf(0x01010647)));
        }
        Path gen = Paths.get(opts.get("gen"));
        deleteTree(gen);
        String appPkg = opts.get("package");
        // The app package, and each --r-packages entry, gets an R holding every linked symbol. The
        // LinkedHashSet drops duplicates.
        Set<String> full = new LinkedHashSet<>();
        full.add(appPkg);
        if (opts.containsKey("r-packages")) full.addAll(Arrays.asList(opts.get("r-packages").split(",")));
        for (String pkg : full) writeRClass(gen, pkg, ints, arrays, null);
        Map<String, Set<String>> perPkg = new TreeMap<>();
        for (Lib lib : libs) {
            // Every other library package gets an R holding only the "type/name" keys its own
            // R.txt lists, with the ids taken from the app's link so both agree. Libraries sharing
            // a package merge their key sets. A library with no package or an empty R.txt gets
            // none.
            if (lib.pkg == null || full.contains(lib.pkg) || lib.rtxt.isEmpty()) continue;
            Set<String> keys = perPkg.computeIfAbsent(lib.pkg, k -> new HashSet<>());
            for (String[] s : lib.rtxt) keys.add(s[0] + "/" + s[2]);
        }
        for (Map.Entry<String, Set<String>> e : perPkg.entrySet()) writeRClass(gen, e.getKey(), ints, arrays, e.getValue());
    }

    static void writeRClass(Path gen, String pkg, Map<String, Map<String, String>> ints, Map<String, String> arrays, Set<String> only) throws IOException {
        StringBuilder sb = new StringBuilder();
        sb.append("/* Generated by tools/AndroidResources.java from aapt's symbols. */\npackage ").append(pkg).append(";\n\npublic final class R {\n");
        Set<String> types = new TreeSet<>(ints.keySet());
        for (String type : types) {
            StringBuilder body = new StringBuilder();
            int n = 0;
            for (Map.Entry<String, String> e : ints.get(type).entrySet()) {
                // only is null for the full R classes, so every symbol of the type is written.
                if (only != null && !only.contains(type + "/" + e.getKey())) continue;
                body.append("    public static final int ").append(e.getKey()).append(" = ").append(e.getValue()).append(";\n");
                n++;
            }
            if (type.equals("styleable")) {
                for (Map.Entry<String, String> e : arrays.entrySet()) {
                    if (only != null && !only.contains("styleable/" + e.getKey())) continue;
                    String v = e.getValue();
                    // The element count is the commas plus one. Arrays over 2000 elements are
                    // returned from a private method, which keeps their large literal out of the
                    // class initializer, whose bytecode, like any method's, is limited to 64 KB.
                    long elems = v.chars().filter(c -> c == ',').count() + 1;
                    if (elems > 2000) {
                        body.append("    public static final int[] ").append(e.getKey()).append(" = ").append(e.getKey()).append("();\n");
                        body.append("    private static int[] ").append(e.getKey()).append("() { return new int[] ").append(v).append("; }\n");
                    } else {
                        body.append("    public static final int[] ").append(e.getKey()).append(" = ").append(v).append(";\n");
                    }
                    n++;
                }
            }
            // A type with no symbols for this package gets no nested class.
            if (n == 0) continue;
            sb.append("  public static final class ").append(type).append(" {\n").append(body).append("  }\n");
        }
        sb.append("}\n");
        // The path follows the package, e.g. a.b.c is written to gen/a/b/c/R.java.
        Path out = gen.resolve(pkg.replace('.', '/')).resolve("R.java");
        Files.createDirectories(out.getParent());
        Files.writeString(out, sb.toString());
    }

    // ---------------------------------------------------------------- Robolectric
    static void writeTestConfig() throws IOException {
        Path out = Paths.get(opts.get("test-config"));
        Files.createDirectories(out.getParent());
        // Paths are made absolute, so Robolectric finds the APK and the manifest whatever the
        // tests' working folder.
        Files.writeString(out, "android_resource_apk=" + Paths.get(opts.get("apk")).toAbsolutePath() + "\n"
                + "android_merged_manifest=" + Paths.get(opts.get("merged-manifest")).toAbsolutePath() + "\n"
                + "android_custom_package=" + opts.get("package") + "\n");
    }

    // ---------------------------------------------------------------- files
    static void copyTree(Path from, Path to) throws IOException {
        // Copying a missing source folder does nothing.
        if (!Files.isDirectory(from)) return;
        try (Stream<Path> s = Files.walk(from)) {
            // Files.walk visits a folder before its contents, so each target folder exists before
            // its files are copied into it.
            for (Path p : (Iterable<Path>) s::iterator) {
                Path d = to.resolve(from.relativize(p).toString());
                if (Files.isDirectory(p)) Files.createDirectories(d);
                else Files.copy(p, d, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            // In reverse order, paths inside a folder come before the folder itself, so each
            // folder is already empty when it is deleted.
            for (Path q : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(q);
        }
    }
}
