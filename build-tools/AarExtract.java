import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.zip.*;

/**
 * Extracts the class files of every .aar in a directory (its classes.jar and libs/*.jar)
 * into an output directory, so that they can sit on a plain Java classpath; then runs
 * Debian's aapt over the app's res/ and every AAR's res/ into R.java for the app package
 * and each library package, and into one resource package that Robolectric loads.
 * Run with JDK 11+ as a single-file program:
 *   java AarExtract.java <aar-dir> <classes-out> <app-main-dir> <r-java-out> <resource-apk>
 */
public class AarExtract {
    /** R packages the project's code imports besides the app package (ch.valneza.disco). */
    static final String[] PROJECT_R_PACKAGES = {
        "ch.valneza.unitystory", "ch.valneza.unity.inapp", "ch.valneza.unity.ui", "ch.valneza.unity.settings",
        "ch.valneza.unity.disco.base", "ch.valneza.unity.paywall", "ch.valneza.unity.location.prompt",
        "ch.valneza.unity.firebase.events", "ch.valneza.unity.domain", "ch.valneza.unity.appreview",
        "ch.brivetro.digital", "com.longtailvideo.jwplayer", "com.uiloggerlib",
    };
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";

    public static void main(String[] args) throws Exception {
        Path aarDir = Paths.get(args[0]), out = Paths.get(args[1]);
        Files.createDirectories(out);
        List<Path> aars = new ArrayList<>();
        if (Files.isDirectory(aarDir)) {
            try (DirectoryStream<Path> ds = Files.newDirectoryStream(aarDir, "*.aar")) { ds.forEach(aars::add); }
        }
        Collections.sort(aars);
        Path resOut = aarDir.resolve("res");
        List<Path> resDirs = new ArrayList<>();
        Set<String> packages = new TreeSet<>(Arrays.asList(PROJECT_R_PACKAGES));
        int files = 0;
        for (Path aar : aars) {
            String base = aar.getFileName().toString().replaceAll("\\.aar$", "");
            Path res = resOut.resolve(base);
            boolean hasRes = false;
            try (ZipFile zf = new ZipFile(aar.toFile())) {
                for (Enumeration<? extends ZipEntry> en = zf.entries(); en.hasMoreElements();) {
                    ZipEntry e = en.nextElement();
                    String n = e.getName();
                    if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                        try (ZipInputStream jar = new ZipInputStream(new BufferedInputStream(zf.getInputStream(e)))) {
                            files += explode(jar, out);
                        }
                    } else if (n.startsWith("res/") && !e.isDirectory()) {
                        Path target = res.resolve(n).normalize();
                        if (!target.startsWith(res)) continue;
                        Files.createDirectories(target.getParent());
                        try (InputStream in = zf.getInputStream(e)) {
                            byte[] b = in.readAllBytes();
                            if (n.matches("res/values[^/]*/[^/]+\\.xml")) b = forAapt1(new String(b, "UTF-8")).getBytes("UTF-8");
                            else if (n.endsWith(".xml")) b = new String(b, "UTF-8").replace("\"@id/", "\"@+id/").getBytes("UTF-8");
                            Files.write(target, b);
                        }
                        hasRes = true;
                    } else if (n.equals("AndroidManifest.xml")) {
                        try (InputStream in = zf.getInputStream(e)) {
                            Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(new String(in.readAllBytes(), "UTF-8"));
                            if (m.find()) packages.add(m.group(1));
                        }
                    }
                }
            }
            if (hasRes) resDirs.add(res.resolve("res"));
        }
        System.out.println("AarExtract: " + aars.size() + " aar files, " + files + " entries -> " + out);
        if (args.length > 2) aapt(Paths.get(args[2]), Paths.get(args[3]), Paths.get(args[4]), resDirs, packages);
    }

    private static void aapt(Path main, Path rOut, Path apk, List<Path> libRes, Set<String> packages) throws Exception {
        Files.createDirectories(rOut);
        Files.createDirectories(apk.getParent());
        List<String> cmd = new ArrayList<>(Arrays.asList("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "--no-version-vectors", "-M", main.resolve("AndroidManifest.xml").toString(),
                "-I", FRAMEWORK, "-J", rOut.toString(), "-F", apk.toString()));
        if (Files.isDirectory(main.resolve("res"))) { cmd.add("-S"); cmd.add(main.resolve("res").toString()); }
        for (Path r : libRes) { cmd.add("-S"); cmd.add(r.toString()); }
        if (Files.isDirectory(main.resolve("assets"))) { cmd.add("-A"); cmd.add(main.resolve("assets").toString()); }
        packages.remove("ch.valneza.disco");
        cmd.add("--extra-packages");
        cmd.add(String.join(":", packages));
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");
        System.out.println("AarExtract: aapt made R for " + (packages.size() + 1) + " packages -> " + apk);
    }

    /** AAPT2-era value files in aapt1's terms: {@code <id>} as {@code <item type="id">}, framework
     *  attributes without a format, and each attribute listed once per declare-styleable. (In other
     *  XML files, ids referred to before their layout declares them become {@code @+id}.) */
    static String forAapt1(String xml) {
        xml = xml.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
        xml = xml.replaceAll("<attr format=\"[^\"]*\" name=\"android:", "<attr name=\"android:");
        Matcher m = Pattern.compile("(?s)<declare-styleable[^>]*>.*?</declare-styleable>").matcher(xml);
        StringBuilder sb = new StringBuilder();
        while (m.find()) {
            Set<String> seen = new HashSet<>();
            Matcher a = Pattern.compile("(?s)\\s*<attr name=\"([^\"]+)\"(\\s*/>|[^/>]*>.*?</attr>|[^>]*/>)").matcher(m.group());
            StringBuilder block = new StringBuilder();
            while (a.find()) a.appendReplacement(block, seen.add(a.group(1)) ? Matcher.quoteReplacement(a.group()) : "");
            a.appendTail(block);
            m.appendReplacement(sb, Matcher.quoteReplacement(block.toString()));
        }
        m.appendTail(sb);
        return sb.toString();
    }

    private static int explode(ZipInputStream jar, Path out) throws IOException {
        int n = 0;
        for (ZipEntry e; (e = jar.getNextEntry()) != null;) {
            String name = e.getName();
            if (e.isDirectory() || name.equals("module-info.class") || name.endsWith("/module-info.class")
                    || name.equals("META-INF/MANIFEST.MF") || name.matches("META-INF/[^/]+\\.(SF|RSA|DSA|EC)")) continue;
            Path target = out.resolve(name).normalize();
            if (!target.startsWith(out)) continue; // zip-slip guard
            Files.createDirectories(target.getParent());
            Files.copy(jar, target, StandardCopyOption.REPLACE_EXISTING);
            n++;
        }
        return n;
    }
}
