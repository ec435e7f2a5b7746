#!/usr/bin/env python3
"""Sets apart the files that wait on a Dagger component that Dagger's processor generates
(DaggerAppComponent): the Kotlin files that name it, and every file that uses one of them, directly or
through other files. They move from the source folder to a folder of their own, so the first Kotlin
compile builds the rest; run-processors.py then runs Dagger on them (kapt) against those classes and
compiles them with the component it generated, as kapt does in the app's own build; javac compiles
the Java files of both folders.
Usage: component-sources.py <source folder> <folder for the component's files>"""
import os, re, shutil, sys

src, component = sys.argv[1:3]
shutil.rmtree(component, ignore_errors=True)
os.makedirs(component)

files = {}  # path -> (package, text)
declared = {}  # fully qualified top-level name -> path
for folder, _, names in os.walk(src):
    for name in names:
        if not name.endswith((".kt", ".java")):
            continue
        path = os.path.join(folder, name)
        text = open(path, encoding="utf-8", errors="ignore").read()
        package = re.search(r"^\s*package\s+([\w.]+)", text, re.M)
        package = package.group(1) if package else ""
        files[path] = (package, text)
        for m in re.finditer(r"^(?:[a-z]+\s+)*(?:class|interface|object|enum class)\s+(\w+)", text, re.M):
            declared[package + "." + m.group(1)] = path
        declared.setdefault(package + "." + name.rsplit(".", 1)[0], path)

def uses(path):
    """The files whose top-level classes this file names, by import or from its own package."""
    package, text = files[path]
    found = set()
    # Imports and names written in full; a nested class's name holds its outer class's first.
    for m in re.finditer(r"\b([a-z]\w*(?:\.[a-z]\w*)+\.[A-Z][\w.]*)", text):
        name = m.group(1).rstrip(".")
        while "." in name and name not in declared:
            name = name.rsplit(".", 1)[0]
        if name in declared:
            found.add(declared[name])
    packages = [package] + re.findall(r"^\s*import\s+([\w.]+)\.\*", text, re.M)
    for word in set(re.findall(r"\b[A-Z]\w*", text)):
        for p in packages:
            if p + "." + word in declared:
                found.add(declared[p + "." + word])
    found.discard(path)
    return found

users = {}
for path in files:
    for used in uses(path):
        users.setdefault(used, set()).add(path)

names = set(n.rsplit(".", 1)[1] for n in declared)
waiting = set(p for p, (_, text) in files.items() if p.endswith(".kt")
              and any(w not in names for w in re.findall(r"\bDagger[A-Z]\w*Component\b", text)))
todo = list(waiting)
while todo:
    for user in users.get(todo.pop(), ()):
        if user not in waiting:
            waiting.add(user)
            todo.append(user)

for path in waiting:
    target = os.path.join(component, os.path.relpath(path, src))
    os.makedirs(os.path.dirname(target), exist_ok=True)
    shutil.move(path, target)
if waiting:
    print(f"{len(waiting)} files wait on a generated Dagger component")
