#!/usr/bin/env python3
"""Android build steps that Maven has no plugin for, run by pom.xml.

resources: unpacks the AARs that copy-dependencies put in target/aar (classes onto the class
           path), filters their res/ for Debian's aapt (API 29), makes R and the compiled
           resources that Robolectric loads, and writes Robolectric's test_config.properties.
kapt-src:  copies src/main/java for kapt, without the committed files that Dagger/Hilt generate.
prune:     drops the copy, and what kapt generated again under a committed path, so the committed
           file is the one compiled.
"""
import os, re, shutil, subprocess, sys, zipfile

BASE = os.path.abspath(sys.argv[2] if len(sys.argv) > 2 else '.')
T = os.path.join(BASE, 'target')
MAIN = os.path.join(BASE, 'src', 'main')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
PACKAGE = 'com.nordabex.engvid'
KAPT_OUT = os.path.join(T, 'generated-sources', 'kapt')
LANGUAGE = re.compile(r'^([a-z]{2,3}|r[A-Z]{2}|b\+.*)$')


def keep_folder(name):
    for q in name.split('-')[1:]:
        if LANGUAGE.match(q) or (re.match(r'^v\d+$', q) and int(q[1:]) >= 30):
            return False
    return True


MACRO = re.compile(r'<macro name="([^"]+)">([^<]*)</macro>')


def inline_macros(text, macros):
    return re.sub(r'@macro/([\w.]+)', lambda m: macros[m.group(1)], MACRO.sub('', text))


def filter_values(text):
    text = re.sub(r'\s*<attr name="android:lStar"\s*/>', '', text)
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<attr format="[^"]*" (name="android:)', r'<attr \1', text)
    text = re.sub(r'(<attr name="android:[^"]+")\s+format="[^"]*"', r'\1', text)
    return re.sub(r'<dimen name="([^"]+)">([\d.]+%)</dimen>',
                  r'<item name="\1" type="dimen" format="fraction">\2</item>', text)


def filter_xml(text):
    return text.replace('"@id/', '"@+id/')


def unpack_classes(aar, dest):
    for name in aar.namelist():
        if name == 'classes.jar' or (name.startswith('libs/') and name.endswith('.jar')):
            with zipfile.ZipFile(aar.open(name)) as jar:
                for entry in jar.namelist():
                    if entry.endswith('.class') or entry.endswith('.kotlin_module'):
                        jar.extract(entry, dest)


def resources():
    res_root = os.path.join(T, 'aar-res')
    # Hilt generates nothing while it sees an earlier build's classes: every build starts empty.
    for folder in (res_root, os.path.join(T, 'classes'), os.path.join(T, 'test-classes')):
        shutil.rmtree(folder, ignore_errors=True)
    library_packages, sources, macros = [], [], {}
    aars = [os.path.join(T, 'aar', file) for file in sorted(os.listdir(os.path.join(T, 'aar')))]
    for path in aars:
        with zipfile.ZipFile(path) as aar:
            for name in aar.namelist():
                if name.startswith('res/values') and name.endswith('.xml'):
                    macros.update(MACRO.findall(aar.read(name).decode()))
    for path in aars:
        file = os.path.basename(path)
        with zipfile.ZipFile(path) as aar:
            test_only = file.startswith('androidx.test')
            unpack_classes(aar, os.path.join(T, 'test-classes' if test_only else 'classes'))
            manifest = aar.read('AndroidManifest.xml').decode()
            library_packages.append(re.search(r'package="([^"]+)"', manifest).group(1))
            folder = os.path.join(res_root, file[:-4])
            for name in aar.namelist():
                parts = name.split('/')
                if parts[0] != 'res' or len(parts) != 3 or not parts[2] or not keep_folder(parts[1]):
                    continue
                data = aar.read(name)
                if name.endswith('.xml'):
                    text = inline_macros(data.decode(), macros)
                    data = (filter_values(text) if parts[1].startswith('values')
                            else filter_xml(text)).encode()
                os.makedirs(os.path.join(folder, parts[1]), exist_ok=True)
                with open(os.path.join(folder, parts[1], parts[2]), 'wb') as out:
                    out.write(data)
            if os.path.isdir(folder):
                sources += ['-S', folder]
    gen = os.path.join(T, 'generated-sources', 'r')
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    apk = os.path.join(T, 'resources.ap_')
    subprocess.run(['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
                    '--non-constant-id', '-M', os.path.join(MAIN, 'AndroidManifest.xml'),
                    '-S', os.path.join(MAIN, 'res')] + sources +
                   ['-I', FRAMEWORK, '-J', gen, '-F', apk], check=True)
    r_path = os.path.join(gen, *PACKAGE.split('.'), 'R.java')
    with open(r_path) as f:
        r = f.read()
    r = r.replace('public static final class', 'public static class')
    # android:lStar is not in the API 29 framework: its styleable index reads the library's lStar.
    r = re.sub(r'(public static int ColorStateListItem_lStar = (\d+);)',
               r'\1\n        public static int ColorStateListItem_android_lStar = \2;', r)
    with open(r_path, 'w') as f:
        f.write(r)
    kinds = re.findall(r'public static class (\w+) \{', r)
    for package in sorted(set(library_packages) - {PACKAGE}):
        folder = os.path.join(gen, *package.split('.'))
        os.makedirs(folder, exist_ok=True)
        inner = ''.join(f'  public static class {k} extends {PACKAGE}.R.{k} {{}}\n' for k in kinds)
        with open(os.path.join(folder, 'R.java'), 'w') as f:
            f.write(f'package {package};\n\npublic final class R {{\n{inner}}}\n')
    config = os.path.join(T, 'test-classes', 'com', 'android', 'tools')
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, 'test_config.properties'), 'w') as f:
        f.write(f'android_merged_manifest={os.path.join(MAIN, "AndroidManifest.xml")}\n'
                f'android_resource_apk={apk}\nandroid_custom_package={PACKAGE}\n')


def committed_generated(relative):
    return relative.endswith('.java') and '/databinding/' not in relative


def kapt_src():
    copy = os.path.join(T, 'kapt-src')
    for folder in (copy, KAPT_OUT, os.path.join(T, 'kapt-classes'), os.path.join(T, 'kaptStubs')):
        shutil.rmtree(folder, ignore_errors=True)
    source = os.path.join(MAIN, 'java')
    shutil.copytree(source, copy, ignore=lambda d, names: [
        n for n in names if committed_generated(os.path.relpath(os.path.join(d, n), source))])


def prune():
    shutil.rmtree(os.path.join(T, 'kapt-src'))
    source = os.path.join(MAIN, 'java')
    for root, _, names in os.walk(KAPT_OUT):
        for name in names:
            path = os.path.join(root, name)
            relative = os.path.relpath(path, os.path.join(KAPT_OUT, 'compile'))
            if os.path.exists(os.path.join(source, relative)):
                os.remove(path)


{'resources': resources, 'kapt-src': kapt_src, 'prune': prune}[sys.argv[1]]()
