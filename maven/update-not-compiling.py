#!/usr/bin/env python3
"""Remakes maven/not-compiling.txt: compiles with an empty list, adds each file that the Kotlin or
Java compiler reports an error in, and compiles again until what is left compiles. Run from the
project root after `mvn -q -pl maven/android-libs install` or a full build."""
import os, re, subprocess, sys

LIST = "maven/not-compiling.txt"
ERR = re.compile(r"(?:target/src(?:-component)?/|/maven/app/target/src(?:-component)?/)([^\s:]+\.(?:kt|java))(?::\[?\d+)")
SUPER = re.compile(r"class ([\w.$]+), unresolved supertypes")

def source_of(name):
    """The file under src/main/java that declares the class (nested ones through their outer class)."""
    parts = name.replace("$", ".").split(".")
    for n in range(len(parts), 0, -1):
        for ext in (".kt", ".java"):
            path = "/".join(parts[:n]) + ext
            if os.path.exists("src/main/java/" + path):
                return path
    return None

def compile_once():
    r = subprocess.run(["mvn", "-o", "-B", "compile"], capture_output=True, text=True)
    out = r.stdout + r.stderr
    bad = set()
    for line in out.splitlines():
        m = SUPER.search(line)
        if m and source_of(m.group(1)):
            bad.add(source_of(m.group(1)))
        # An error line, not a warning about a file whose name holds "Error".
        if ": error:" not in line and not line.startswith("[ERROR]"):
            continue
        m = ERR.search(line)
        if m:
            bad.add(m.group(1))
    return r.returncode, bad, out

def main():
    listed = set() if "--fresh" in sys.argv else set(open(LIST).read().split())
    if "--fresh" in sys.argv:
        open(LIST, "w").close()
    while True:
        code, bad, out = compile_once()
        if code == 0:
            break
        new = bad - listed
        if not new:
            sys.stdout.write(out[-5000:])
            sys.exit("compile failed outside the first-commit files")
        listed |= new
        open(LIST, "w").write("".join(f + "\n" for f in sorted(listed)))
        print(f"{len(new)} more files, {len(listed)} listed", flush=True)
    print(f"compiles with {len(listed)} files listed")

main()
