#!/usr/bin/env python3
"""Android resource step of the Maven build (run by exec-maven-plugin in generate-sources).

Usage: python3 build/resources.py MIN_SDK TARGET_SDK BUILD_DIR, from the project root, after copy-dependencies has
put the AARs in BUILD_DIR/aars (target/ below stands for BUILD_DIR). It
  1. unpacks each AAR into target/aar/<name>/ and its classes.jar (and libs/*.jar) into target/classes (those only
     the tests use, from target/test-aars, into target/test-classes);
  2. rewrites the three things in the AARs' resources that Debian's aapt v1 rejects;
  3. links src/main/res with every AAR's res into target/resources.ap_ and the R classes of the app and of
     com.tornedor.uicomponent (target/generated-sources/r), and writes a small R for each AAR package from its
     R.txt, with the ids aapt gave;
  4. writes com/android/tools/test_config.properties so that Robolectric finds the manifest and the resources.
"""
import glob
import os
import re
import subprocess
import sys
import zipfile

MIN_SDK, TARGET_SDK, TARGET = sys.argv[1], sys.argv[2], sys.argv[3]
MANIFEST = 'src/main/AndroidManifest.xml'
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
GEN = os.path.join(TARGET, 'generated-sources', 'r')
CLASSES = os.path.join(TARGET, 'classes')
TEST_CLASSES = os.path.join(TARGET, 'test-classes')
EXTRA_PACKAGES = ['com.tornedor.uicomponent']


def unpack(aar, classes):
    name = os.path.basename(aar)[:-4]
    out = os.path.join(TARGET, 'aar', name)
    stamp = os.path.join(out, '.unpacked')
    if os.path.exists(stamp):
        return out
    with zipfile.ZipFile(aar) as z:
        z.extractall(out)
    for jar in [os.path.join(out, 'classes.jar')] + glob.glob(os.path.join(out, 'libs', '*.jar')):
        if os.path.exists(jar):
            with zipfile.ZipFile(jar) as z:
                for entry in z.namelist():
                    if entry.endswith('/') or entry.upper().startswith('META-INF/MANIFEST') \
                            or re.match(r'META-INF/[^/]+\.(SF|RSA|DSA)$', entry):
                        continue
                    z.extract(entry, classes)
    fix_res(os.path.join(out, 'res'))
    open(stamp, 'w').close()
    return out


def fix_res(res):
    for path in glob.glob(os.path.join(res, '*', '*.xml')):
        with open(path, encoding='utf-8') as f:
            text = f.read()
        if os.path.basename(os.path.dirname(path)).startswith('values'):
            new = re.sub(r'<id\s+name=', '<item type="id" name=', text)
            new = re.sub(r'<attr\b[^>]*name="android:[^>]*>',
                         lambda m: re.sub(r'\s+format="[^"]*"', '', m.group(0)), new)
        else:
            new = text.replace('"@id/', '"@+id/')
        if new != text:
            with open(path, 'w', encoding='utf-8') as f:
                f.write(new)


def symbols(path):
    """R.txt lines: 'int[] styleable Name { ... }' or 'int type name 0x7f...'."""
    out = {}
    with open(path, encoding='utf-8') as f:
        for line in f:
            parts = line.split(' ', 3)
            if len(parts) == 4:
                out[(parts[1], parts[2])] = (parts[0], parts[3].strip())
    return out


def package_of(manifest):
    with open(manifest, encoding='utf-8') as f:
        return re.search(r'package="([^"]+)"', f.read()).group(1)


def write_library_r(package, names, ids):
    lines = ['package %s;' % package, '', 'public final class R {']
    by_type = {}
    for (kind, name) in sorted(names):
        if (kind, name) in ids:
            by_type.setdefault(kind, []).append((name, ids[(kind, name)]))
    for kind, entries in sorted(by_type.items()):
        lines.append('  public static final class %s {' % kind)
        for name, (java_type, value) in entries:
            lines.append('    public static %s %s = %s;' % (java_type, name, value))
        lines.append('  }')
    lines.append('}')
    folder = os.path.join(GEN, *package.split('.'))
    os.makedirs(folder, exist_ok=True)
    with open(os.path.join(folder, 'R.java'), 'w', encoding='utf-8') as f:
        f.write('\n'.join(lines) + '\n')


def main():
    os.makedirs(CLASSES, exist_ok=True)
    libraries = [unpack(a, CLASSES) for a in sorted(glob.glob(os.path.join(TARGET, 'aars', '*.aar')))]
    main_names = {os.path.basename(a) for a in glob.glob(os.path.join(TARGET, 'aars', '*.aar'))}
    for aar in sorted(glob.glob(os.path.join(TARGET, 'test-aars', '*.aar'))):
        if os.path.basename(aar) not in main_names:
            unpack(aar, TEST_CLASSES)
    res_dirs = [os.path.join(lib, 'res') for lib in libraries if os.path.isdir(os.path.join(lib, 'res'))]
    symbols_dir = os.path.join(TARGET, 'r-txt')
    os.makedirs(GEN, exist_ok=True)
    os.makedirs(symbols_dir, exist_ok=True)
    command = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
               '--min-sdk-version', MIN_SDK, '--target-sdk-version', TARGET_SDK,
               '-M', MANIFEST, '-I', FRAMEWORK, '-S', 'src/main/res']
    for res in res_dirs:
        command += ['-S', res]
    if os.path.isdir('src/main/assets'):
        command += ['-A', 'src/main/assets']
    command += ['--extra-packages', ':'.join(EXTRA_PACKAGES), '-J', GEN, '--output-text-symbols', symbols_dir,
                '-F', os.path.join(TARGET, 'resources.ap_')]
    subprocess.run(command, check=True)

    ids = symbols(os.path.join(symbols_dir, 'R.txt'))
    app_packages = {package_of(MANIFEST)} | set(EXTRA_PACKAGES)
    by_package = {}
    for lib in libraries:
        r_txt = os.path.join(lib, 'R.txt')
        if os.path.exists(r_txt) and os.path.getsize(r_txt):
            package = package_of(os.path.join(lib, 'AndroidManifest.xml'))
            if package not in app_packages:
                by_package.setdefault(package, set()).update(symbols(r_txt).keys())
    for package, names in by_package.items():
        write_library_r(package, names, ids)

    config = os.path.join(TARGET, 'test-classes', 'com', 'android', 'tools')
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, 'test_config.properties'), 'w', encoding='utf-8') as f:
        f.write('android_merged_manifest=%s\n' % os.path.abspath(MANIFEST))
        f.write('android_resource_apk=%s\n' % os.path.abspath(os.path.join(TARGET, 'resources.ap_')))
        f.write('android_custom_package=%s\n' % package_of(MANIFEST))


if __name__ == '__main__':
    main()
