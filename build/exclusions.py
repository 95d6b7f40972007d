#!/usr/bin/env python3
"""Recomputes excluded-files.txt, from the project root: python3 build/exclusions.py

Keeps the first block (copies that stay out for good), drops the second, then compiles and adds every
file with an error to the second block until the build compiles. Each round starts from an empty
target/classes, so no class left over from an earlier round hides a missing file.
"""
import os, re, shutil, subprocess

LIST = "excluded-files.txt"
ROOT = os.path.abspath(".")


def main():
    text = open(LIST).read()
    head = text.split("# Not compiling yet")[0]
    keep = [l.strip() for l in head.splitlines() if l.strip() and not l.startswith("#")]
    out = set()
    while True:
        write(head, out)
        shutil.rmtree("target/classes", ignore_errors=True)
        shutil.rmtree("target/aar-classes", ignore_errors=True)
        r = subprocess.run(["mvn", "-B", "-q", "compile"], capture_output=True, text=True)
        if r.returncode == 0:
            print(f"compiles; {len(out)} files left out besides the {len(keep)} copies")
            return
        log = r.stdout + r.stderr
        bad = set(re.findall(r"file://" + ROOT + r"/target/src-main/(\S+?\.(?:kt|java)):\d+", log))
        bad |= set(re.findall(ROOT + r"/target/src-main/(\S+?\.(?:kt|java)):\[\d+", log))
        if not bad - out:
            print(log[-3000:])
            raise SystemExit("the build fails outside the files of src/main/java")
        out |= bad
        print(f"{len(bad)} failing, {len(out)} left out", flush=True)


def write(head, out):
    with open(LIST, "w") as f:
        f.write(head.rstrip("\n") + "\n# Not compiling yet: they name classes or members that are still missing.\n")
        f.write("".join(p + "\n" for p in sorted(out)))


if __name__ == "__main__":
    main()
