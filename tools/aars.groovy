// Brings the pom's Android libraries (AARs) into this plain Maven build, in the initialize phase:
// collects the closure of the <type>aar</type> dependencies (Gradle's rule: highest version wins
// unless <dependencyManagement> pins one), unpacks each AAR under target/aars, puts its classes.jar
// and libs/*.jar and the closure's plain jars on the class path, then runs Debian's aapt to make
// R.java for the app and the libraries' R classes, and the resource APK that Robolectric loads.
import groovy.xml.XmlSlurper
import org.eclipse.aether.RepositorySystem
import org.eclipse.aether.artifact.DefaultArtifact
import org.eclipse.aether.resolution.ArtifactDescriptorRequest
import org.eclipse.aether.resolution.ArtifactRequest
import org.eclipse.aether.util.version.GenericVersionScheme

def system = session.container.lookup(RepositorySystem)
def repoSession = session.repositorySession
def repos = project.remoteProjectRepositories
def target = new File(project.build.directory)
def aarDir = new File(target, 'aars')
aarDir.mkdirs()
def scheme = new GenericVersionScheme()

def pins = [:]
project.dependencyManagement?.dependencies?.each { pins["${it.groupId}:${it.artifactId}"] = it.version }
def roots = project.dependencies.findAll { it.type == 'aar' }.collect { "${it.groupId}:${it.artifactId}" as String }
def skipped = ['androidx.databinding:baseLibrary'] as Set  // not served; its classes ship in databinding-common

def descriptors = [:]
def describe = { String ga, String v ->
    descriptors.computeIfAbsent("$ga:$v" as String) {
        system.readArtifactDescriptor(repoSession, new ArtifactDescriptorRequest(new DefaultArtifact("$ga:pom:$v"), repos, null))
    }
}
def chosen = [:]
def jetify = [] as Set   // built against the old support library: rewritten to AndroidX by Jetifier
roots.each { ga -> chosen[ga] = pins[ga] ?: project.dependencies.find { "${it.groupId}:${it.artifactId}" == ga }.version }
def edges = [:]
boolean changed = true
while (changed) {
    changed = false
    def requested = [:]
    edges = [:]
    def queue = new ArrayDeque(roots)
    def seen = [] as Set
    while (!queue.isEmpty()) {
        def ga = queue.poll()
        if (!seen.add(ga)) continue
        def children = []
        describe(ga, chosen[ga]).dependencies.each { d ->
            if (!(d.scope in ['compile', 'runtime', '']) || d.optional) return
            def cga = "${d.artifact.groupId}:${d.artifact.artifactId}" as String
            if (d.artifact.groupId == 'com.android.support') { jetify << ga; return }
            if (cga in skipped) return
            children << cga
            requested.computeIfAbsent(cga) { [] } << d.artifact.version
            if (!chosen.containsKey(cga)) { chosen[cga] = pins[cga] ?: d.artifact.version; changed = true }
            queue << cga
        }
        edges[ga] = children
    }
    requested.each { ga, versions ->
        if (pins[ga]) return
        def best = (versions + [chosen[ga]]).max { scheme.parseVersion(it) }
        if (best != chosen[ga]) { chosen[ga] = best; changed = true }
    }
    chosen.keySet().retainAll(seen)
}

// Dependents first (the first -S wins in aapt): order the closure so each node comes before its children.
def indegree = [:]
chosen.keySet().each { indegree[it] = 0 }
edges.each { ga, cs -> cs.unique().each { if (indegree.containsKey(it)) indegree[it]++ } }
def ready = new ArrayDeque(indegree.findAll { it.value == 0 }.keySet().sort())
def order = []
while (!ready.isEmpty()) {
    def ga = ready.poll()
    order << ga
    (edges[ga] ?: []).unique().each { c -> if (indegree.containsKey(c) && --indegree[c] == 0) ready << c }
}

def resolve = { ga, v, ext ->
    try {
        system.resolveArtifact(repoSession, new ArtifactRequest(new DefaultArtifact("$ga:$ext:$v"), repos, null)).artifact.file
    } catch (Exception ignored) { null }
}
def jetified = { File from, File to ->
    def loader = Thread.currentThread().contextClassLoader
    def config = loader.loadClass('com.android.tools.build.jetifier.core.config.ConfigParser').INSTANCE.loadDefaultConfig()
    def companion = loader.loadClass('com.android.tools.build.jetifier.processor.Processor$Companion')
    def create = companion.methods.find { it.name == 'createProcessor3$default' }
    def instance = loader.loadClass('com.android.tools.build.jetifier.processor.Processor').getField('Companion').get(null)
    def processor = create.invoke(null, instance, config, false, false, false, false, false, null, 126, null)
    def mapping = loader.loadClass('com.android.tools.build.jetifier.processor.FileMapping').newInstance(from, to)
    processor.transform2([mapping] as Set, true, false)
    to
}
def fixXml = { File f, boolean values ->
    def t = f.getText('UTF-8')
    def o = t
    if (values) {
        t = t.replaceAll(/<id name="([^"]+)"\s*\/>/, '<item type="id" name="$1"/>')
        t = t.replaceAll(/<id name="([^"]+)"\s*>\s*<\/id>/, '<item type="id" name="$1"/>')
        t = t.replaceAll(/(<attr name="android:[^"]+")\s+format="[^"]*"/, '$1')
        t = t.replaceAll(/<attr\s+format="[^"]*"\s+(name="android:[^"]+")/, '<attr $1')
        t = t.replaceAll(/<dimen name="([^"]+)">([0-9.]+%)<\/dimen>/, '<item type="dimen" format="fraction" name="$1">$2</item>')
    } else {
        t = t.replaceAll(/"@id\//, '"@+id/')
    }
    if (t != o) f.setText(t, 'UTF-8')
}

def classpath = []
def resDirs = []
def libs = [:]   // package -> R.txt
def closureLog = new StringBuilder()
order.each { ga ->
    def v = chosen[ga]
    def aar = resolve(ga, v, 'aar')
    closureLog << "$ga:$v ${aar ? 'aar' : 'jar'} -> ${edges[ga]}\n"
    if (aar) {
        def dir = new File(aarDir, "${ga.replace(':', '-')}-$v")
        if (!new File(dir, '.done').exists()) {
            if (ga in jetify) aar = jetified(aar, new File(aarDir, "${dir.name}-jetified.aar"))
            ant.unzip(src: aar, dest: dir, overwrite: true)
            def res = new File(dir, 'res')
            if (res.exists()) res.eachFileRecurse { f ->
                if (f.name.endsWith('.xml')) fixXml(f, f.parentFile.name.startsWith('values'))
            }
            new File(dir, '.done').text = ''
        }
        if (new File(dir, 'classes.jar').exists()) classpath << new File(dir, 'classes.jar')
        new File(dir, 'libs').listFiles()?.findAll { it.name.endsWith('.jar') }?.each { classpath << it }
        if (new File(dir, 'res').exists()) resDirs << new File(dir, 'res')
        def manifest = new File(dir, 'AndroidManifest.xml')
        def pkg = manifest.exists() ? new XmlSlurper().parse(manifest).@package.text() : ''
        if (pkg && new File(dir, 'R.txt').exists()) libs[pkg] = new File(dir, 'R.txt')
    } else {
        def jar = resolve(ga, v, 'jar')
        if (jar) classpath << jar
    }
}
new File(target, 'aar-closure.txt').text = closureLog.toString()

classpath.eachWithIndex { File f, int i ->
    def d = new org.apache.maven.model.Dependency()
    d.groupId = 'aar.classpath'
    d.artifactId = f.parentFile.name.replaceAll(/[^A-Za-z0-9_.-]/, '_') + '-' + f.name.replaceAll(/[^A-Za-z0-9_.-]/, '_')
    d.version = '0'
    d.scope = 'system'
    d.systemPath = f.absolutePath
    project.dependencies.add(d)
}
project.dependencies.removeAll { it.type == 'aar' }
project.setDependencyArtifacts(null)

// aapt: the app's resources first, then the libraries' (dependents first).
def base = project.basedir
def gen = new File(target, 'generated-sources/aapt')
def symbols = new File(target, 'aapt-symbols')
[gen, symbols].each { it.mkdirs() }
project.addCompileSourceRoot(gen.path)
def apk = new File(target, 'resources.ap_')
def cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-M', new File(base, 'src/main/AndroidManifest.xml').path,
           '-I', '/usr/share/android-framework-res/framework-res.apk',
           '-J', gen.path, '-F', apk.path, '--output-text-symbols', symbols.path]
def appRes = new File(base, 'src/main/res')
if (appRes.exists()) cmd += ['-S', appRes.path]
resDirs.each { cmd += ['-S', it.path] }
def assets = new File(base, 'src/main/assets')
if (assets.exists()) cmd += ['-A', assets.path]
new File(target, 'aapt-command.txt').text = cmd.join(' ')
def proc = cmd.execute()
def out = new StringBuffer(), err = new StringBuffer()
proc.waitForProcessOutput(out, err)
if (proc.exitValue() != 0) throw new IllegalStateException("aapt failed:\n$out\n$err")

// Library R classes from each AAR's R.txt, with the ids aapt gave (app R.txt).
def values = [:]
new File(symbols, 'R.txt').eachLine { line ->
    def m = line =~ /^(int(?:\[\])?) (\w+) (\w+) (.*)$/
    if (m) values["${m[0][2]} ${m[0][3]}" as String] = [m[0][1], m[0][4]]
}
def ownR = ['com.brasator', 'me.dm7.barcodescanner.zxing'] as Set  // the app's, and the project's own R.java
libs.each { pkg, rtxt ->
    if (pkg in ownR) return
    def types = new TreeMap()
    rtxt.eachLine { line ->
        def m = line =~ /^(int(?:\[\])?) (\w+) (\w+) /
        if (!m) return
        def key = "${m[0][2]} ${m[0][3]}" as String
        if (values[key]) types.computeIfAbsent(m[0][2]) { new TreeMap() }[m[0][3]] = values[key]
    }
    def src = new StringBuilder("package $pkg;\n\npublic final class R {\n")
    types.each { type, entries ->
        src << "  public static final class $type {\n"
        entries.each { name, tv -> src << "    public static ${tv[0] == 'int' ? 'final ' : ''}${tv[0]} $name = ${tv[1]};\n" }
        src << "  }\n"
    }
    src << "}\n"
    def f = new File(gen, pkg.replace('.', '/') + '/R.java')
    f.parentFile.mkdirs()
    f.text = src.toString()
}
