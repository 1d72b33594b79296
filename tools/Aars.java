// Prepares the AARs of the build for javac and Robolectric. maven-dependency-plugin lists them (build-classpath)
// in target/aars.txt; maven-antrun-plugin runs this file in generate-sources with jetifier-processor on the class path:
//  1. jetifies each AAR that still uses the old support library (refers to android.support classes no AAR defines);
//  2. unpacks each AAR to target/aar/<name>/, and its classes.jar + libs/*.jar into target/classes;
//  3. runs aapt (v1) over src/main/res and every AAR's res/ into target/resources.ap_ (Robolectric's binary
//     resources) and the app's R.java (final ids) into target/generated-sources/r;
//  4. writes each AAR package's R.java there too, holding only the symbols of the AAR's R.txt, with the app's ids.
// When the set of AARs changes, target/aar and target/classes are wiped first; while it is the same and
// target/resources.ap_ is newer than src/main/res, src/main/assets and the manifest, nothing is done.
// Usage: java -cp <jetifier-processor and its deps> tools/Aars.java target/aars.txt target
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

public class Aars {
  static final String FRAMEWORK = System.getProperty("framework.res", "/usr/share/android-framework-res/framework-res.apk");
  static final Path MANIFEST = Path.of("src/main/AndroidManifest.xml"), RES = Path.of("src/main/res"), ASSETS = Path.of("src/main/assets");

  public static void main(String[] args) throws Exception {
    Path target = Path.of(args[1]);
    Path exploded = target.resolve("aar"), classes = target.resolve("classes"), gen = target.resolve("generated-sources/r");
    Path apk = target.resolve("resources.ap_"), record = exploded.resolve("aars.txt");
    List<Path> aars = new ArrayList<>();
    for (String s : Files.readString(Path.of(args[0])).trim().split(File.pathSeparator)) if (!s.isEmpty()) aars.add(Path.of(s));
    Collections.sort(aars);
    String listing = aars.toString();
    if (!Files.exists(record) || !Files.readString(record).equals(listing)) {
      deleteTree(exploded);
      deleteTree(classes);
    } else if (Files.exists(apk) && Files.exists(gen)) {
      long built = Files.getLastModifiedTime(apk).toMillis();
      boolean stale = false;
      for (Path p : List.of(MANIFEST, RES, ASSETS)) for (Path file : walk(p)) stale |= Files.getLastModifiedTime(file).toMillis() > built;
      if (!stale) { System.out.println("resources up to date"); return; }
    }

    // 1 + 2: unpack (and jetify) the AARs not unpacked yet
    Set<String> defined = new HashSet<>();
    Map<Path, Set<String>> refs = new HashMap<>();
    Processor jetifier = null;
    for (Path aar : aars) {
      Path dir = dirFor(exploded, aar);
      if (Files.isDirectory(dir)) continue;
      if (refs.isEmpty()) for (Path a : aars) refs.put(a, supportRefs(a, defined));
      if (!defined.containsAll(refs.get(aar))) {
        if (jetifier == null) jetifier = newJetifier();
        Path out = Files.createDirectories(exploded).resolve(dir.getFileName() + "-jetified.aar");
        jetifier.transform2(Set.of(new FileMapping(aar.toFile(), out.toFile())), true, false);
        System.out.println("jetified " + aar.getFileName());
        aar = out;
      }
      unzip(aar, dir);
      for (Path jar : jars(dir)) unzip(jar, classes);
      fixForAaptV1(dir.resolve("res"));
    }
    Files.createDirectories(exploded);
    Files.writeString(record, listing);

    // 3: aapt
    String appPackage = packageOf(MANIFEST);
    Map<String, Path> libraries = new TreeMap<>(); // AAR package -> its R.txt
    Set<String> fullR = new TreeSet<>();           // AAR packages without R.txt get a full copy of the app's R
    List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
        "-M", MANIFEST.toString(), "-S", RES.toString(), "-I", FRAMEWORK,
        "-J", gen.toString(), "--output-text-symbols", target.toString(), "-F", apk.toString()));
    for (Path aar : aars) {
      Path dir = dirFor(exploded, aar);
      if (Files.isDirectory(dir.resolve("res"))) { cmd.add("-S"); cmd.add(dir.resolve("res").toString()); }
      String pkg = packageOf(dir.resolve("AndroidManifest.xml"));
      if (pkg.equals(appPackage)) continue;
      if (Files.exists(dir.resolve("R.txt"))) libraries.putIfAbsent(pkg, dir.resolve("R.txt")); else fullR.add(pkg);
    }
    if (!fullR.isEmpty()) { cmd.add("--extra-packages"); cmd.add(String.join(":", fullR)); }
    if (Files.isDirectory(ASSETS)) { cmd.add("-A"); cmd.add(ASSETS.toString()); }
    deleteTree(gen);
    Files.createDirectories(gen);
    int rc = new ProcessBuilder(cmd).inheritIO().start().waitFor();
    if (rc != 0) { System.err.println("aapt failed (" + rc + ")"); System.exit(rc); }

    // 4: library R classes from their R.txt, with the ids aapt gave the app
    Map<String, String> ids = new HashMap<>();
    for (String[] s : symbols(target.resolve("R.txt"))) ids.put(s[1] + " " + s[2], s[3]);
    for (Map.Entry<String, Path> lib : libraries.entrySet()) {
      Map<String, StringBuilder> types = new TreeMap<>();
      int missing = 0;
      for (String[] s : symbols(lib.getValue())) {
        String value = ids.get(s[1] + " " + s[2]);
        if (value == null) { missing++; value = s[3]; }
        types.computeIfAbsent(s[1], t -> new StringBuilder()).append("    public static final ")
            .append(s[0]).append(' ').append(s[2]).append(" = ").append(value).append(";\n");
      }
      StringBuilder java = new StringBuilder("package " + lib.getKey() + ";\n\npublic final class R {\n");
      types.forEach((type, fields) -> java.append("  public static final class ").append(type).append(" {\n").append(fields).append("  }\n"));
      if (missing > 0) System.out.println("warning: " + missing + " symbols of " + lib.getValue() + " are not in the app's resources");
      Path file = gen.resolve(lib.getKey().replace('.', '/')).resolve("R.java");
      Files.createDirectories(file.getParent());
      Files.writeString(file, java.append("}\n"));
    }
  }

  // <local repository>/.../<group's last part>/<artifactId>/<version>/<artifactId>-<version>.aar -> <group's last part>.<artifactId>-<version>
  static Path dirFor(Path exploded, Path aar) {
    return exploded.resolve(aar.getParent().getParent().getParent().getFileName() + "." + aar.getFileName().toString().replaceAll("\\.aar$", ""));
  }

  // R.txt lines: "int attr name 0x7f010000" or "int[] styleable Name { 0x7f010000, ... }"
  static List<String[]> symbols(Path rTxt) throws IOException {
    List<String[]> out = new ArrayList<>();
    for (String line : Files.readAllLines(rTxt)) {
      String[] s = line.trim().split(" ", 4);
      if (s.length == 4) out.add(s);
    }
    return out;
  }

  @SuppressWarnings("deprecation")
  static Processor newJetifier() {
    return Processor.Companion.createProcessor3(ConfigParser.INSTANCE.loadDefaultConfig(), false, false, true, false, false, null);
  }

  static String packageOf(Path manifest) throws IOException {
    Matcher m = Pattern.compile("\\spackage=\"([^\"]+)\"").matcher(Files.readString(manifest));
    if (!m.find()) throw new IllegalStateException("no package in " + manifest);
    return m.group(1);
  }

  // Records the android/support classes that the AAR's classes.jar defines; returns those it refers to.
  static Set<String> supportRefs(Path aar, Set<String> defined) throws IOException {
    Set<String> used = new HashSet<>();
    Pattern ref = Pattern.compile("android/support/[\\w/$]+");
    try (ZipInputStream z = new ZipInputStream(Files.newInputStream(aar))) {
      for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
        if (!e.getName().equals("classes.jar")) continue;
        ZipInputStream c = new ZipInputStream(z);
        for (ZipEntry f; (f = c.getNextEntry()) != null; ) {
          defined.add(f.getName().replaceAll("\\.class$", ""));
          Matcher m = ref.matcher(new String(c.readAllBytes(), StandardCharsets.ISO_8859_1));
          while (m.find()) used.add(m.group());
        }
      }
    }
    return used;
  }

  // Makes AAR resources written for aapt2 acceptable to aapt v1:
  //  - <attr name="android:x" format="..."/> inside <declare-styleable> is rejected by aapt v1: drop the format;
  //  - aapt v1 knows no <id name="x"/> in values: write <item type="id" name="x"/>;
  //  - aapt v1 needs "@+id/x" where a layout refers to an id declared further down: write every "@id/" as "@+id/".
  static void fixForAaptV1(Path res) throws IOException {
    for (Path file : walk(res)) {
      if (!file.toString().endsWith(".xml")) continue;
      String text = Files.readString(file), fixed;
      if (file.getParent().getFileName().toString().startsWith("values")) {
        fixed = text.replaceAll("<attr format=\"[^\"]*\" name=\"android:", "<attr name=\"android:")
            .replaceAll("(<attr name=\"android:[^\"]*\") format=\"[^\"]*\"", "$1")
            .replace("<id name=", "<item type=\"id\" name=");
      } else {
        fixed = text.replace("\"@id/", "\"@+id/");
      }
      if (!fixed.equals(text)) Files.writeString(file, fixed);
    }
  }

  static List<Path> jars(Path dir) throws IOException {
    List<Path> jars = new ArrayList<>(list(dir.resolve("libs"), ".jar"));
    if (Files.exists(dir.resolve("classes.jar"))) jars.add(0, dir.resolve("classes.jar"));
    return jars;
  }

  static List<Path> list(Path dir, String suffix) throws IOException {
    if (!Files.isDirectory(dir)) return List.of();
    try (Stream<Path> s = Files.list(dir)) { return s.filter(p -> p.toString().endsWith(suffix)).sorted().collect(Collectors.toList()); }
  }

  static List<Path> walk(Path p) throws IOException {
    if (!Files.exists(p)) return List.of();
    try (Stream<Path> s = Files.walk(p)) { return s.filter(Files::isRegularFile).collect(Collectors.toList()); }
  }

  static void deleteTree(Path p) throws IOException {
    if (!Files.exists(p)) return;
    try (Stream<Path> s = Files.walk(p)) {
      for (Path file : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(file);
    }
  }

  static void unzip(Path zip, Path to) throws IOException {
    try (ZipInputStream z = new ZipInputStream(Files.newInputStream(zip))) {
      for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
        Path p = to.resolve(e.getName()).normalize();
        if (!p.startsWith(to) || e.getName().equals("META-INF/MANIFEST.MF")) continue;
        if (e.isDirectory()) { Files.createDirectories(p); continue; }
        Files.createDirectories(p.getParent());
        Files.copy(z, p, StandardCopyOption.REPLACE_EXISTING);
      }
    }
  }
}
