#!/usr/bin/env python3
"""Finds which files of a part compile against stubs/ (and ascCommon), and writes the rest as
<exclude> entries into the part's pom.xml. Run after `mvn -q install -DskipTests -pl stubs[,001_honeywell]`.

usage: tools/excludes.py PART [--write]      PART = 001_honeywell | 002_ascot | 003_ascot
"""
import os, re, subprocess, sys, tempfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
M2 = os.path.expanduser("~/.m2/repository/com/honeywell/ascot")


def classpath(part):
    cp = [os.path.join(ROOT, "stubs/target/classes")]
    if part != "001_honeywell":
        cp.append(os.path.join(ROOT, "001_honeywell/target/classes"))
    return ":".join(cp)


def compiling(part):
    src = os.path.join(ROOT, part, "src/main/java")
    files = sorted(os.path.relpath(os.path.join(d, f), src)
                   for d, _, fs in os.walk(src) for f in fs if f.endswith(".java"))
    keep = list(files)
    out = tempfile.mkdtemp()
    while keep:
        with open(os.path.join(out, "files.txt"), "w") as fh:
            fh.write("\n".join(os.path.join(src, f) for f in keep))
        p = subprocess.run(["javac", "--release", "8", "-nowarn", "-encoding", "UTF-8", "-proc:none",
                            "-XDshould-stop.ifError=FLOW", "-Xmaxerrs", "1000000", "-implicit:none",
                            "-cp", classpath(part), "-d", out, "@" + os.path.join(out, "files.txt")],
                           stdout=subprocess.PIPE, stderr=subprocess.STDOUT, text=True)
        bad = set()
        for m in re.finditer(r"^(\S+\.java):\d+: error", p.stdout, re.M):
            bad.add(os.path.relpath(m.group(1), src))
        if p.returncode == 0:
            break
        if not bad:
            sys.exit(p.stdout)
        keep = [f for f in keep if f not in bad]
        print("%s: %d left, %d failing" % (part, len(keep), len(bad)), file=sys.stderr)
    return files, set(keep)


def patterns(files, keep):
    """Excluded files, folded into dir/** where a whole folder is left out."""
    out = set(f for f in files if f not in keep)
    dirs = {}
    for f in files:
        d = os.path.dirname(f)
        while d:
            dirs.setdefault(d, []).append(f)
            d = os.path.dirname(d)
    whole = sorted(d for d, fs in dirs.items() if all(f in out for f in fs))
    top = [d for d in whole if not any(d.startswith(w + "/") for w in whole)]
    res = [d + "/**" for d in top]
    res += sorted(f for f in out if not any(f.startswith(d + "/") for d in top))
    return res


def main():
    part = sys.argv[1]
    files, keep = compiling(part)
    pats = patterns(files, keep)
    print("%s: %d of %d files compile; %d exclude patterns" % (part, len(keep), len(files), len(pats)))
    if "--write" in sys.argv:
        pom = os.path.join(ROOT, part, "pom.xml")
        text = open(pom).read()
        body = "".join("            <exclude>%s</exclude>\n" % p for p in pats)
        text = re.sub(r"(<excludes>\n).*?(\s*</excludes>)", lambda m: m.group(1) + body + m.group(2).lstrip("\n"),
                      text, flags=re.S)
        open(pom, "w").write(text)


main()
