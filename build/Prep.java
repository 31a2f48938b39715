// The project's own build tool, run by Maven (exec-maven-plugin, generate-sources) as
// `java build/Prep.java <basedir>`: unpacks the classes of each AAR that
// maven-dependency-plugin copied to target/aars, rewrites the AARs' resources for Debian's
// aapt (API 29), and runs aapt to write R.java (app and library packages) and the resource
// package that Robolectric reads (target/resources.ap_, named in test_config.properties).
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.zip.*;

/**
 * Runs once per build with the project directory as its only argument; apart from the framework
 * package, it reads the AARs, the app manifest and the app res folder, and writes everything else
 * under target.
 */
public class Prep {
    /**
     * Given to aapt with -I, so android: references resolve against it without its resources being
     * packaged.
     */
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";
    static final String APP_PACKAGE = "org.telnorex.bussantiago";

    public static void main(String[] args) throws Exception {
        Path base = Paths.get(args[0]).toAbsolutePath();
        Path target = base.resolve("target");
        List<String> resDirs = new ArrayList<>();
        // A TreeSet keeps library package names sorted and free of duplicates, so a package
        // declared by two AARs appears once in --extra-packages.
        Set<String> packages = new TreeSet<>();
        File[] aars = target.resolve("aars").toFile().listFiles();
        // Sorting fixes the order of both passes. Later writes replace earlier ones, so when two
        // AARs ship the same class or resource path, the last one in name order wins.
        Arrays.sort(aars);
        // Macros (newer than API 29's aapt) are put in place wherever they are used.
        for (File aar : aars) {
            // Macro definitions from every AAR are gathered before any file is rewritten, so a
            // file can use a macro that another library defines. Only res/values*.xml is searched,
            // and a name defined twice keeps the value seen last.
            try (ZipFile zip = new ZipFile(aar)) {
                for (ZipEntry e : Collections.list(zip.entries())) {
                    if (!e.getName().startsWith("res/values") || !e.getName().endsWith(".xml")) continue;
                    Matcher m = MACRO.matcher(read(zip.getInputStream(e)));
                    while (m.find()) MACROS.put("@macro/" + m.group(1), m.group(2));
                }
            }
        }
        for (File aar : aars) {
            String name = aar.getName().replaceAll("\\.aar$", "");
            // AARs whose names start with monitor- or espresso-idling-resource- supply only
            // classes, which go to test-classes; their manifest package and resources are skipped.
            boolean test = name.startsWith("monitor-") || name.startsWith("espresso-idling-resource-");
            Path classes = target.resolve(test ? "test-classes" : "classes");
            Path res = target.resolve("aar-res").resolve(name).resolve("res");
            try (ZipFile zip = new ZipFile(aar)) {
                for (ZipEntry e : Collections.list(zip.entries())) {
                    String n = e.getName();
                    // The main classes.jar and any jar under libs/ are all unpacked into the same
                    // classes directory.
                    if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                        unzipJar(zip.getInputStream(e), classes);
                    } else if (n.equals("AndroidManifest.xml")) {
                        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(read(zip.getInputStream(e)));
                        if (m.find() && !test) packages.add(m.group(1));
                    } else if (n.startsWith("res/") && !e.isDirectory() && !test) {
                        // dir is the resource folder name, the path segment after res/, such as
                        // values-v21.
                        String dir = n.split("/")[1];
                        Matcher v = Pattern.compile("-v(\\d+)").matcher(dir);
                        // A folder qualified for a version above 29 is dropped whole: values-v31
                        // is skipped and drawable-v21 is kept. Only the first -v followed by
                        // digits counts.
                        if (v.find() && Integer.parseInt(v.group(1)) > 29) continue;
                        // substring(4) strips the leading res/, so each AAR gets its own
                        // aar-res/<name>/res tree.
                        Path out = res.resolve(n.substring(4));
                        Files.createDirectories(out.getParent());
                        // Only XML goes through rewrite; other files, such as images, are copied
                        // byte for byte.
                        if (n.endsWith(".xml")) {
                            Files.writeString(out, rewrite(read(zip.getInputStream(e)), dir));
                        } else {
                            Files.copy(zip.getInputStream(e), out, StandardCopyOption.REPLACE_EXISTING);
                        }
                    }
                }
            }
            // An AAR that kept no resources adds no -S directory.
            if (Files.isDirectory(res)) resDirs.add(res.toString());
        }
        // android:lStar (API 31) is unknown to API 29's framework: a one-attribute package stands in.
        Path lstar = target.resolve("lstar");
        // The tiny package declares the package name android, so once the built lstar.apk is
        // included with -I, its attribute can be referenced as android:lStar.
        Files.createDirectories(lstar.resolve("res/values"));
        Files.writeString(lstar.resolve("AndroidManifest.xml"),
            "<manifest xmlns:android=\"http://schemas.android.com/apk/res/android\" package=\"android\"/>\n");
        Files.writeString(lstar.resolve("res/values/public.xml"),
            "<resources><attr name=\"lStar\" format=\"float\"/><public type=\"attr\" name=\"lStar\" id=\"0x01010647\"/></resources>\n");
        run(List.of("aapt", "package", "-f", "-x", "-M", lstar.resolve("AndroidManifest.xml").toString(),
            "-S", lstar.resolve("res").toString(), "-F", lstar.resolve("lstar.apk").toString()));

        Path gen = target.resolve("generated-sources/aapt");
        Files.createDirectories(gen);
        // The app's own package is left out of the extra list because its R class already comes
        // from the manifest given with -M.
        packages.remove(APP_PACKAGE);
        // -m places each R.java under package folders in -J. --auto-add-overlay lets the library
        // -S folders add resources the app folder lacks. The app's res is listed first, so under
        // aapt's left-to-right precedence it wins over the libraries.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
            "-M", base.resolve("src/main/AndroidManifest.xml").toString(),
            "-I", FRAMEWORK, "-I", lstar.resolve("lstar.apk").toString(),
            "-J", gen.toString(), "-F", target.resolve("resources.ap_").toString(),
            "--extra-packages", String.join(":", packages), "-S", base.resolve("src/main/res").toString()));
        for (String dir : resDirs) { cmd.add("-S"); cmd.add(dir); }
        run(cmd);

        // Written under test-classes, so the properties file is on the test classpath at this
        // resource path.
        Path config = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        Files.writeString(config,
            "android_resource_apk=" + target.resolve("resources.ap_") + "\n"
            + "android_merged_manifest=" + base.resolve("src/main/AndroidManifest.xml") + "\n"
            + "android_custom_package=" + APP_PACKAGE + "\n");
    }

    /**
     * Matches only macro bodies that contain no < character, capturing the name and the text.
     */
    static final Pattern MACRO = Pattern.compile("<macro name=\"([^\"]+)\">([^<]*)</macro>");
    static final Map<String, String> MACROS = new HashMap<>();

    static String rewrite(String xml, String dir) {
        // Definitions are removed from every rewritten file, since their values were already
        // gathered.
        xml = MACRO.matcher(xml).replaceAll("");
        // Up to three rounds resolve macros whose text names another macro: @macro/a pointing to
        // @macro/b takes two rounds. Chains deeper than three keep a @macro/ reference.
        for (int i = 0; i < 3 && xml.contains("@macro/"); i++) {
            for (Map.Entry<String, String> e : MACROS.entrySet()) xml = xml.replace(e.getKey(), e.getValue());
        }
        if (dir.startsWith("values")) {
            // In values folders, id tags in either the self-closing or the empty-pair form become
            // generic id items.
            xml = xml.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
            xml = xml.replaceAll("<id name=\"([^\"]+)\"\\s*>\\s*</id>", "<item type=\"id\" name=\"$1\"/>");
            // The format is dropped from android: attr references, whichever side of the name it
            // appears on.
            xml = xml.replaceAll("(<attr name=\"android:[^\"]+\")\\s+format=\"[^\"]*\"", "$1");
            xml = xml.replaceAll("<attr\\s+format=\"[^\"]*\"\\s+(name=\"android:)", "<attr $1");
            // A dimen whose text ends in %, such as 50%, becomes a fraction item with the same
            // name and text.
            xml = xml.replaceAll("<dimen name=\"([^\"]+)\">([^<]*%)</dimen>", "<item type=\"dimen\" format=\"fraction\" name=\"$1\">$2</item>");
        } else {
            // In other folders, id references become id definitions, so an id that is used but
            // never declared still gets created.
            xml = xml.replace("=\"@id/", "=\"@+id/");
        }
        return xml;
    }

    static void unzipJar(InputStream in, Path out) throws IOException {
        ZipInputStream jar = new ZipInputStream(in);
        for (ZipEntry e; (e = jar.getNextEntry()) != null; ) {
            // Folder entries and module-info.class are skipped; every other entry lands at its own
            // path under out, replacing any existing file.
            if (e.isDirectory() || e.getName().endsWith("module-info.class")) continue;
            Path p = out.resolve(e.getName());
            Files.createDirectories(p.getParent());
            // Copying from the ZipInputStream reads only the current entry, up to the next
            // getNextEntry.
            Files.copy(jar, p, StandardCopyOption.REPLACE_EXISTING);
        }
    }

    static String read(InputStream in) throws IOException {
        return new String(in.readAllBytes(), "UTF-8");
    }

    static void run(List<String> cmd) throws Exception {
        // Merging stderr into stdout lets one read drain both streams, so the child cannot stall
        // on a full pipe.
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        // aapt warns about every library attribute newer than its framework; only errors are shown.
        String out = read(p.getInputStream());
        // Output is read to the end before waitFor. It is printed only on a non-zero exit, and
        // lines beginning ResourceType W are left out.
        if (p.waitFor() != 0) {
            System.err.println(out.replaceAll("(?m)^ResourceType W.*\\n", ""));
            throw new IllegalStateException("failed: " + String.join(" ", cmd));
        }
    }
}
