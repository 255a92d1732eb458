#!/usr/bin/env python3
"""Android side of the Maven build: unpacks the AndroidX/Play AARs (classes for javac, res/ for
aapt), runs Debian's aapt once for the app and every library (R classes and the resource package
that Robolectric loads), and writes Robolectric's test_config.properties.
Usage: android.py <project dir> <target dir>"""
import glob, os, re, shutil, subprocess, sys, zipfile

FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
LSTAR = '0x01010647'  # android.R.attr.lStar of android-all; missing from the framework-res.apk


def unpack_classes(aar, out):
    with zipfile.ZipFile(aar) as z:
        for name in z.namelist():
            if name == 'classes.jar' or (name.startswith('libs/') and name.endswith('.jar')):
                path = os.path.join(out, '.jar-tmp.jar')
                with open(path, 'wb') as f:
                    f.write(z.read(name))
                with zipfile.ZipFile(path) as j:
                    for entry in j.namelist():
                        if not entry.startswith('META-INF/') and not entry.endswith('/'):
                            j.extract(entry, out)
                os.remove(path)


def unpack_res(aar, resdir):
    """Extracts res/ of an AAR and returns its package name, or None without resources."""
    with zipfile.ZipFile(aar) as z:
        package = re.search(r'package="([^"]+)"', z.read('AndroidManifest.xml').decode()).group(1)
        names = [n for n in z.namelist() if n.startswith('res/') and not n.endswith('/')]
        if not names:
            return None
        for n in names:
            z.extract(n, resdir)
    for path in glob.glob(os.path.join(resdir, 'res', 'values*', '*.xml')):
        with open(path, encoding='utf-8') as f:
            text = f.read()
        fixed = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
        fixed = fixed.replace('<attr name="android:lStar"/>', '')
        if fixed != text:
            with open(path, 'w', encoding='utf-8') as f:
                f.write(fixed)
    return package


def add_lstar(rfile):
    """Puts android:lStar back into ColorStateListItem, as in the real framework."""
    with open(rfile, encoding='utf-8') as f:
        text = f.read()
    m = re.search(r'(public static final int\[\] ColorStateListItem\s*=\s*\{)([^}]*)(\};)', text)
    if not m or LSTAR in m.group(2):
        return
    old = [v.strip() for v in m.group(2).split(',') if v.strip()]
    new = sorted(old + [LSTAR], key=lambda v: int(v, 16))
    text = text[:m.start(2)] + ' ' + ', '.join(new) + ' ' + text[m.end(2):]

    def renumber(fm):
        return '%s%d;' % (fm.group(1), new.index(old[int(fm.group(2))]))
    text = re.sub(r'(public static final int ColorStateListItem_\w+\s*=\s*)(\d+);', renumber, text)
    decl = 'public static final int ColorStateListItem_android_lStar = %d;' % new.index(LSTAR)
    text = text.replace(m.group(1), decl + '\n        ' + m.group(1), 1)
    with open(rfile, 'w', encoding='utf-8') as f:
        f.write(text)


def main(project, target):
    classes = os.path.join(target, 'classes')
    test_classes = os.path.join(target, 'test-classes')
    gen = os.path.join(target, 'generated-sources', 'aapt')
    for d in (classes, test_classes):
        os.makedirs(d, exist_ok=True)
    shutil.rmtree(gen, ignore_errors=True)
    shutil.rmtree(os.path.join(target, 'aar-res'), ignore_errors=True)
    os.makedirs(gen)
    main_aars = sorted(glob.glob(os.path.join(target, 'aars', 'main', '*.aar')))
    main_names = {os.path.basename(a) for a in main_aars}
    test_aars = [a for a in sorted(glob.glob(os.path.join(target, 'aars', 'test', '*.aar')))
                 if os.path.basename(a) not in main_names]
    res_dirs, packages = [], []
    for aar in main_aars:
        unpack_classes(aar, classes)
        resdir = os.path.join(target, 'aar-res', os.path.basename(aar)[:-4])
        package = unpack_res(aar, resdir)
        if package:
            res_dirs.append(os.path.join(resdir, 'res'))
            if package not in packages:
                packages.append(package)
    for aar in test_aars:
        unpack_classes(aar, test_classes)

    apk = os.path.join(target, 'harpchristwhatsapp.apk')
    manifest = os.path.join(project, 'src', 'main', 'AndroidManifest.xml')
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '-M', manifest, '-I', FRAMEWORK,
           '-J', gen, '-F', apk, '-S', os.path.join(project, 'src', 'main', 'res')]
    assets = os.path.join(project, 'src', 'main', 'assets')
    if os.path.isdir(assets):
        cmd += ['-A', assets]
    for d in res_dirs:
        cmd += ['-S', d]
    cmd += ['--extra-packages', ':'.join(packages)]
    subprocess.run(cmd, check=True)
    for rfile in glob.glob(os.path.join(gen, '**', 'R.java'), recursive=True):
        add_lstar(rfile)

    config = os.path.join(test_classes, 'com', 'android', 'tools')
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, 'test_config.properties'), 'w') as f:
        f.write('android_resource_apk=%s\n' % os.path.abspath(apk))
        f.write('android_merged_manifest=%s\n' % os.path.abspath(manifest))
        f.write('android_custom_package=app.elradex.harpchristwhatsapp\n')


if __name__ == '__main__':
    main(sys.argv[1], sys.argv[2])
