#!/usr/bin/env python3
"""Build step run by Maven (generate-sources), from the project root.

1. Unzips the classes of every AAR (target/aars, copied there by maven-dependency-plugin) into
   target/classes, so they are on the compile and test class paths.
2. Copies each AAR's res into target/aar-res, mended where Debian's aapt (API 29) can't read it.
3. Runs aapt on src/main/res plus the libraries' res: target/res.apk and the app's R.java; each
   library package gets a small R whose nested classes extend the app's.
4. Copies src/main/java into target/src-main, less the files named in excluded-files.txt.
5. Writes Robolectric's test_config.properties.
"""
import glob, os, re, shutil, subprocess, zipfile

APP = "com.welrovex.novelvideos"
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
T = "target"


def extract_classes(aar, name):
    stamp = f"{T}/aar-classes/{name}.done"
    if os.path.exists(stamp):
        return
    with zipfile.ZipFile(aar) as z:
        jars = [n for n in z.namelist() if n == "classes.jar" or (n.startswith("libs/") and n.endswith(".jar"))]
        for j in jars:
            tmp = f"{T}/aar-classes/{name}-{os.path.basename(j)}"
            os.makedirs(os.path.dirname(tmp), exist_ok=True)
            with open(tmp, "wb") as f:
                f.write(z.read(j))
            with zipfile.ZipFile(tmp) as cj:
                for n in cj.namelist():
                    if n.endswith("/") or n == "module-info.class" or re.match(r"META-INF/.*\.(SF|RSA|DSA|MF)$", n):
                        continue
                    if n.startswith("META-INF/versions/"):
                        continue
                    cj.extract(n, f"{T}/classes")
    open(stamp, "w").close()


def patch_values(text):
    text = re.sub(r"<id name=\"([^\"]+)\"\s*/>", r'<item type="id" name="\1"/>', text)
    text = re.sub(r"<id name=\"([^\"]+)\"\s*>\s*</id>", r'<item type="id" name="\1"/>', text)
    text = re.sub(r"(<attr name=\"android:[^\"]+\")\s+format=\"[^\"]*\"", r"\1", text)
    text = re.sub(r"<attr format=\"[^\"]*\" (name=\"android:[^\"]+\")", r"<attr \1", text)
    text = re.sub(r"\s*<attr name=\"android:lStar\"\s*/>", "", text)
    text = re.sub(r"<dimen name=\"([^\"]+)\">(-?[0-9.]+)%</dimen>",
                  r'<item name="\1" type="fraction" format="fraction">\2%</item>', text)
    return text


def copy_res(aar, name):
    dest = f"{T}/aar-res/{name}"
    with zipfile.ZipFile(aar) as z:
        names = [n for n in z.namelist() if n.startswith("res/") and not n.endswith("/")]
        pkg = re.search(rb'package="([^"]+)"', z.read("AndroidManifest.xml")).group(1).decode()
        if not names:
            return None, pkg
        if os.path.isdir(dest):
            return f"{dest}/res", pkg
        macros, fractions = {}, set()
        for n in names:
            if n.startswith("res/values") and n.endswith(".xml"):
                for m in re.finditer(rb'<macro name="([^"]+)">([^<]*)</macro>', z.read(n)):
                    macros[m.group(1).decode()] = m.group(2).decode()
                for m in re.finditer(rb'<dimen name="([^"]+)">-?[0-9.]+%</dimen>', z.read(n)):
                    fractions.add(m.group(1).decode())
        for n in names:
            folder = n.split("/")[1]
            if re.search(r"-v(3[0-9])\b", folder):
                continue
            data = z.read(n)
            out = f"{dest}/{n}"
            os.makedirs(os.path.dirname(out), exist_ok=True)
            if n.endswith(".xml"):
                text = data.decode("utf-8")
                text = re.sub(r"@macro/([A-Za-z0-9_.]+)", lambda m: macros.get(m.group(1), m.group(0)), text)
                text = re.sub(r"\s*<macro name=\"[^\"]+\">[^<]*</macro>", "", text)
                text = re.sub(r"\s+android:lStar=\"[^\"]*\"", "", text)
                text = re.sub(r"@dimen/([A-Za-z0-9_.]+)\b",
                              lambda m: ("@fraction/" if m.group(1) in fractions else "@dimen/") + m.group(1), text)
                if folder.startswith("values"):
                    text = patch_values(text)
                else:
                    text = text.replace('"@id/', '"@+id/')
                data = text.encode("utf-8")
            with open(out, "wb") as f:
                f.write(data)
    return f"{dest}/res", pkg


def main():
    os.makedirs(f"{T}/classes", exist_ok=True)
    res_dirs, packages = [], set()
    for aar in sorted(glob.glob(f"{T}/aars/*.aar")):
        name = os.path.basename(aar)[:-4]
        extract_classes(aar, name)
        res, pkg = copy_res(aar, name)
        packages.add(pkg)
        if res:
            res_dirs.append(res)

    gen = f"{T}/generated-sources/r"
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "-M", "src/main/AndroidManifest.xml", "-I", FRAMEWORK, "-S", "src/main/res"]
    for r in res_dirs:
        cmd += ["-S", r]
    cmd += ["-J", gen, "-F", f"{T}/res.apk"]
    subprocess.run(cmd, check=True)

    r_path = f"{gen}/{APP.replace('.', '/')}/R.java"
    r_text = open(r_path).read().replace("public static final class", "public static class")
    open(r_path, "w").write(r_text)
    nested = re.findall(r"public static class (\w+) \{", r_text)
    for pkg in sorted(packages | {"com.free.baselib", "com.js.player"}):
        if pkg == APP:
            continue
        body = "".join(f"  public static class {c} extends {APP}.R.{c} {{{extra(pkg, c, r_text)}}}\n" for c in nested)
        path = f"{gen}/{pkg.replace('.', '/')}/R.java"
        os.makedirs(os.path.dirname(path), exist_ok=True)
        open(path, "w").write(f"package {pkg};\n\npublic final class R {{\n{body}}}\n")

    src = f"{T}/src-main"
    shutil.rmtree(src, ignore_errors=True)
    shutil.copytree("src/main/java", src)
    for line in open("excluded-files.txt"):
        path = line.split("#")[0].strip()
        if path and os.path.exists(f"{src}/{path}"):
            os.remove(f"{src}/{path}")

    cfg = f"{T}/test-classes/com/android/tools"
    os.makedirs(cfg, exist_ok=True)
    base = os.path.abspath(".")
    with open(f"{cfg}/test_config.properties", "w") as f:
        f.write(f"android_resource_apk={base}/{T}/res.apk\n"
                f"android_merged_manifest={base}/src/main/AndroidManifest.xml\n"
                f"android_custom_package={APP}\n")


def extra(pkg, cls, r_text):
    # core reads ColorStateListItem_android_lStar, an API 31 attribute that aapt 29 can't hold.
    if pkg == "androidx.core" and cls == "styleable" and "ColorStateListItem_lStar" in r_text:
        return " public static final int ColorStateListItem_android_lStar = ColorStateListItem_lStar; "
    return ""


if __name__ == "__main__":
    main()
