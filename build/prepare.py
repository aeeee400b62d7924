#!/usr/bin/env python3
"""Android steps of the Maven build (run by exec-maven-plugin in generate-sources).

1. Copies src/main/java to target/build-src, leaving out every file named in not-built.txt.
2. Unpacks the AARs that maven-dependency-plugin copied: classes.jar and libs/*.jar into target/classes
   (test-only AARs into target/test-classes), res/ into target/aar/<name>/res, rewritten where Debian's aapt v1
   rejects aapt2-era syntax.
3. Runs aapt: R.java, R.txt and target/resources.ap_. Framework names that API 29's framework-res.apk lacks are
   put in a small extra "android" package with their real ids, read from android-all's android.R classes.
4. Writes the R classes of the libraries (from each AAR's R.txt, and build/r-packages.txt for the project's own
   library packages), BuildConfig, and the test_config.properties that Robolectric's binary resource mode reads.
"""
import argparse, glob, hashlib, json, os, re, shutil, subprocess, sys, zipfile

FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
APP_PACKAGE = "com.daltano.android.b2b2c"

ap = argparse.ArgumentParser()
ap.add_argument("--basedir", required=True)
ap.add_argument("--android-all", required=True)
ap.add_argument("--version-name", default="1.0.0")
ap.add_argument("--version-code", default="1")
args = ap.parse_args()

base = os.path.abspath(args.basedir)
target = os.path.join(base, "target")
gen = os.path.join(target, "generated-sources", "android")
classes = os.path.join(target, "classes")
test_classes = os.path.join(target, "test-classes")
for d in (gen, classes, test_classes):
    os.makedirs(d, exist_ok=True)


def write_if_changed(path, text):
    data = text.encode("utf-8") if isinstance(text, str) else text
    if os.path.exists(path):
        with open(path, "rb") as f:
            if f.read() == data:
                return
    os.makedirs(os.path.dirname(path), exist_ok=True)
    with open(path, "wb") as f:
        f.write(data)


# 1. sources minus not-built.txt ------------------------------------------------------------------------------
def copy_sources():
    src = os.path.join(base, "src", "main", "java")
    out = os.path.join(target, "build-src")
    left_out = set()
    with open(os.path.join(base, "not-built.txt"), encoding="utf-8") as f:
        for line in f:
            line = line.strip()
            if line and not line.startswith("#"):
                left_out.add(line)
    # STREET_INCLUDE=prefix,prefix builds listed files under those prefixes anyway (for work on a part
    # whose files can only come off the list together).
    prefixes = [p for p in os.environ.get("STREET_INCLUDE", "").split(",") if p]
    left_out = {l for l in left_out if not any(l.startswith(p) for p in prefixes)}
    wanted = set()
    for root, _, files in os.walk(src):
        for name in files:
            full = os.path.join(root, name)
            rel = os.path.relpath(full, base).replace(os.sep, "/")
            if rel in left_out or not name.endswith((".java", ".kt")):
                continue
            dest_rel = os.path.relpath(full, src)
            wanted.add(dest_rel)
            with open(full, "rb") as f:
                write_if_changed(os.path.join(out, dest_rel), f.read())
    for root, _, files in os.walk(out):
        for name in files:
            full = os.path.join(root, name)
            if os.path.relpath(full, out) not in wanted:
                os.remove(full)


# 2. AARs -----------------------------------------------------------------------------------------------------
def fix_values_xml(text):
    text = re.sub(r'<id\s+name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<id\s+name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', text)
    # fraction dimens such as 30%
    text = re.sub(r'<dimen\s+name="([^"]+)"\s*>\s*([0-9.]+%p?)\s*</dimen>',
                  r'<item type="dimen" format="fraction" name="\1">\2</item>', text)

    def styleable(m):
        body = m.group(2)
        seen = set()

        def attr(a):
            name = a.group(1)
            if name in seen:
                return ""
            seen.add(name)
            tag = a.group(0)
            if name.startswith("android:"):
                tag = re.sub(r'\s+format="[^"]*"', "", tag)
            return tag

        body = re.sub(r'<attr\b[^>]*?\bname="([^"]+)"[^>]*?/>', attr, body)
        return m.group(1) + body + m.group(3)

    text = re.sub(r'(<declare-styleable[^>]*>)(.*?)(</declare-styleable>)', styleable, text, flags=re.S)
    return text


def fix_layout_xml(text):
    defined = set()

    def ref(m):
        plus, name = m.group(1), m.group(2)
        if name in defined:
            return m.group(0)
        defined.add(name)
        return '"@+id/%s"' % name

    return re.sub(r'"@(\+?)id/(\w+)"', ref, text)


def fix_res(res_dir):
    macros = {}
    for path in glob.glob(os.path.join(res_dir, "values*", "*.xml")):
        with open(path, encoding="utf-8") as f:
            for name, value in re.findall(r'<macro\s+name="([^"]+)"\s*>(.*?)</macro>', f.read(), re.S):
                macros[name] = value.strip()
    for root, _, files in os.walk(res_dir):
        folder = os.path.basename(root)
        for name in files:
            if not name.endswith(".xml"):
                continue
            path = os.path.join(root, name)
            with open(path, encoding="utf-8") as f:
                text = f.read()
            new = text
            if macros:
                new = re.sub(r'<macro\s+name="[^"]+"\s*>.*?</macro>', "", new, flags=re.S)
                new = re.sub(r'@macro/(\w+)', lambda m: macros.get(m.group(1), m.group(0)), new)
            if folder.startswith("values"):
                new = fix_values_xml(new)
            elif folder.startswith("layout"):
                new = fix_layout_xml(new)
            if new != text:
                with open(path, "w", encoding="utf-8") as f:
                    f.write(new)


def unpack_aars():
    libs = []
    runtime = {os.path.basename(p): p for p in glob.glob(os.path.join(target, "aars", "*.aar"))}
    test_only = {os.path.basename(p): p for p in glob.glob(os.path.join(target, "aars-test", "*.aar"))
                 if os.path.basename(p) not in runtime}
    for name, path in sorted(list(runtime.items()) + list(test_only.items())):
        dest_classes = test_classes if name in test_only else classes
        stem = name[:-4]
        out = os.path.join(target, "aar", stem)
        stamp = os.path.join(out, ".done-" + ("test" if name in test_only else "main"))
        if not os.path.exists(stamp) or not os.path.exists(os.path.join(dest_classes, "META-INF")):
            shutil.rmtree(out, ignore_errors=True)
            os.makedirs(out)
            with zipfile.ZipFile(path) as z:
                z.extractall(out)
            jars = [os.path.join(out, "classes.jar")] + glob.glob(os.path.join(out, "libs", "*.jar"))
            for jar in jars:
                if os.path.exists(jar):
                    with zipfile.ZipFile(jar) as z:
                        for entry in z.namelist():
                            if entry.endswith("/") or (entry.startswith("META-INF/") and not entry.endswith(".kotlin_module")):
                                continue
                            z.extract(entry, dest_classes)
            if os.path.isdir(os.path.join(out, "res")):
                fix_res(os.path.join(out, "res"))
            open(stamp, "w").close()
        package = None
        manifest = os.path.join(out, "AndroidManifest.xml")
        if os.path.exists(manifest):
            with open(manifest, encoding="utf-8") as f:
                m = re.search(r'package="([^"]+)"', f.read())
                package = m.group(1) if m else None
        res = os.path.join(out, "res")
        libs.append({"name": stem, "package": package,
                     "res": res if os.path.isdir(res) and os.listdir(res) else None,
                     "rtxt": os.path.join(out, "R.txt")})
    return libs


# 3. aapt -----------------------------------------------------------------------------------------------------
def android_ids():
    cache = os.path.join(target, "android-r-ids.json")
    if os.path.exists(cache):
        with open(cache) as f:
            return json.load(f)
    ids = {}
    for t in ("attr", "color", "dimen", "drawable", "id", "string", "style", "integer", "bool", "layout"):
        out = subprocess.run(["javap", "-constants", "-classpath", args.android_all, "android.R$" + t],
                             capture_output=True, text=True).stdout
        for name, value in re.findall(r'int (\w+) = (-?\d+);', out):
            ids["%s/%s" % (t, name)] = int(value)
    with open(cache, "w") as f:
        json.dump(ids, f)
    return ids


def extra_framework(missing):
    ids = android_ids()
    d = os.path.join(target, "extra-framework")
    shutil.rmtree(d, ignore_errors=True)
    os.makedirs(os.path.join(d, "res", "values"))
    values, public = [], []
    for key in sorted(missing):
        t, name = key.split("/")
        if key not in ids:
            print("prepare.py: no framework id for " + key, file=sys.stderr)
            continue
        public.append('<public type="%s" name="%s" id="0x%08x"/>' % (t, name, ids[key] & 0xffffffff))
        if t == "attr":
            fmt = {"lStar": "float"}.get(name)
            values.append('<attr name="%s"%s/>' % (name, ' format="%s"' % fmt if fmt else ' format="reference|color|dimension|float|integer|boolean|string|enum|flags|fraction"'))
        elif t == "color":
            values.append('<color name="%s">#ff888888</color>' % name)
        elif t == "dimen":
            values.append('<dimen name="%s">0dp</dimen>' % name)
        elif t == "style":
            values.append('<style name="%s"/>' % name)
        elif t == "string":
            values.append('<string name="%s">%s</string>' % (name, name))
        else:
            values.append('<item type="%s" name="%s"/>' % (t, name))
    with open(os.path.join(d, "res", "values", "values.xml"), "w") as f:
        f.write("<resources>\n%s\n</resources>\n" % "\n".join(values))
    with open(os.path.join(d, "res", "values", "public.xml"), "w") as f:
        f.write("<resources>\n%s\n</resources>\n" % "\n".join(public))
    with open(os.path.join(d, "AndroidManifest.xml"), "w") as f:
        f.write('<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>\n')
    apk = os.path.join(target, "extra-framework.apk")
    subprocess.run(["aapt", "package", "-f", "-x", "-M", os.path.join(d, "AndroidManifest.xml"),
                    "-S", os.path.join(d, "res"), "-I", FRAMEWORK, "-F", apk], check=True)
    return apk


def newer_framework_names(res_dirs):
    """android: names that the resources use and API 29's framework-res.apk lacks."""
    out = subprocess.run(["aapt", "dump", "resources", FRAMEWORK], capture_output=True, text=True).stdout
    present = set(re.findall(r"android:(\w+/\w+):", out))
    used = set()
    for d in res_dirs:
        for root, _, files in os.walk(d):
            for name in files:
                if name.endswith(".xml"):
                    with open(os.path.join(root, name), encoding="utf-8", errors="replace") as f:
                        text = f.read()
                    used.update("%s/%s" % m for m in re.findall(r"@android:(\w+)/(\w+)", text))
                    used.update("attr/" + m for m in re.findall(r"\?android:(?:attr/)?(\w+)", text))
                    used.update("attr/" + m for m in re.findall(r"\bandroid:(\w+)\s*=", text))
                    used.update("attr/" + m for m in re.findall(r'name="android:(\w+)"', text))
    ids = android_ids()
    return {u for u in used if u not in present and u in ids}


def run_aapt(libs):
    rdir = os.path.join(target, "aapt")
    os.makedirs(rdir, exist_ok=True)
    missing_file = os.path.join(target, "extra-framework.json")
    missing = set()
    if os.path.exists(missing_file):
        with open(missing_file) as f:
            missing = set(json.load(f))
    res_dirs = [os.path.join(base, "src", "main", "res")] + [l["res"] for l in libs if l["res"]]
    missing |= newer_framework_names(res_dirs)
    assets = os.path.join(base, "src", "main", "assets")
    for attempt in range(6):
        cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
               "-M", os.path.join(base, "src", "main", "AndroidManifest.xml"), "-I", FRAMEWORK]
        if missing:
            cmd += ["-I", extra_framework(missing)]
        for r in res_dirs:
            cmd += ["-S", r]
        if os.path.isdir(assets):
            cmd += ["-A", assets]
        cmd += ["-J", gen, "--output-text-symbols", rdir, "-F", os.path.join(target, "resources.ap_")]
        p = subprocess.run(cmd, capture_output=True, text=True)
        if p.returncode == 0:
            return os.path.join(rdir, "R.txt")
        found = set()
        for t, n in re.findall(r"@android:(\w+)/(\w+)", p.stderr):
            found.add("%s/%s" % (t, n))
        for n in re.findall(r"attr(?:ibute)? '(?:android:)?(\w+)' in package 'android'|attr 'android:(\w+)'", p.stderr):
            n = n[0] or n[1]
            found.add("attr/" + n)
        for t, n in re.findall(r"No resource found that matches the given name: (\w+) 'android:(\w+)'", p.stderr):
            found.add("%s/%s" % (t, n))
        found -= missing
        if not found:
            sys.stderr.write(p.stderr)
            sys.exit("prepare.py: aapt failed")
        missing |= found
        with open(missing_file, "w") as f:
            json.dump(sorted(missing), f)
    sys.stderr.write(p.stderr)
    sys.exit("prepare.py: aapt kept failing")


# 4. library R classes, BuildConfig, test config ---------------------------------------------------------------
def parse_rtxt(path):
    entries = {}
    with open(path, encoding="utf-8") as f:
        for line in f:
            parts = line.rstrip("\n").split(" ", 3)
            if len(parts) == 4:
                entries[(parts[1], parts[2])] = (parts[0], parts[3])
    return entries


def write_r(package, entries, names=None):
    by_type = {}
    for (t, n), (kind, value) in entries.items():
        if names is not None and (t, n) not in names:
            continue
        by_type.setdefault(t, []).append((n, kind, value))
    out = ["package %s;\n" % package, "public final class R {"]
    for t in sorted(by_type):
        out.append("  public static final class %s {" % t)
        for n, kind, value in sorted(by_type[t]):
            out.append("    public static final %s %s = %s;" % (kind, n, value))
        out.append("  }")
    out.append("}\n")
    write_if_changed(os.path.join(gen, *package.split("."), "R.java"), "\n".join(out))


def library_rs(app_rtxt, libs):
    app = parse_rtxt(app_rtxt)
    done = {APP_PACKAGE}
    for lib in libs:
        pkg = lib["package"]
        if not pkg or pkg in done or not os.path.exists(lib["rtxt"]):
            continue
        names = set(parse_rtxt(lib["rtxt"]).keys())
        if names:
            write_r(pkg, app, names)
            done.add(pkg)
    own = os.path.join(base, "build", "r-packages.txt")
    if os.path.exists(own):
        with open(own) as f:
            for line in f:
                pkg = line.split("#")[0].strip()
                if pkg and pkg not in done:
                    write_r(pkg, app)
                    done.add(pkg)


def build_config():
    write_if_changed(os.path.join(gen, *APP_PACKAGE.split("."), "BuildConfig.java"), """package %s;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
  public static final String APPLICATION_ID = "%s";
  public static final String BUILD_TYPE = "debug";
  public static final int VERSION_CODE = %s;
  public static final String VERSION_NAME = "%s";
}
""" % (APP_PACKAGE, APP_PACKAGE, args.version_code, args.version_name))


def test_config():
    assets = os.path.join(target, "merged-assets")
    os.makedirs(assets, exist_ok=True)
    src_assets = os.path.join(base, "src", "main", "assets")
    if os.path.isdir(src_assets):
        shutil.copytree(src_assets, assets, dirs_exist_ok=True)
    props = "\n".join([
        "android_resource_apk=" + os.path.join(target, "resources.ap_"),
        "android_merged_manifest=" + os.path.join(base, "src", "main", "AndroidManifest.xml"),
        "android_merged_assets=" + assets,
        "android_custom_package=" + APP_PACKAGE, ""])
    write_if_changed(os.path.join(target, "generated-test-resources", "android", "com", "android", "tools",
                                  "test_config.properties"), props)


copy_sources()
libs = unpack_aars()
rtxt = run_aapt(libs)
library_rs(rtxt, libs)
build_config()
test_config()
