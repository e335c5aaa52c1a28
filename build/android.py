#!/usr/bin/env python3
"""Run by Maven at generate-sources, from the project root. Unpacks each AAR fetched into
target/aar-files/<group> to target/aar/<group>/<artifact> and its classes.jar and libs/*.jar into
target/classes (the class path of kotlinc, javac and surefire). Then packages the app's resources
with every AAR's through Debian's aapt: R classes for the app and each library package in
target/generated-sources/r, and target/rallevo.ap_ for Robolectric.

That aapt knows API 29 only, so each AAR's res/ is first copied to target/aar-res and adapted:
<id name="x"/> becomes <item type="id" name="x"/>; framework attributes that API 29 does not make
public are dropped (from declare-styleables, styles and XML attributes); newer system colours
become a grey of their tone (others transparent) and the widget corner radius 0dp."""
import os, re, shutil, subprocess, sys, zipfile

FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
FILES = 'target/aar-files'
AAR = 'target/aar'
CLASSES = 'target/classes'
OUT = 'target/aar-res'
R_DIR = 'target/generated-sources/r'
APK = 'target/rallevo.ap_'


def public_framework_names():
    dump = subprocess.run(['aapt', 'dump', 'resources', FRAMEWORK], capture_output=True, text=True).stdout
    names = {}
    for kind, name, flags in re.findall(r'spec resource 0x\w+ android:(\w+)/(\w+): flags=(0x\w+)', dump):
        if int(flags, 16) & 0x40000000:
            names.setdefault(kind, set()).add(name)
    return names


PUBLIC = public_framework_names()


def known(kind, name):
    return name in PUBLIC.get(kind, ())


def colour(match):
    name = match.group(1)
    if known('color', name):
        return match.group(0)
    tone = re.match(r'system_(?:accent|neutral)\d?_(\d+)$', name)
    if tone:
        level = 255 - min(int(tone.group(1)), 1000) * 255 // 1000
        return '#FF%02X%02X%02X' % (level, level, level)
    return '#00000000'


def adapt_values(text):
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<id name="([^"]+)">\s*</id>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'\s*<attr name="android:(\w+)"\s*/>',
                  lambda m: m.group(0) if known('attr', m.group(1)) else '', text)
    text = re.sub(r'\s*<item name="android:(\w+)">.*?</item>',
                  lambda m: m.group(0) if known('attr', m.group(1)) else '', text, flags=re.S)
    return text


def adapt_xml(text):
    return re.sub(r'\s+android:(\w+)="[^"]*"',
                  lambda m: m.group(0) if known('attr', m.group(1)) else '', text)


def adapt(path, values):
    with open(path, encoding='utf-8') as f:
        text = f.read()
    text = re.sub(r'@android:color/(\w+)', colour, text)
    text = text.replace('@android:dimen/system_app_widget_background_radius', '0dp')
    text = adapt_values(text) if values else adapt_xml(text)
    with open(path, 'w', encoding='utf-8') as f:
        f.write(text)


def unpack():
    for group in sorted(os.listdir(FILES)):
        for name in sorted(os.listdir(os.path.join(FILES, group))):
            artifact = re.sub(r'-[0-9][^-]*(-[0-9a-z]+)?\.aar$', '', name)
            base = os.path.join(AAR, group, artifact)
            stamp = os.path.join(base, '.' + name)
            if os.path.exists(stamp):
                continue
            shutil.rmtree(base, ignore_errors=True)
            with zipfile.ZipFile(os.path.join(FILES, group, name)) as aar:
                aar.extractall(base)
            if group != 'androidx.test':
                jars = [os.path.join(base, 'classes.jar')] if os.path.exists(os.path.join(base, 'classes.jar')) else []
                libs = os.path.join(base, 'libs')
                if os.path.isdir(libs):
                    jars += [os.path.join(libs, jar) for jar in os.listdir(libs) if jar.endswith('.jar')]
                for jar in jars:
                    with zipfile.ZipFile(jar) as classes:
                        classes.extractall(CLASSES)
            open(stamp, 'w').close()


def main():
    unpack()
    if os.path.isdir(OUT):
        shutil.rmtree(OUT)
    res_dirs, packages = [], []
    for group in sorted(os.listdir(AAR)):
        for artifact in sorted(os.listdir(os.path.join(AAR, group))):
            base = os.path.join(AAR, group, artifact)
            manifest = os.path.join(base, 'AndroidManifest.xml')
            r_txt = os.path.join(base, 'R.txt')
            if not os.path.exists(manifest) or not os.path.exists(r_txt) or os.path.getsize(r_txt) == 0:
                continue
            with open(manifest, encoding='utf-8') as f:
                packages.append(re.search(r'package="([^"]+)"', f.read()).group(1))
            res = os.path.join(base, 'res')
            if not os.path.isdir(res):
                continue
            copy = os.path.join(OUT, group, artifact)
            shutil.copytree(res, copy)
            for folder in os.listdir(copy):
                for name in os.listdir(os.path.join(copy, folder)):
                    if name.endswith('.xml'):
                        adapt(os.path.join(copy, folder, name), folder.startswith('values'))
            res_dirs.append(copy)
    os.makedirs(R_DIR, exist_ok=True)
    command = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
               '-M', 'src/main/AndroidManifest.xml', '-S', 'src/main/res']
    for res in res_dirs:
        command += ['-S', res]
    command += ['-I', FRAMEWORK, '--custom-package', 'app.rallevo.android',
                '--extra-packages', ':'.join(sorted(set(packages))), '-J', R_DIR, '-F', APK]
    run = subprocess.run(command, capture_output=True, text=True)
    if run.returncode != 0:
        sys.stderr.write(run.stdout + run.stderr)
        sys.exit(run.returncode)
    # Dropping core's android:lStar drops the field its code reads: give it lStar's value.
    core_r = os.path.join(R_DIR, 'androidx', 'core', 'R.java')
    with open(core_r, encoding='utf-8') as f:
        text = f.read()
    if 'ColorStateListItem_android_lStar' not in text:
        value = re.search(r'int ColorStateListItem_lStar\s*=\s*(\d+);', text).group(1)
        text = text.replace('public static final int ColorStateListItem_lStar',
                            'public static final int ColorStateListItem_android_lStar = %s;\n'
                            '        public static final int ColorStateListItem_lStar' % value, 1)
        with open(core_r, 'w', encoding='utf-8') as f:
            f.write(text)


main()
