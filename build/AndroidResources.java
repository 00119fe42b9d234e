// The build's Android resource step (what Gradle's AAR handling and aapt task would do):
// unpacks the AARs, puts their classes on the class path, links the app's and the AARs'
// resources with Debian's aapt and writes the R classes.
// java build/AndroidResources.java BUILD_DIR FRAMEWORK MANIFEST RES_DIR [ASSETS_DIR] [--extra-packages=P1:P2]
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Runs as one pass in main: unpacks the listed AARs and copies their classes, rewrites copies of
 * the AAR resources for aapt, links everything with one aapt call, then writes R classes for the
 * library packages from aapt's R.txt.
 */
public class AndroidResources {
  /**
   * Absolute build folder; main sets it before aarList and unpack resolve their paths against it.
   */
  static Path build;

  public static void main(String[] args) throws Exception {
    long t0 = System.currentTimeMillis();
    List<String> pos = new ArrayList<>();
    List<String> extra = new ArrayList<>();
    for (String a : args) {
      if (a.startsWith("--extra-packages=")) {
        // 17 is the length of "--extra-packages="; the value splits on colons, commas or
        // whitespace and drops empty pieces, so "--extra-packages=a.b:c.d," gives a.b and c.d. The
        // option may appear anywhere among the arguments.
        for (String p : a.substring(17).split("[:,\\s]+")) if (!p.isEmpty()) extra.add(p);
      } else pos.add(a);
    }
    if (pos.size() < 4) fail("usage: BUILD_DIR FRAMEWORK MANIFEST RES_DIR [ASSETS_DIR] [--extra-packages=P]");
    build = Paths.get(pos.get(0)).toAbsolutePath();
    Path framework = Paths.get(pos.get(1)), manifest = Paths.get(pos.get(2)), res = Paths.get(pos.get(3));
    Path assets = pos.size() > 4 ? Paths.get(pos.get(4)) : null;
    if (!Files.isRegularFile(framework)) fail(framework + " not found (Debian: apt-get install -y android-framework-res)");

    // Each list comes from a colon-separated file under BUILD_DIR/android; a missing file means no
    // AARs of that kind.
    List<Path> main = aarList("main-aars.txt"), test = aarList("test-aars.txt");
    List<Path> testOnly = new ArrayList<>(test);
    // An AAR named in both lists counts as main only, because removeAll drops every path equal to
    // a main entry.
    testOnly.removeAll(main);
    Set<String> names = new HashSet<>();
    // Unpacked folders are named after the AAR file name, so two AARs with the same name would
    // share one folder.
    for (Path p : concat(main, testOnly))
      if (!names.add(p.getFileName().toString())) fail("two AARs named " + p.getFileName());

    // Insertion order fixes the order the R classes are written in; several AARs may share one
    // package.
    Map<String, List<Path>> packages = new LinkedHashMap<>(); // package -> unpacked AAR folders with R.txt
    List<Path> resDirs = new ArrayList<>();
    for (Path aar : concat(main, testOnly)) {
      Path dir = unpack(aar);
      // Test-only AARs supply classes to test-classes only; their resources are reported but never
      // linked, and they add no package.
      boolean isTest = testOnly.contains(aar);
      Path classes = build.resolve(isTest ? "test-classes" : "classes");
      extractJar(dir.resolve("classes.jar"), classes);
      Path libs = dir.resolve("libs");
      if (Files.isDirectory(libs))
        try (Stream<Path> s = Files.list(libs)) {
          // Sorted by name, so when two jars hold the same entry the copy from the later name
          // wins, since unzip replaces existing files.
          for (Path j : s.filter(p -> p.toString().endsWith(".jar")).sorted().collect(Collectors.toList()))
            extractJar(j, classes);
        }
      // True only if res holds at least one regular file at some depth; a tree of empty folders
      // counts as empty.
      boolean hasRes = nonEmpty(dir.resolve("res"));
      if (isTest) {
        if (hasRes) System.out.println("AndroidResources: note: test-only AAR " + aar.getFileName() + " has resources; not linked");
        continue;
      }
      if (hasRes) resDirs.add(dir);
      Path m = dir.resolve("AndroidManifest.xml");
      if (Files.isRegularFile(m)) {
        Matcher mm = Pattern.compile("\\spackage\\s*=\\s*\"([^\"]+)\"").matcher(Files.readString(m));
        // An AAR with a package and an R.txt gets an R class written below; one with resources but
        // no R.txt has its package passed to aapt through --extra-packages instead. find(0)
        // rescans from the start because the first find already moved past the match.
        if (mm.find() && Files.isRegularFile(dir.resolve("R.txt")))
          packages.computeIfAbsent(mm.group(1), k -> new ArrayList<>()).add(dir);
        else if (mm.find(0) && hasRes) extra.add(mm.group(1));
      }
    }

    // AAPT2 -> AAPT1 rewrites, on copies
    Map<String, String> macros = new HashMap<>();
    List<Path> copies = new ArrayList<>();
    for (Path dir : resDirs) {
      Path copy = dir.resolve("res-aapt1");
      // copyTree fails on existing files, so the old copy must go first; this also keeps an
      // earlier run's rewrites from stacking.
      deleteTree(copy);
      copyTree(dir.resolve("res"), copy);
      copies.add(copy);
      // Each values pass adds its macro definitions to the shared macros map.
      rewriteValues(copy, macros);
    }
    // Runs only after every values pass, so a @macro/ reference can use a macro defined in another
    // AAR.
    for (Path copy : copies) rewriteOthers(copy, macros);

    Path gen = build.resolve("generated-sources/aapt");
    // Cleared each run so R classes for AARs dropped from the lists do not linger.
    deleteTree(gen);
    Files.createDirectories(gen);
    Path out = build.resolve("android");
    Files.createDirectories(out);
    // The AAPT environment variable can name a different aapt binary. --output-text-symbols makes
    // aapt write the R.txt read below into out, and -J puts the app's and extra packages' R.java
    // into gen.
    List<String> cmd = new ArrayList<>(List.of(System.getenv().getOrDefault("AAPT", "aapt"), "package", "-f", "-m",
        "--auto-add-overlay", "-M", manifest.toString(), "-I", framework.toString(), "-J", gen.toString(),
        "--output-text-symbols", out.toString(), "-F", out.resolve("resources.ap_").toString()));
    if (Files.isDirectory(res)) { cmd.add("-S"); cmd.add(res.toString()); }
    for (Path c : copies) { cmd.add("-S"); cmd.add(c.toString()); }
    if (assets != null && Files.isDirectory(assets)) { cmd.add("-A"); cmd.add(assets.toString()); }
    // aapt writes these packages' R classes itself, which is why the loop below skips them.
    if (!extra.isEmpty()) { cmd.add("--extra-packages"); cmd.add(String.join(":", extra)); }
    // inheritIO passes aapt's output through to this console; a non-zero exit stops the build.
    Process p = new ProcessBuilder(cmd).inheritIO().start();
    if (p.waitFor() != 0) fail("aapt failed");

    // library R classes from R.txt, with the app's final values
    Map<String, String> values = new HashMap<>();
    for (String line : Files.readAllLines(out.resolve("R.txt"))) {
      // The limit of 4 keeps the value whole: "int[] styleable Foo { 0x7f040001, 0x7f040002 }"
      // becomes int[], styleable, Foo and the braced list, under the key "int[] styleable Foo".
      String[] f = line.trim().split("\\s+", 4);
      if (f.length == 4) values.put(f[0] + " " + f[1] + " " + f[2], f[3]);
    }
    String app = appPackage(manifest);
    int left = 0, written = 0;
    List<String> leftSample = new ArrayList<>();
    for (Map.Entry<String, List<Path>> e : packages.entrySet()) {
      // These already got an R.java from aapt in gen, and writing here would replace it.
      if (e.getKey().equals(app) || extra.contains(e.getKey())) continue;
      Map<String, StringBuilder> types = new TreeMap<>();
      // Shared by all AARs of one package, so the first AAR that lists a symbol decides it.
      Set<String> seen = new HashSet<>();
      for (Path dir : e.getValue())
        for (String line : Files.readAllLines(dir.resolve("R.txt"))) {
          String[] f = line.trim().split("\\s+", 4);
          if (f.length < 4) continue;
          String key = f[0] + " " + f[1] + " " + f[2];
          if (!seen.add(key)) continue;
          String v = values.get(key);
          // A symbol missing from the linked output is counted, kept as an example if fewer than
          // five are kept yet, and left out of the class.
          if (v == null) { left++; if (leftSample.size() < 5) leftSample.add(e.getKey() + ".R." + f[1] + "." + f[2]); continue; }
          types.computeIfAbsent(f[1], k -> new StringBuilder())
              .append("    public static final ").append(f[0]).append(' ').append(f[2]).append(" = ").append(v).append(";\n");
        }
      StringBuilder src = new StringBuilder("/* Generated by build/AndroidResources.java from the R.txt of "
          + e.getValue().get(0).getFileName() + ". */\npackage " + e.getKey() + ";\n\npublic final class R {\n  private R() {}\n");
      for (Map.Entry<String, StringBuilder> t : types.entrySet())
        src.append("  public static final class ").append(t.getKey()).append(" {\n    private ").append(t.getKey())
            .append("() {}\n").append(t.getValue()).append("  }\n");
      src.append("}\n");
      // For example, package androidx.core gives gen/androidx/core/R.java.
      Path f = gen.resolve(e.getKey().replace('.', '/')).resolve("R.java");
      Files.createDirectories(f.getParent());
      Files.writeString(f, src);
      written++;
    }
    // The added 1s count the app's own res folder and R class, and extra.size() the R classes aapt
    // wrote for extra packages.
    System.out.printf("AndroidResources: %d AARs (%d test-only), %d res folders, %d R classes -> %s (%.1f s)%n",
        main.size() + testOnly.size(), testOnly.size(), copies.size() + 1, written + 1 + extra.size(),
        out.resolve("resources.ap_"), (System.currentTimeMillis() - t0) / 1000.0);
    if (left > 0)
      System.out.println("AndroidResources: note: " + left + " symbols named in AAR R.txt files are not in the linked resources, left out of their R classes, e.g. " + leftSample);
  }

  static void fail(String msg) {
    // System.exit never returns normally, so code after a fail call does not run.
    System.err.println("AndroidResources: " + msg);
    System.exit(1);
  }

  static List<Path> concat(List<Path> a, List<Path> b) {
    List<Path> r = new ArrayList<>(a);
    r.addAll(b);
    return r;
  }

  /**
   * The content is trimmed and split on ':'; blank entries are skipped and each path is trimmed,
   * so "a.aar::b.aar" gives two paths.
   */
  static List<Path> aarList(String file) throws IOException {
    Path f = build.resolve("android").resolve(file);
    List<Path> r = new ArrayList<>();
    if (!Files.isRegularFile(f)) return r;
    for (String s : Files.readString(f).trim().split(":"))
      if (!s.isBlank()) r.add(Paths.get(s.trim()));
    return r;
  }

  static String appPackage(Path manifest) throws IOException {
    // Needs whitespace before package and a double-quoted value; the first match wins, and no
    // match gives "".
    Matcher m = Pattern.compile("\\spackage\\s*=\\s*\"([^\"]+)\"").matcher(Files.readString(manifest));
    return m.find() ? m.group(1) : "";
  }

  static boolean nonEmpty(Path dir) throws IOException {
    if (!Files.isDirectory(dir)) return false;
    try (Stream<Path> s = Files.walk(dir)) {
      return s.anyMatch(Files::isRegularFile);
    }
  }

  static Path unpack(Path aar) throws IOException {
    String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
    Path dir = build.resolve("android/aars").resolve(name);
    Path stamp = dir.resolve(".unpacked");
    // The stamp is written only after a full unzip, so an interrupted unpack is redone; an AAR
    // modified after its stamp is also unpacked again from scratch.
    if (Files.exists(stamp) && Files.getLastModifiedTime(stamp).compareTo(Files.getLastModifiedTime(aar)) >= 0) return dir;
    deleteTree(dir);
    unzip(aar, dir, null);
    Files.writeString(stamp, "");
    return dir;
  }

  static void extractJar(Path jar, Path to) throws IOException {
    // A missing jar is ignored; each jar's manifest is skipped so jars sharing one class folder do
    // not write theirs there.
    if (Files.isRegularFile(jar)) unzip(jar, to, "META-INF/MANIFEST.MF");
  }

  static void unzip(Path zip, Path to, String skip) throws IOException {
    Path root = to.toAbsolutePath().normalize();
    try (ZipInputStream in = new ZipInputStream(new BufferedInputStream(Files.newInputStream(zip)))) {
      for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
        // With skip null, equals(null) is false, so no entry is skipped.
        if (e.getName().equals(skip)) continue;
        Path p = root.resolve(e.getName()).normalize();
        // An entry such as "../x" resolves outside root and aborts the unzip with an IOException.
        if (!p.startsWith(root)) throw new IOException("entry escapes the folder: " + e.getName());
        if (e.isDirectory()) { Files.createDirectories(p); continue; }
        // Parent folders are made here because a zip need not list its directory entries.
        Files.createDirectories(p.getParent());
        Files.copy(in, p, StandardCopyOption.REPLACE_EXISTING);
      }
    }
  }

  static void deleteTree(Path dir) throws IOException {
    if (!Files.exists(dir)) return;
    try (Stream<Path> s = Files.walk(dir)) {
      // Reverse order puts each child before its parent, so every folder is empty by the time it
      // is deleted.
      for (Path p : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(p);
    }
  }

  static void copyTree(Path from, Path to) throws IOException {
    try (Stream<Path> s = Files.walk(from)) {
      for (Path p : s.collect(Collectors.toList())) {
        // The walk yields from first, which relativizes to "" and maps to to itself, so the root
        // folder is created before anything inside it.
        Path q = to.resolve(from.relativize(p).toString());
        if (Files.isDirectory(p)) Files.createDirectories(q);
        else Files.copy(p, q);
      }
    }
  }

  static List<Path> xmlFiles(Path dir, boolean values) throws IOException {
    try (Stream<Path> s = Files.walk(dir)) {
      return s.filter(p -> p.toString().endsWith(".xml"))
          .filter(p -> p.getParent().getFileName().toString().startsWith("values") == values)
          .collect(Collectors.toList());
    }
  }

  /**
   * DOTALL with a lazy body lets a macro span lines and end at its first </macro>.
   */
  static final Pattern MACRO = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>(.*?)</macro>", Pattern.DOTALL);
  static final Pattern ATTR = Pattern.compile("<attr\\s+name=\"android:[^\"]*\"[^>]*>");
  /**
   * Matches a dimen whose text ends in % or %p, such as 50%p, which is rewritten below as a
   * fraction item.
   */
  static final Pattern FRACTION = Pattern.compile("<dimen\\s+name=\"([^\"]+)\"\\s*>([^<]*%p?)\\s*</dimen>");

  static void rewriteValues(Path res, Map<String, String> macros) throws IOException {
    for (Path f : xmlFiles(res, true)) {
      String s = Files.readString(f), o = s;
      // <id name="x"/> and <id name="x"></id> both become <item type="id" name="x"/>.
      s = s.replaceAll("<id(\\s+name=\"[^\"]*\")\\s*/>", "<item type=\"id\"$1/>")
          .replaceAll("<id(\\s+name=\"[^\"]*\")\\s*>\\s*</id>", "<item type=\"id\"$1/>");
      Matcher a = ATTR.matcher(s);
      StringBuffer sb = new StringBuffer();
      while (a.find()) a.appendReplacement(sb, Matcher.quoteReplacement(a.group().replaceAll("\\sformat=\"[^\"]*\"", "")));
      a.appendTail(sb);
      s = sb.toString();
      s = FRACTION.matcher(s).replaceAll("<item name=\"$1\" type=\"dimen\" format=\"fraction\">$2</item>");
      Matcher m = MACRO.matcher(s);
      while (m.find()) macros.put(m.group(1), m.group(2).trim());
      s = m.replaceAll("");
      s = s.replaceAll("(?s)<overlayable\\b.*?</overlayable>", "");
      // Files are written only when changed, so untouched ones keep their modification times.
      if (!s.equals(o)) Files.writeString(f, s);
    }
  }

  static void rewriteOthers(Path res, Map<String, String> macros) throws IOException {
    List<Path> files;
    try (Stream<Path> w = Files.walk(res)) {
      files = w.filter(p -> p.toString().endsWith(".xml")).collect(Collectors.toList());
    }
    for (Path f : files) {
      String s = Files.readString(f), o = s;
      // Outside values folders each "@id/ becomes "@+id/, so the id is created where it is
      // referenced.
      if (!f.getParent().getFileName().toString().startsWith("values")) s = s.replace("\"@id/", "\"@+id/");
      // Up to five passes, so a macro body that names another macro expands too; references still
      // left after five passes stay as they are.
      for (int i = 0; i < 5 && s.contains("@macro/"); i++) {
        Matcher m = Pattern.compile("@macro/([A-Za-z0-9_.]+)").matcher(s);
        StringBuffer sb = new StringBuffer();
        while (m.find()) {
          String body = macros.get(m.group(1));
          // An unknown macro name stops the build.
          if (body == null) fail("unknown macro " + m.group(1) + " in " + f);
          m.appendReplacement(sb, Matcher.quoteReplacement(body));
        }
        m.appendTail(sb);
        s = sb.toString();
      }
      if (!s.equals(o)) Files.writeString(f, s);
    }
  }
}
