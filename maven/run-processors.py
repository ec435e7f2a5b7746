#!/usr/bin/env python3
"""Runs the app's annotation processors, Dagger's and Room's, over the classes whose generated code the
first commit uses and lacks, as the app's own build would have generated it: the members injectors and
factories that committed code calls (a committed FooFragment_MembersInjector calls
BaseFragment_MembersInjector), and the implementation of each Room database without its _Impl. Each
generated file that is not already among the sources is written into the source folder, so javac
compiles it once. Kotlin files go through kapt (Kotlin's annotation processing), Java files through javac.
Usage: run-processors.py <source path: the source folder first> <classes folder> <class path>
       <processors folder> <work folder> <Kotlin compiler class path> <Kotlin compiler arguments>
       <folder of the files that wait on a generated Dagger component>"""
import os, re, shutil, subprocess, sys

source_path, classes, classpath, processors, work, kotlinc_path, kotlinc_args, component = sys.argv[1:9]
src = source_path.split(os.pathsep)[0]
processor_path = open(os.path.join(processors, "processorpath.txt")).read().strip()
GENERATED = re.compile(r"\b([A-Z]\w*?)_(MembersInjector|Factory)\b")
CONTRIBUTES = re.compile(r"@ContributesAndroidInjector\b(?:\((?:[^()]|\([^()]*\))*\))?\s*(?:@[\w.]+(?:\([^)]*\))?\s*)*"
                         r"(?:(?:abstract|internal|public|protected|fun)\s+)*(?:\w+\s+)?(\w+)\s*\(")
DAGGER_FILE = re.compile(r"(_Factory|_MembersInjector|Module_\w+)\.java$")
DAO = re.compile(r"abstract\s+(?:fun\s+\w+\s*\(\s*\)\s*:|val\s+\w+\s*:)\s*([A-Z]\w*)")

def source(fqn, ext):
    for folder in (src, component):
        path = os.path.join(folder, fqn.replace(".", "/") + ext)
        if os.path.exists(path):
            return path
    return None

java, kotlin = set(), set()
def add(fqn):
    if source(fqn, ".java"):
        java.add(source(fqn, ".java"))
    elif source(fqn, ".kt"):
        kotlin.add(source(fqn, ".kt"))

for folder, _, files in [w for root in (src, component) for w in os.walk(root)]:
    for name in files:
        if not name.endswith((".java", ".kt")):
            continue
        text = open(os.path.join(folder, name), encoding="utf-8", errors="ignore").read()
        package = re.search(r"^\s*package\s+([\w.]+)", text, re.M)
        package = package.group(1) if package else ""
        imports = dict((m.group(1).split(".")[-1], m.group(1))
                       for m in re.finditer(r"^\s*import\s+([\w.]+)\s*;?\s*$", text, re.M))
        resolve = lambda simple: imports.get(simple, package + "." + simple)
        for m in GENERATED.finditer(text):
            fqn = resolve(m.group(0))
            if not (source(fqn, ".java") or source(fqn, ".kt")):
                add(fqn[: -len("_" + m.group(2))])
        # A module whose @ContributesAndroidInjector methods lack their generated modules, which
        # Dagger's component then includes.
        module = package + "." + name.rsplit(".", 1)[0]
        for method in CONTRIBUTES.findall(re.sub(r"/\*.*?\*/|//[^\n]*", "", text, flags=re.S)):
            if not source(module + "_" + method[0].upper() + method[1:], ".java"):
                add(module)
        # A Room database without its implementation: the database with its DAOs.
        if re.search(r"^@(androidx\.room\.)?Database\b", text, re.M):
            database = package + "." + name.rsplit(".", 1)[0]
            if not source(database + "_Impl", ".java"):
                add(database)
                for dao in DAO.findall(text):
                    add(resolve(dao))

out = os.path.join(work, "generated")
shutil.rmtree(work, ignore_errors=True)
for folder in ("generated", "classes", "stubs", "incremental"):
    os.makedirs(os.path.join(work, folder))
log = open(os.path.join(work, "processing.log"), "w")
cp = classes + os.pathsep + classpath
options = ["aptMode=stubsAndApt", "correctErrorTypes=true", "sources=" + out,
           "classes=" + os.path.join(work, "classes"), "stubs=" + os.path.join(work, "stubs"),
           "incrementalData=" + os.path.join(work, "incremental")]
options += ["apclasspath=" + jar for jar in processor_path.split(os.pathsep)]
kapt = ["-Xplugin=" + os.path.join(processors, "kapt.jar")]
for option in options:
    kapt += ["-P", "plugin:org.jetbrains.kotlin.kapt3:" + option]
opens = ["--add-opens=jdk.compiler/com.sun.tools.javac.%s=ALL-UNNAMED" % p for p in
         ("main", "util", "code", "comp", "file", "parser", "tree", "processing", "jvm", "api")]
kotlinc = ["java", "-Xss8m", "-Xmx3g"] + opens + ["-cp", kotlinc_path, "org.jetbrains.kotlin.cli.jvm.K2JVMCompiler"]
# The files that wait on the Dagger component may be most of the app: they get the main compile's memory.
kotlinc_large = [a.replace("-Xmx3g", "-Xmx" + os.environ.get("KOTLINC_MEMORY", "6g")) for a in kotlinc]

def copy_generated(to=src):
    """Writes each generated file that is not among the sources into a source folder."""
    added = 0
    for folder, _, files in os.walk(out):
        for name in files:
            relative = os.path.relpath(os.path.join(folder, name), out)
            if not any(os.path.exists(os.path.join(f, relative)) for f in (src, component)):
                os.makedirs(os.path.dirname(os.path.join(to, relative)), exist_ok=True)
                shutil.copy(os.path.join(folder, name), os.path.join(to, relative))
                added += 1
    for folder in ("generated", "classes", "stubs", "incremental"):
        shutil.rmtree(os.path.join(work, folder))
        os.makedirs(os.path.join(work, folder))
    return added

def kapt_kotlin(files):
    result = subprocess.run(
        kotlinc + ["-d", os.path.join(work, "classes"), "-classpath", cp, "-Xjava-source-roots=" + src]
        + kotlinc_args.split() + kapt + sorted(files),
        capture_output=True, text=True)
    log.write(result.stdout + result.stderr)
    return copy_generated()

added = 0
# Dagger itself writes those of the files that wait on its component when it generates the component.
kotlin = set(k for k in kotlin if not k.startswith(component + os.sep))
if kotlin:
    added += kapt_kotlin(kotlin)

# The files that wait on a generated Dagger component (component-sources.py set them apart): the
# other Java files compile first (Kotlin reads compiled classes and sources as two modules, and a
# compiled class cannot name a source); Dagger runs on the waiting files against those classes, then
# the Kotlin compiles again with the component it generated, which joins the waiting files for javac.
waiting = [os.path.join(f, n) for f, _, ns in os.walk(component) for n in ns if n.endswith(".kt")]
if waiting:
    java_classes = os.path.join(work, "java-classes")
    others = [os.path.join(f, n) for root in source_path.split(os.pathsep)
              for f, _, ns in os.walk(root) for n in ns if n.endswith(".java")]
    result = subprocess.run(["javac", "-proc:none", "-nowarn", "-Xmaxerrs", "100000", "-d", java_classes,
                             "-cp", cp] + others, capture_output=True, text=True)
    if result.returncode:
        sys.stdout.write(result.stdout + result.stderr)
        sys.exit("the Java files that the Dagger component's files use do not compile")
    both = classes + os.pathsep + java_classes + os.pathsep + classpath
    kotlin_args = ["-classpath", both, "-Xfriend-paths=" + classes]
    # Dagger writes again the committed classes it generated once (factories, members injectors,
    # subcomponents); kapt gets the waiting files without them, or javac meets each class twice.
    kapt_sources = os.path.join(work, "component-sources")
    for folder, _, names in os.walk(component):
        for name in names:
            if not (name.endswith(".java") and DAGGER_FILE.search(name)):
                path = os.path.join(kapt_sources, os.path.relpath(os.path.join(folder, name), component))
                os.makedirs(os.path.dirname(path), exist_ok=True)
                os.symlink(os.path.join(folder, name), path)
    result = subprocess.run(kotlinc_large + ["-d", os.path.join(work, "classes")] + kotlin_args
                            + ["-Xjava-source-roots=" + kapt_sources] + kotlinc_args.split() + kapt
                            + [kapt_sources], capture_output=True, text=True)
    log.write(result.stdout + result.stderr)
    # Dagger's own errors name what the graph lacks; the compile below then fails on the component.
    sys.stdout.write("".join(l + "\n" for l in (result.stdout + result.stderr).splitlines()
                             if "[Dagger/" in l or "error: [" in l))
    added += copy_generated(component)
    # The component calls the factories of the modules it installs; a module outside the waiting files
    # whose factories nobody generated yet (one the first commit lacks) goes through the processors.
    modules = set()
    for folder, _, names in os.walk(component):
        for name in (n for n in names if n.startswith("Dagger") and n.endswith(".java")):
            text = open(os.path.join(folder, name), encoding="utf-8").read()
            package = re.search(r"^package\s+([\w.]+);", text, re.M).group(1)
            imported = dict((m.group(2), m.group(1)) for m in
                            re.finditer(r"^import\s+([\w.]+)\.([A-Z][\w$]*Factory);", text, re.M))
            for factory in set(re.findall(r"\b([A-Z]\w*_[\w$]*Factory)\b", text)):
                fqn = imported.get(factory, package) + "." + factory
                if not (source(fqn, ".java") or source(fqn, ".kt")):
                    package_name, simple = fqn.rsplit(".", 1)
                    modules.add(package_name + "." + simple.split("_")[0])
    module_files = [source(m, ".kt") for m in modules if source(m, ".kt")]
    java |= set(source(m, ".java") for m in modules if source(m, ".java"))
    if module_files:
        added += kapt_kotlin(module_files)
    # Then all the Kotlin again, with the component: compiled apart, the waiting files would meet the
    # other classes as another module's (no smart casts of their properties, no internals).
    result = subprocess.run(kotlinc_large + ["-d", classes, "-classpath", classpath] + kotlinc_args.split()
                            + source_path.split(os.pathsep) + [component], capture_output=True, text=True)
    sys.stdout.write("".join(l + "\n" for l in (result.stdout + result.stderr).splitlines() if "error:" in l))
    if result.returncode:
        sys.exit(f"{len(waiting)} files that wait on a generated Dagger component do not compile")
    print(f"{len(waiting)} files that wait on a generated Dagger component compiled")

if java:
    # Errors in classes a processor cannot handle are reported and skipped; what it could generate stays.
    result = subprocess.run(
        ["javac", "-proc:only", "-implicit:none", "-nowarn", "-sourcepath", source_path + os.pathsep + component, "-cp", cp,
         "-processorpath", processor_path, "-s", out, "-d", os.path.join(work, "classes")] + sorted(java),
        capture_output=True, text=True)
    log.write(result.stdout + result.stderr)
    added += copy_generated()
print(f"Annotation processors: {len(java) + len(kotlin)} files processed, {added} generated files added")
