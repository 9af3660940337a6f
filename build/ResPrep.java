/*
 * Copies the app's res folder and each extracted AAR's res folder into numbered folders, rewriting
 * the XML that aapt cannot take as it stands, and patches the R sources that aapt generates later.
 * main picks a mode. "prepare" wipes the output folder, gathers package names and macro values
 * from all sources, copies each source with its XML rewritten, and writes an aapt.sh that lists
 * the copies in the same order. Any other mode runs fixR over a folder of generated sources. The
 * script is only written here, so it must be run between the two modes.
 */
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

/**
 * Build helper run by Maven. Debian's aapt (API 29) is older than the AAR resources, so
 * "prepare" copies the app's and each AAR's res folder into one place with the rewrites it
 * needs and writes the aapt command; "fix-r" mends the generated R classes afterwards.
 */
public class ResPrep {
    /**
     * Matches an empty id declaration whose only attribute is name, closed either as "/>" or with
     * an empty "</id>"; group 1 is the name. An id with other attributes is left alone.
     */
    static final Pattern ID = Pattern.compile("<id\\s+name=\"([^\"]+)\"\\s*(/>|>\\s*</id>)");
    /**
     * Group 1 is the macro name and group 2 its body. The body cannot contain "<", so a macro
     * whose body holds markup is neither collected nor removed.
     */
    static final Pattern MACRO = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>([^<]*)</macro>");
    /**
     * DOTALL lets a block span lines, and the lazy ".*?" stops at the first closing tag, so each
     * declare-styleable block is matched on its own.
     */
    static final Pattern STYLEABLE = Pattern.compile("(?s)<declare-styleable[^>]*>.*?</declare-styleable>");
    /**
     * Group 1 is an attribute name in the android namespace. The element may be self-closing, or
     * it runs lazily to the first "</attr>".
     */
    static final Pattern ANDROID_ATTR = Pattern.compile("(?s)<attr\\b[^>]*?name=\"(android:[^\"]+)\"[^>]*?(/>|>.*?</attr>)");
    static final Pattern PERCENT_DIMEN = Pattern.compile("<dimen\\s+name=\"([^\"]+)\"\\s*>([^<]*%)</dimen>");
    /**
     * Group 1 is the API level of a folder whose name ends in "-vN". "values-night-v31" gives 31,
     * and "drawable-v21-night" does not match.
     */
    static final Pattern NEW_FOLDER = Pattern.compile(".*-v(\\d+)$");
    /**
     * Only the first package attribute in a manifest is used, because the caller calls find()
     * once.
     */
    static final Pattern PACKAGE = Pattern.compile("package=\"([^\"]+)\"");

    /**
     * args[0] picks the mode. "prepare" needs three more paths (app res, AAR folder, output); any
     * other mode reads args[1] as the folder of generated sources. Missing arguments throw
     * ArrayIndexOutOfBoundsException.
     */
    public static void main(String[] args) throws IOException {
        if (args[0].equals("prepare")) prepare(Paths.get(args[1]), Paths.get(args[2]), Paths.get(args[3]));
        else fixR(Paths.get(args[1]));
    }

    static void prepare(Path appRes, Path aars, Path out) throws IOException {
        // The output folder is deleted first, so folders or files dropped since an earlier run do
        // not linger among the -S folders.
        deleteTree(out);
        List<Path> sources = new ArrayList<>();
        List<String> packages = new ArrayList<>();
        // The app's res comes first, so it becomes r0 and the first -S folder, and the AARs'
        // folders follow it.
        sources.add(appRes);
        if (Files.isDirectory(aars)) {
            try (Stream<Path> s = Files.list(aars)) {
                // Sorting by path keeps the r1, r2... numbering and the --extra-packages order the
                // same from run to run.
                for (Path aar : s.sorted().toList()) {
                    Path manifest = aar.resolve("AndroidManifest.xml");
                    // An AAR with no manifest is skipped whole, res folder included. One with a
                    // manifest but no res folder still adds its package.
                    if (!Files.exists(manifest)) continue;
                    Matcher m = PACKAGE.matcher(Files.readString(manifest));
                    // A package name already listed is not added again.
                    if (m.find() && !packages.contains(m.group(1))) packages.add(m.group(1));
                    if (Files.isDirectory(aar.resolve("res"))) sources.add(aar.resolve("res"));
                }
            }
        }
        // Macros are gathered from every source before any copy, so a file can use a macro defined
        // in another AAR. On a name clash the source read last wins, because put overwrites.
        Map<String, String> macros = new HashMap<>();
        for (Path src : sources) collectMacros(src, macros);
        List<String> dirs = new ArrayList<>();
        int n = 0;
        for (Path src : sources) {
            // n is used and then incremented, so the first source goes to r0. With two AARs
            // holding res, the folders are r0, r1 and r2.
            Path dest = out.resolve("r" + (n++));
            copy(src, dest, macros);
            dirs.add(dest.toString());
        }
        // The generated R sources and resources.ap_ go beside the output folder, in its parent.
        Path target = out.getParent();
        // "set -e" makes the script exit non-zero at the first failing command.
        StringBuilder sh = new StringBuilder("set -e\nmkdir -p " + target.resolve("generated-sources/r") + "\n");
        // The manifest is the one next to the app's res folder. -I links against the framework
        // resources at a fixed system path, and --auto-add-overlay lets later -S folders add
        // resources the first one lacks.
        sh.append("aapt package -f -m --auto-add-overlay -M ").append(appRes.getParent().resolve("AndroidManifest.xml"))
          .append(" -I /usr/share/android-framework-res/framework-res.apk");
        for (String d : dirs) sh.append(" -S ").append(d);
        // The packages are joined with ":", so aapt also writes an R class under each AAR's
        // package.
        if (!packages.isEmpty()) sh.append(" --extra-packages ").append(String.join(":", packages));
        sh.append(" -J ").append(target.resolve("generated-sources/r"))
          .append(" -F ").append(target.resolve("resources.ap_")).append("\n");
        Files.writeString(out.resolve("aapt.sh"), sh.toString());
    }

    /**
     * Reads every .xml file under res at any depth and stores each macro body, trimmed. A missing
     * folder adds nothing.
     */
    static void collectMacros(Path res, Map<String, String> macros) throws IOException {
        if (!Files.isDirectory(res)) return;
        try (Stream<Path> s = Files.walk(res)) {
            for (Path p : s.filter(f -> f.toString().endsWith(".xml")).toList()) {
                Matcher m = MACRO.matcher(Files.readString(p));
                while (m.find()) macros.put(m.group(1), m.group(2).trim());
            }
        }
    }

    /**
     * Copies one level of folders and their direct entries, rewriting XML and copying other files
     * byte for byte. A missing res folder copies nothing.
     */
    static void copy(Path res, Path dest, Map<String, String> macros) throws IOException {
        if (!Files.isDirectory(res)) return;
        try (Stream<Path> folders = Files.list(res)) {
            for (Path folder : folders.toList()) {
                String name = folder.getFileName().toString();
                Matcher v = NEW_FOLDER.matcher(name);
                // Folders qualified for API 30 or above are skipped whole: "values-v31" is dropped
                // and "values-v21" is kept.
                if (v.matches() && Integer.parseInt(v.group(1)) >= 30) continue;
                try (Stream<Path> files = Files.list(folder)) {
                    for (Path f : files.toList()) {
                        // The folder name is kept, so qualifiers such as "layout-land" survive the
                        // copy.
                        Path to = dest.resolve(name).resolve(f.getFileName().toString());
                        Files.createDirectories(to.getParent());
                        if (f.toString().endsWith(".xml")) {
                            // Files are read as UTF-8, and writeString writes UTF-8 by default.
                            Files.writeString(to, rewrite(Files.readString(f, StandardCharsets.UTF_8), name, macros));
                        } else {
                            Files.copy(f, to, StandardCopyOption.REPLACE_EXISTING);
                        }
                    }
                }
            }
        }
    }

    /**
     * Applies the text rewrites in a fixed order: ids, macro definitions, macro references,
     * percent dimens, lStar removal, styleable attributes, then layout id references. Definitions
     * are removed before references are replaced, and the values come from the map built across
     * all sources.
     */
    static String rewrite(String xml, String folder, Map<String, String> macros) {
        // For example, <id name="a"/> becomes <item type="id" name="a"/>.
        xml = ID.matcher(xml).replaceAll("<item type=\"id\" name=\"$1\"/>");
        xml = MACRO.matcher(xml).replaceAll("");
        if (xml.contains("@macro/")) {
            Matcher m = Pattern.compile("@macro/([A-Za-z0-9_.]+)").matcher(xml);
            StringBuilder sb = new StringBuilder();
            while (m.find()) m.appendReplacement(sb, Matcher.quoteReplacement(macros.getOrDefault(m.group(1), "@null")));
            m.appendTail(sb);
            xml = sb.toString();
        }
        // For example, <dimen name="w">50%</dimen> becomes <item type="dimen" name="w">50%</item>.
        xml = PERCENT_DIMEN.matcher(xml).replaceAll("<item type=\"dimen\" name=\"$1\">$2</item>");
        // The first replace removes android:lStar attributes, with their leading whitespace, from
        // any element. The second removes style items that name it.
        xml = xml.replaceAll("\\s+android:lStar=\"[^\"]*\"", "");
        xml = xml.replaceAll("<item\\s+name=\"android:lStar\"[^>]*>[^<]*</item>", "");
        if (xml.contains("<declare-styleable")) {
            Matcher m = STYLEABLE.matcher(xml);
            StringBuilder sb = new StringBuilder();
            // seen is made fresh for each block. An attribute repeated within one block is kept
            // once, while the same attribute in two blocks stays in both.
            while (m.find()) {
                Set<String> seen = new HashSet<>();
                Matcher a = ANDROID_ATTR.matcher(m.group());
                StringBuilder block = new StringBuilder();
                while (a.find()) {
                    String attr = a.group(1);
                    // Every kept android attribute becomes a bare reference with no format or
                    // body, and android:lStar and repeats become empty text. For example, two
                    // "android:text" entries and one "android:lStar" leave a single <attr
                    // name="android:text"/>.
                    a.appendReplacement(block, attr.equals("android:lStar") || !seen.add(attr) ? "" : "<attr name=\"" + attr + "\"/>");
                }
                a.appendTail(block);
                // The block is quoted because its text may hold "$" or "\".
                m.appendReplacement(sb, Matcher.quoteReplacement(block.toString()));
            }
            m.appendTail(sb);
            xml = sb.toString();
        }
        // Only quoted values starting with "@id/" change. "@id/title" becomes "@+id/title", which
        // declares the id when no values file does.
        if (folder.startsWith("layout")) xml = xml.replace("\"@id/", "\"@+id/");
        return xml;
    }

    /**
     * Finds the first ColorStateListItem_lStar field in each R.java. Unless
     * ColorStateListItem_android_lStar is already present, it inserts that field with the same
     * value just before it. For example, "ColorStateListItem_lStar = 4;" gains
     * "ColorStateListItem_android_lStar=4;" above it. The check keeps reruns from adding the field
     * twice.
     */
    static void fixR(Path rDir) throws IOException {
        Pattern lstar = Pattern.compile("public static (final )?int ColorStateListItem_lStar\\s*=\\s*(\\d+);");
        try (Stream<Path> s = Files.walk(rDir)) {
            for (Path p : s.filter(f -> f.getFileName().toString().equals("R.java")).toList()) {
                String r = Files.readString(p);
                Matcher m = lstar.matcher(r);
                if (m.find() && !r.contains("ColorStateListItem_android_lStar")) {
                    r = r.substring(0, m.start()) + "public static final int ColorStateListItem_android_lStar=" + m.group(2) + ";\n        " + r.substring(m.start());
                    Files.writeString(p, r);
                }
            }
        }
    }

    /**
     * Reverse path order puts every entry before its parent folder, so each folder is already
     * empty when it is deleted.
     */
    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            for (Path f : s.sorted(Comparator.reverseOrder()).toList()) Files.delete(f);
        }
    }
}
