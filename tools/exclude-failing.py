#!/usr/bin/env python3
"""Rewrites the pom's exclude list: compiles, and keeps out of the build each first-commit file that
doesn't compile yet (with its first error as the reason), until the build compiles.
Run from the project's root:  python3 tools/exclude-failing.py [build-dir]"""
import os
import re
import shutil
import subprocess
import sys

POM = ".pom-excl.xml"  # a copy, so that builds running meanwhile keep the pom as it is
START = "<!-- EXCLUDES: files that don't compile yet, each with why -->"
build_dir = next((a for a in sys.argv[1:] if not a.startswith("--")), "target-excl")
error = re.compile(r"^\[ERROR\] /\S+?/src-main/(\S+?\.(?:kt|java))(?::\[\d+,\d+\]|: \(\d+, \d+\)) (.*)$")


def read_excludes():
    pom = open(POM).read()
    head, rest = pom.split(START, 1)
    block, tail = rest.split("</excludes>", 1)
    found = dict(re.findall(r"<exclude>(\S+)</exclude><!-- (.*?) -->", block))
    return head, tail, found


def write_excludes(found):
    head, tail, _ = read_excludes()
    indent = " " * 40
    lines = "".join(f"\n{indent}<exclude>{path}</exclude><!-- {why} -->" for path, why in sorted(found.items()))
    open(POM, "w").write(head + START + lines + "\n" + " " * 36 + "</excludes>" + tail)


def main():
    shutil.copy("pom.xml", POM)
    _, _, excluded = read_excludes()
    if "--all" in sys.argv:
        excluded = {}
        write_excludes(excluded)
    while True:
        run = subprocess.run(["mvn", "-B", "-f", POM, "compile", f"-Dbuild.dir={build_dir}"], capture_output=True, text=True)
        failing = {}
        for line in run.stdout.splitlines():
            m = error.match(line)
            if m and m.group(1) not in failing:
                failing[m.group(1)] = m.group(2).replace("--", "-")[:100]
        if run.returncode == 0:
            print(f"compiles; {len(excluded)} files excluded")
            os.replace(POM, "pom.xml")
            return 0
        if not failing:
            print(run.stdout[-4000:])
            return 1
        excluded.update(failing)
        write_excludes(excluded)
        print(f"+{len(failing)} excluded, {len(excluded)} in all")


if __name__ == "__main__":
    sys.exit(main())
