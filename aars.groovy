// Run by the pom at generate-sources. Maven puts no AAR on a class path, so this unpacks each AAR's
// classes.jar and libs/*.jar into target/classes, makes R with Debian's aapt from src/main/res and
// every AAR's res, gives each library package an R that reads the app's, and adds the source roots.
import java.util.zip.ZipFile

def target = new File(project.build.directory)
def classes = new File(project.build.outputDirectory)
def rDir = new File(target, "generated-sources/r")
def appPackage = "com.dravolin.ibuzz"

def unzip = { File zip, File dest, Closure wanted ->
    new ZipFile(zip).withCloseable { z ->
        z.entries().findAll { !it.directory && wanted(it.name) }.each { e ->
            def out = new File(dest, e.name)
            out.parentFile.mkdirs()
            out.withOutputStream { os -> z.getInputStream(e).withCloseable { os << it } }
        }
    }
}

// aapt1 rejects some newer resource forms: rewrite them the old way
def fixResources = { File res ->
    res.eachDir { dir ->
        def api = (dir.name =~ /-v(\d+)/)
        if (api.find() && api.group(1).toInteger() >= 30) { dir.deleteDir(); return }
        dir.eachFileMatch(~/.*\.xml/) { f ->
            def text = f.text
            def fixed = text
            if (dir.name.startsWith("values")) {
                fixed = fixed.replaceAll(/<id name="([^"]+)"\s*\/>/, '<item type="id" name="$1"/>')
                        .replaceAll(/(<attr name="android:[^"]+")\s+format="[^"]*"/, '$1')
                        .replaceAll(/<attr format="[^"]*" (name="android:)/, '<attr $1')
                (fixed =~ /<dimen name="([^"]+)">[^<]*%<\/dimen>/).collect { it[1] }.each { name ->
                    fixed = fixed.replaceAll(/<dimen name="${name}">([^<]*)<\/dimen>/, '<item name="' + name + '" type="fraction">$1</item>')
                            .replace("@dimen/${name}<", "@fraction/${name}<")
                }
            } else if (dir.name.startsWith("layout")) {
                fixed = fixed.replace('"@id/', '"@+id/')
            }
            if (fixed != text) f.text = fixed
        }
    }
}

def resDirs = [new File(project.basedir, "src/main/res")]
def packages = [] as Set
project.artifacts.findAll { it.type == "aar" }.each { a ->
    def dir = new File(target, "aars/${a.groupId}-${a.artifactId}")
    if (!dir.exists()) {
        unzip(a.file, dir, { it == "classes.jar" || it == "AndroidManifest.xml" || it.startsWith("res/") || it ==~ /libs\/.*\.jar/ })
        dir.eachFileRecurse { if (it.name.endsWith(".jar")) unzip(it, classes, { !it.startsWith("META-INF/") }) }
        def res = new File(dir, "res")
        if (res.exists()) fixResources(res)
    }
    def res = new File(dir, "res")
    if (res.exists() && res.list().length > 0) resDirs << res
    def manifest = new File(dir, "AndroidManifest.xml")
    if (manifest.exists()) packages << (manifest.text =~ /package="([^"]+)"/)[0][1]
}

rDir.mkdirs()
def command = ["aapt", "package", "-f", "-m", "--auto-add-overlay",
               "-M", new File(project.basedir, "src/main/AndroidManifest.xml").path,
               "-I", "/usr/share/android-framework-res/framework-res.apk",
               "-J", rDir.path, "-F", new File(target, "app.ap_").path]
resDirs.each { command += ["-S", it.path] }
def aapt = command.execute()
def errors = new StringBuilder()
aapt.consumeProcessErrorStream(errors)
aapt.inputStream.eachLine { log.debug(it) }
if (aapt.waitFor() != 0) throw new IllegalStateException("aapt failed:\n" + errors)

// The app's R keeps the values; each library's R inherits its nested classes' static fields
def appR = new File(rDir, appPackage.replace('.', '/') + "/R.java")
appR.text = appR.text.replace("public static final class", "public static class")
def kinds = (appR.text =~ /public static class (\w+)/).collect { it[1] }
(packages - appPackage).findAll { it }.each { p ->
    def r = new File(rDir, p.replace('.', '/') + "/R.java")
    r.parentFile.mkdirs()
    r.text = "package ${p};\npublic final class R {\n" +
            kinds.collect { "    public static class ${it} extends ${appPackage}.R.${it} {}\n" }.join() + "}\n"
}

project.addCompileSourceRoot(rDir.path)
project.addCompileSourceRoot(new File(project.basedir, "stubs/app").path)
project.addTestCompileSourceRoot(new File(project.basedir, "stubs/backend").path)
