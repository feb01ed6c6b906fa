#!/usr/bin/env python3
"""Rewrites pom.xml's exclude list (between EXCLUDES-BEGIN and EXCLUDES-END) from a file of paths
relative to src/main/java, one a line: python3 tools/set-excludes.py LIST"""
import re, sys
paths = sorted({l.strip() for l in open(sys.argv[1]) if l.strip()})
pom = open('pom.xml').read()
body = ''.join(f'<exclude>{p}</exclude>\n' for p in paths)
pom = re.sub(r'(<!-- EXCLUDES-BEGIN -->\n).*?(<!-- EXCLUDES-END -->)', lambda m: m.group(1) + body + m.group(2), pom, flags=re.S)
open('pom.xml', 'w').write(pom)
