"""Build step: unpacks the AAR dependencies, runs aapt over the app's and the libraries' resources,
writes R for the app and for each library package, and the Robolectric test config.

Usage: python3 build/android_resources.py <framework-res.apk>   (run from the project folder by Maven)
"""
import glob
import os
import re
import subprocess
import sys
import zipfile

APP_PACKAGE = "com.prilaria.manager.filedocumentmanager"
TARGET = "target"
CLASSES = os.path.join(TARGET, "classes")
R_DIR = os.path.join(TARGET, "generated-sources", "r")
RESOURCE_APK = os.path.join(TARGET, "resources.ap_")
MANIFEST = os.path.join("src", "main", "AndroidManifest.xml")


def unpack_aar(aar, library_res, library_packages):
    name = os.path.basename(aar)[:-4]
    folder = os.path.join(TARGET, "aar", name)
    with zipfile.ZipFile(aar) as archive:
        archive.extractall(folder)
    jars = [os.path.join(folder, "classes.jar")] + sorted(glob.glob(os.path.join(folder, "libs", "*.jar")))
    for jar in jars:
        if os.path.exists(jar):
            with zipfile.ZipFile(jar) as classes:
                members = [m for m in classes.namelist() if not m.startswith("META-INF/")]
                classes.extractall(CLASSES, members)
    res = os.path.join(folder, "res")
    if os.path.isdir(res) and os.listdir(res):
        library_res.append(res)
    with open(os.path.join(folder, "AndroidManifest.xml"), encoding="utf-8") as manifest:
        package = re.search(r'package="([^"]+)"', manifest.read()).group(1)
    library_packages.add(package)


def write_library_r(package, nested_classes):
    folder = os.path.join(R_DIR, *package.split("."))
    os.makedirs(folder, exist_ok=True)
    body = "".join("    public static class %s extends %s.R.%s {}\n" % (name, APP_PACKAGE, name)
                   for name in nested_classes)
    with open(os.path.join(folder, "R.java"), "w", encoding="utf-8") as out:
        out.write("package %s;\n\npublic final class R {\n%s}\n" % (package, body))


def main():
    framework = sys.argv[1]
    with open(os.path.join(TARGET, "aar-list.txt"), encoding="utf-8") as listing:
        aars = [path for path in listing.read().strip().split(os.pathsep) if path]
    os.makedirs(CLASSES, exist_ok=True)
    library_res = []
    library_packages = set()
    for aar in aars:
        unpack_aar(aar, library_res, library_packages)

    os.makedirs(R_DIR, exist_ok=True)
    command = ["aapt", "package", "-f", "-m", "--auto-add-overlay",
               "-M", MANIFEST, "-I", framework, "-J", R_DIR, "-F", RESOURCE_APK,
               "-S", os.path.join("src", "main", "res")]
    for res in library_res:
        command += ["-S", res]
    subprocess.run(command, check=True)

    app_r = os.path.join(R_DIR, *APP_PACKAGE.split("."), "R.java")
    with open(app_r, encoding="utf-8") as source:
        text = source.read()
    text = text.replace("public static final class", "public static class")
    with open(app_r, "w", encoding="utf-8") as out:
        out.write(text)
    nested_classes = re.findall(r"public static class (\w+)", text)
    for package in library_packages - {APP_PACKAGE}:
        write_library_r(package, nested_classes)

    config_dir = os.path.join(TARGET, "test-classes", "com", "android", "tools")
    os.makedirs(config_dir, exist_ok=True)
    with open(os.path.join(config_dir, "test_config.properties"), "w", encoding="utf-8") as config:
        config.write("android_merged_manifest=%s\n" % os.path.abspath(MANIFEST))
        config.write("android_resource_apk=%s\n" % os.path.abspath(RESOURCE_APK))
        config.write("android_custom_package=%s\n" % APP_PACKAGE)


if __name__ == "__main__":
    main()
