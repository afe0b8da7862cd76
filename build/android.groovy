// Android support for plain Maven modules; run by gmavenplus-plugin:execute in phase "initialize".
//
// 1. AAR class path. Maven puts no AAR on a class path, and Google's POMs name AAR
//    dependencies without <type>aar</type>, so Maven's own resolution of their graph fails.
//    The AAR roots are declared as type=aar with exclusion *:* (so Maven resolves only the
//    .aar file); this script collects their full graph with Maven's resolver, picks the highest
//    version of every groupId:artifactId (as Gradle does; dependencyManagement and what Maven
//    already resolved win), resolves each as .aar (or .jar), unpacks classes.jar and libs/*.jar
//    and adds every file to the module as a system-scoped dependency.
// 2. Android resources. aapt (Debian) links src/main/res of this module, of the reactor modules
//    it depends on and of every AAR into one resource APK, and writes R.java for this module's
//    namespace (main sources) and for every other R package (test sources), plus
//    com/android/tools/test_config.properties for Robolectric.
import java.nio.file.Files
import java.nio.file.StandardCopyOption
import java.util.zip.ZipFile
import org.apache.maven.model.Dependency
import org.apache.maven.model.Resource
import org.eclipse.aether.DefaultRepositorySystemSession
import org.eclipse.aether.RepositorySystem
import org.eclipse.aether.artifact.DefaultArtifact
import org.eclipse.aether.collection.CollectRequest
import org.eclipse.aether.graph.DependencyNode
import org.eclipse.aether.resolution.ArtifactRequest
import org.apache.maven.artifact.versioning.ComparableVersion
import javax.xml.parsers.DocumentBuilderFactory

if (project.packaging == 'pom') return

// ---------------------------------------------------------------- 0. files left out of the build
// Property build.excludes lists paths under src/main/java (white space between them) that stay out
// of the build; the rest is linked into target/filtered-src, which replaces src/main/java as source root.
File mainJava = new File(project.basedir, 'src/main/java')
def excludes = (project.properties['build.excludes'] ?: '').split(/\s+/).findAll { it } as Set
if (mainJava.isDirectory()) {
    File filtered = new File(project.build.directory, 'filtered-src')
    filtered.deleteDir()
    def missing = new HashSet(excludes)
    mainJava.eachFileRecurse(groovy.io.FileType.FILES) { f ->
        String rel = mainJava.toPath().relativize(f.toPath()).toString()
        if (missing.remove(rel)) return
        File to = new File(filtered, rel)
        to.parentFile.mkdirs()
        Files.createSymbolicLink(to.toPath(), f.toPath())
    }
    if (missing) throw new IllegalStateException("build.excludes names files that do not exist: ${missing}")
    project.compileSourceRoots.remove(mainJava.absolutePath)
    project.addCompileSourceRoot(filtered.absolutePath)
}

def repoSystem = session.container.lookup(RepositorySystem)
def repos = project.remoteProjectRepositories
File work = new File(project.build.directory, 'android')
work.mkdirs()
String ga(a) { "${a.groupId}:${a.artifactId}" }
def newer = { String x, String y -> new ComparableVersion(x) <=> new ComparableVersion(y) }
def xmlRoot = { File f -> def dbf = DocumentBuilderFactory.newInstance(); dbf.namespaceAware = true; dbf.newDocumentBuilder().parse(f).documentElement }

// ---------------------------------------------------------------- 1. AAR class path
def resolvedNow = project.artifacts                      // Maven has resolved scope test already
def roots = resolvedNow.findAll { it.type == 'aar' }
// what Maven resolved by itself (system-scoped files come from other modules' runs of this
// script, through the reactor model; they are recomputed here)
def plainResolved = resolvedNow.findAll { it.type != 'aar' && it.scope != 'system' }
def pinned = [:]                                         // g:a -> version that must win
project.dependencyManagement?.dependencies?.each { if (it.version) pinned[ga(it)] = it.version }
plainResolved.each { pinned[ga(it)] = it.version }
def onClasspath = plainResolved.collect { ga(it) } as Set

def session2 = new DefaultRepositorySystemSession(session.repositorySession)
session2.setDependencyGraphTransformer(null)              // raw graph: we mediate ourselves
session2.setConfigProperty('aether.dependencyManager.verbose', true)   // keep pre-managed versions

def collectGraph = { Map<String, String> versions ->
    def req = new CollectRequest()
    req.repositories = repos
    roots.each { a ->
        def v = versions[ga(a)] ?: a.version
        req.addDependency(new org.eclipse.aether.graph.Dependency(
                new DefaultArtifact(a.groupId, a.artifactId, a.classifier ?: '', 'aar', v),
                a.scope == 'test' ? 'test' : 'compile'))
    }
    versions.each { k, v ->
        def (g, art) = k.split(':')
        ['jar', 'aar'].each { ext ->
            req.addManagedDependency(new org.eclipse.aether.graph.Dependency(
                    new DefaultArtifact(g, art, '', ext, v), null))
        }
    }
    repoSystem.collectDependencies(session2, req).root
}

def plainVersion = { String v -> (v ==~ /\[[^,\]]+\]/) ? v[1..-2] : (v ==~ /[\[\(].*/ ? null : v) }
def maxVersion = { String x, String y -> x == null ? y : y == null ? x : (newer(x, y) >= 0 ? x : y) }

// walk: g:a -> [version: highest wanted, aar: any edge typed aar, main: reachable from a non-test root]
def walkGraph = { DependencyNode root ->
    def found = [:]
    root.children.each { top ->
        boolean isMain = top.dependency.scope != 'test'
        def seen = Collections.newSetFromMap(new IdentityHashMap())
        def stack = [top]
        while (stack) {
            DependencyNode n = stack.pop()
            if (!seen.add(n)) continue
            def a = n.artifact
            def e = found.computeIfAbsent(ga(a)) { [version: a.version, current: a.version, aar: false, main: false] }
            def declared = n.data['premanaged.version']
            e.version = maxVersion(maxVersion(e.version, a.version), declared ? plainVersion(declared as String) : null)
            e.aar |= (a.extension == 'aar')
            e.main |= isMain
            stack.addAll(n.children)
        }
    }
    found
}

// Gradle module metadata (.module): AndroidX aligns library groups through dependency constraints
def constraintCache = [:]
def constraintsOf = { String g, String a, String v ->
    constraintCache.computeIfAbsent("${g}:${a}:${v}" as String) {
        def out = [:]
        try {
            def req = new ArtifactRequest(new DefaultArtifact(g, a, '', 'module', v), repos, null)
            def json = new groovy.json.JsonSlurper().parse(repoSystem.resolveArtifact(session.repositorySession, req).artifact.file)
            json.variants?.each { variant ->
                if (variant.attributes?.'org.gradle.category' != 'library') return
                variant.dependencyConstraints?.each { c ->
                    def cv = c.version?.strictly ?: c.version?.requires
                    if (cv) out["${c.group}:${c.module}" as String] = maxVersion(out["${c.group}:${c.module}" as String], cv as String)
                }
            }
        } catch (Exception ignored) { /* no .module published: no constraints */ }
        out
    }
}

def versions = new LinkedHashMap(pinned)
def graph = null
for (int round = 1; ; round++) {
    graph = walkGraph(collectGraph(versions))
    def want = [:]
    graph.each { k, e -> want[k] = e.version }
    graph.each { k, e ->
        def (g, a) = k.split(':')
        constraintsOf(g, a, versions[k] ?: e.current).each { ck, cv ->
            if (want.containsKey(ck)) want[ck] = maxVersion(want[ck], cv)
        }
    }
    def changed = want.findAll { k, v -> !pinned.containsKey(k) && maxVersion(versions[k], v) != versions[k] }
    if (!changed) break
    changed.each { k, v -> versions[k] = maxVersion(versions[k], v) }
    if (round > 10) throw new IllegalStateException("AAR graph did not settle: ${changed}")
}
log.info("android: dependency graph settled")

def resolve = { String g, String a, String ext, String v ->
    def req = new ArtifactRequest(new DefaultArtifact(g, a, '', ext, v), repos, null)
    repoSystem.resolveArtifact(session.repositorySession, req).artifact.file
}
def unzipEntry = { ZipFile z, String name, File to ->
    def en = z.getEntry(name)
    if (en == null) return false
    to.parentFile.mkdirs()
    z.getInputStream(en).withCloseable { Files.copy(it, to.toPath(), StandardCopyOption.REPLACE_EXISTING) }
    true
}

def aarDirs = []          // unpacked AARs (for resources)
def added = []
graph.each { k, e ->
    if (onClasspath.contains(k)) return
    def (g, a) = k.split(':')
    def v = versions[k] ?: e.current
    File pom = resolve(g, a, 'pom', v)
    def packaging = xmlRoot(pom).getElementsByTagName('packaging').with { it.length ? it.item(0).textContent.trim() : 'jar' }
    if (packaging == 'pom') return
    def jars = []
    if (packaging == 'aar' || e.aar) {
        File aar = resolve(g, a, 'aar', v)
        File dir = new File(work, "aar/${g}_${a}_${v}")
        if (!dir.exists() || dir.lastModified() < aar.lastModified()) {
            dir.deleteDir(); dir.mkdirs()
            new ZipFile(aar).withCloseable { z ->
                z.entries().each { en ->
                    def n = en.name
                    if (en.directory) return
                    if (n == 'classes.jar' || n == 'AndroidManifest.xml' || n == 'R.txt' ||
                            n.startsWith('res/') || n.startsWith('libs/') && n.endsWith('.jar')) {
                        unzipEntry(z, n, new File(dir, n))
                    }
                }
            }
        }
        if (new File(dir, 'classes.jar').exists()) jars << new File(dir, 'classes.jar')
        new File(dir, 'libs').listFiles()?.findAll { it.name.endsWith('.jar') }?.sort()?.each { jars << it }
        aarDirs << [ga: k, dir: dir]
    } else {
        jars << resolve(g, a, 'jar', v)
    }
    // KMP "root" artifacts ship a jar of Kotlin common metadata only: keep jars with classes
    jars = jars.findAll { File f -> new ZipFile(f).withCloseable { z -> z.entries().any { it.name.endsWith('.class') } } }
    jars.eachWithIndex { File f, int i ->
        def d = new Dependency(groupId: g, artifactId: a, version: v, type: 'jar', scope: 'system',
                systemPath: f.absolutePath, classifier: i == 0 ? null : "libs${i}")
        project.model.addDependency(d)
        added << "${k}:${v}${e.main ? '' : ' (test)'}"
    }
}
// make Maven resolve again, now with the system-scoped files
project.setResolvedArtifacts(null)
project.setDependencyArtifacts(null)
// Robolectric finds android-all in the local repository Maven uses (no download at test time)
def androidAll = resolvedNow.find { it.groupId == 'org.robolectric' && it.artifactId == 'android-all' }
if (androidAll?.file) project.properties['robolectric.dependency.dir'] = androidAll.file.parentFile.absolutePath
log.info("android: ${roots.size()} AAR roots -> ${added.size()} class path entries added (${aarDirs.size()} AARs)")
new File(work, 'classpath-added.txt').text = added.sort().join('\n') + '\n'

// ---------------------------------------------------------------- 2. resources and R
String namespace = project.properties['android.namespace']
if (!namespace) { log.info('android: no android.namespace, no R class'); return }
String aapt = project.properties['android.aapt'] ?: 'aapt'
String frameworkRes = project.properties['android.framework.res']

def packageOf = { File manifest -> xmlRoot(manifest).getAttribute('package') }

// resource dirs, highest priority first: this module, reactor modules it depends on, AARs
def resDirs = []
def rPackages = [] as LinkedHashSet
File ownRes = new File(project.basedir, 'src/main/res')
if (ownRes.isDirectory()) resDirs << ownRes
def reactor = session.projects.collectEntries { [(ga(it)): it] }
resolvedNow.each { art ->
    def p = reactor[ga(art)]
    if (p == null || p == project) return
    def ns = p.properties['android.namespace']
    def r = new File(p.basedir, 'src/main/res')
    if (ns) rPackages << ns
    if (r.isDirectory()) resDirs << r
}
// AAR res/ is written for aapt2 and a newer platform than Debian's framework-res (API 29):
//  - <id name="x"/> becomes <item type="id" name="x"/> (aapt v1 syntax);
//  - an android: attribute that framework-res lacks (e.g. android:lStar, API 31) becomes a
//    private attr aapt1_android_X in declare-styleables (R gets an alias field with the original
//    name below), and is dropped from styles and XML files (the old platform has no such attr);
//  - a value that points at a framework resource framework-res lacks (@android:color/system_*,
//    API 31) is dropped: values elements and style items go; a whole XML file goes when it sits
//    in a folder for a newer API (-v30 and up), else only the attribute goes.
int fwApi = (project.properties['android.framework.api'] ?: '29') as int
def fwNames = new HashSet<String>()
("${aapt} dump resources ${frameworkRes}").execute().text.eachLine { line ->
    def m = line =~ /spec resource 0x[0-9a-f]+ android:([a-z]+\/[A-Za-z0-9_.]+):/
    if (m.find()) fwNames << m.group(1)
}
def unknownAttrs = new TreeSet<String>()
def droppedRefs = new TreeSet<String>()
def knownAttr = { String n -> fwNames.contains('attr/' + n) }
def REF = /[@?]android:(?:([a-z]+)\/)?([A-Za-z0-9_.]+)/
def knownRef = { String type, String name -> fwNames.contains((type ?: 'attr') + '/' + name) }
def hasUnknownRef = { String text ->
    def m = text =~ REF
    while (m.find()) { if (!knownRef(m.group(1), m.group(2))) { droppedRefs << "${m.group(1) ?: 'attr'}/${m.group(2)}"; return true } }
    false
}
def newerApiDir = { File dir -> def m = dir.name =~ /-v(\d+)(?:-|$)/; m.find() && (m.group(1) as int) > fwApi }
def forAapt1 = { File res ->
    File fixed = new File(res.parentFile, 'res-aapt1')
    fixed.deleteDir()
    res.eachFileRecurse(groovy.io.FileType.FILES) { f ->
        File to = new File(fixed, res.toPath().relativize(f.toPath()).toString())
        to.parentFile.mkdirs()
        if (!f.name.endsWith('.xml')) { Files.copy(f.toPath(), to.toPath()); return }
        String xml = f.getText('UTF-8')
        if (f.parentFile.name.startsWith('values')) {
            xml = xml.replaceAll(/<id\s+name="([^"]+)"\s*\/>/, '<item type="id" name="$1"/>')
                     .replaceAll(/<id\s+name="([^"]+)"\s*>\s*<\/id>/, '<item type="id" name="$1"/>')
            xml = xml.replaceAll(/<attr\s+name="android:([A-Za-z0-9_]+)"\s*\/>/) { all, n ->
                if (knownAttr(n)) return all
                unknownAttrs << n
                "<attr name=\"aapt1_android_${n}\"/>"
            }
            // style items and simple values (no nested elements) that name/point at unknown things
            xml = xml.replaceAll(/(?s)<item\s+name="android:([A-Za-z0-9_]+)"[^>]*>.*?<\/item>/) { all, n ->
                knownAttr(n) ? all : ''
            }
            xml = xml.replaceAll(/(?s)<(item|color|drawable|dimen|string|integer|bool|fraction)\b([^>]*)>([^<]*)<\/\1>/) { all, tag, attrs, body ->
                hasUnknownRef(body) ? '' : all
            }
        } else if (hasUnknownRef(xml) && newerApiDir(f.parentFile)) {
            to.delete(); return
        } else {
            xml = xml.replaceAll(/\s+android:([A-Za-z0-9_]+)="([^"]*)"/) { all, n, v ->
                knownAttr(n) && !hasUnknownRef(v) ? all : ''
            }
        }
        to.setText(xml, 'UTF-8')
    }
    fixed
}
aarDirs.each { m ->
    File res = new File(m.dir, 'res')
    File rtxt = new File(m.dir, 'R.txt')
    if (res.isDirectory() && res.list().length > 0) resDirs << forAapt1(res)
    if (rtxt.isFile() && rtxt.length() > 0) rPackages << packageOf(new File(m.dir, 'AndroidManifest.xml'))
}
rPackages.remove(namespace)
if (unknownAttrs) {
    File compat = new File(work, 'res-compat/values/aapt1_compat_attrs.xml')
    compat.parentFile.mkdirs()
    compat.text = '<?xml version="1.0" encoding="utf-8"?>\n<resources>\n' +
            unknownAttrs.collect { "  <attr name=\"aapt1_android_${it}\" format=\"reference|string|color|float|integer|boolean|dimension|fraction\"/>" }.join('\n') +
            '\n</resources>\n'
    resDirs << compat.parentFile.parentFile
    log.info("android: attrs unknown to framework-res, renamed to aapt1_android_*: ${unknownAttrs}")
}
if (droppedRefs) {
    new File(work, 'dropped-framework-refs.txt').text = droppedRefs.join('\n') + '\n'
    log.info("android: dropped AAR values that use ${droppedRefs.size()} framework resources newer than API ${fwApi} " +
            "(${droppedRefs.take(3).join(', ')}, ...; see target/android/dropped-framework-refs.txt)")
}

// merged manifest: this module's manifest (or a generated one) + activities of the AARs
File manifest = new File(work, 'AndroidManifest.xml')
def activities = [] as LinkedHashSet
aarDirs.each { m ->
    File mf = new File(m.dir, 'AndroidManifest.xml')
    if (!mf.isFile()) return
    def root = xmlRoot(mf)
    String pkg = root.getAttribute('package')
    def acts = root.getElementsByTagName('activity')
    for (int i = 0; i < acts.length; i++) {
        String n = acts.item(i).getAttributeNS('http://schemas.android.com/apk/res/android', 'name')
        if (n) activities << (n.startsWith('.') ? pkg + n : n.contains('.') ? n : pkg + '.' + n)
    }
}
File ownManifest = new File(project.basedir, 'src/main/AndroidManifest.xml')
if (ownManifest.isFile()) {
    manifest.text = ownManifest.text  // (a real merge would add the AAR activities too)
} else {
    manifest.text = """<?xml version="1.0" encoding="utf-8"?>
<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="${namespace}">
  <uses-sdk android:minSdkVersion="21" android:targetSdkVersion="35"/>
  <application>
${activities.findAll { it }.collect { "    <activity android:name=\"${it}\" android:exported=\"false\"/>" }.join('\n')}
  </application>
</manifest>
"""
}

File genMain = new File(project.build.directory, 'generated-sources/android-r')
File genTest = new File(project.build.directory, 'generated-test-sources/android-r')
File genAll = new File(work, 'r-all')
[genMain, genTest, genAll].each { it.deleteDir(); it.mkdirs() }
File apk = new File(work, 'resources.ap_')
def cmd = [aapt, 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '--non-constant-id',
           '-M', manifest.absolutePath, '-I', frameworkRes,
           '-J', genAll.absolutePath, '-F', apk.absolutePath,
           '--output-text-symbols', work.absolutePath]
resDirs.each { cmd += ['-S', it.absolutePath] }
if (rPackages) cmd += ['--extra-packages', rPackages.join(':')]
long t0 = System.currentTimeMillis()
def proc = cmd.execute()
def out = new StringBuilder(), err = new StringBuilder()
proc.waitForProcessOutput(out, err)
if (proc.exitValue() != 0) {
    new File(work, 'aapt-command.txt').text = cmd.join(' ')
    throw new IllegalStateException("aapt failed (${proc.exitValue()}):\n${err}\n${out}")
}
// this module's R -> main sources; every other R package -> test sources (IDs of this APK)
String ownPath = namespace.replace('.', '/') + '/R.java'
genAll.eachFileRecurse(groovy.io.FileType.FILES) { f ->
    String rel = genAll.toPath().relativize(f.toPath()).toString()
    File to = new File(rel == ownPath ? genMain : genTest, rel)
    to.parentFile.mkdirs()
    String java = f.getText('UTF-8')
    if (java.contains('aapt1_android_')) {   // alias the original styleable index names
        java = java.replaceAll(/(?m)^(\s*public static (?:final )?int )(\w+?)_aapt1_android_(\w+)(\s*=\s*[^;]+;)/) { all, pre, st, n, rest ->
            all + '\n' + pre + st + '_android_' + n + rest
        }
    }
    to.setText(java, 'UTF-8')
    f.delete()
}
project.addCompileSourceRoot(genMain.absolutePath)
project.addTestCompileSourceRoot(genTest.absolutePath)

// Robolectric's build-system API
File testRes = new File(project.build.directory, 'generated-test-resources/android')
File props = new File(testRes, 'com/android/tools/test_config.properties')
props.parentFile.mkdirs()
props.text = """android_merged_manifest=${manifest.absolutePath}
android_resource_apk=${apk.absolutePath}
android_custom_package=${namespace}
"""
project.addTestResource(new Resource(directory: testRes.absolutePath))
log.info("android: aapt linked ${resDirs.size()} res dirs, R for ${namespace} + ${rPackages.size()} packages " +
        "in ${System.currentTimeMillis() - t0} ms")
