#!/usr/bin/env python3
"""Rewrites README.md's left-out list (between LEFT-OUT-BEGIN and LEFT-OUT-END) from pom.xml's
exclude list, grouped by the issue whose work brings each folder into the build."""
import re
AREAS = [  # (path prefix, why it is out for now)
    ('com/zoho/desk/platform/proto/', 'proto pieces not yet merged into one class (issue 3)'),
    ('com/zoho/desk/platform/binder/', 'needs the missing platform binder API (issue 4)'),
    ('com/zoho/desk/platform/sdk/', 'needs the missing platform binder and renderer classes (issue 4)'),
    ('com/zoho/desk/asap/api/', 'needs the missing portal API classes and real library names (issue 5)'),
    ('com/zoho/desk/asap/common/', 'reached by nothing: no code creates these two download actions, and the AttachmentStatus and updateAttachmentDownloadViews they call are named nowhere else (issue 7)'),
    ('com/zoho/desk/asap/kb/', 'needs the knowledge base module\'s missing classes (issue 10)'),
    ('com/zoho/desk/asap/asap_community/', 'needs the community module\'s missing classes (issue 11)'),
    ('com/zoho/desk/asap/asap_tickets/', 'needs the tickets module\'s missing classes (issue 12)'),
    ('com/zoho/desk/asap/', 'needs the home screen\'s missing classes (issue 13)'),
    ('com/daldevo/', 'needs the location modules\' missing classes (issue 17)'),
    ('app/', 'needs the app parts\' missing classes (issue 15)'),
    ('crypto/', 'needs the app parts\' missing classes (issue 15)'),
    ('', 'needs its missing classes and resources (issue 16)'),
]
pom = open('pom.xml').read()
paths = re.findall(r'<exclude>([^<]+)</exclude>', pom)
groups = {}
for p in paths:
    why = next(w for pre, w in AREAS if p.startswith(pre))
    groups.setdefault(why, []).append(p)
out = [f'{len(paths)} files of src/main/java are left out of the build for now (pom.xml, `copy-sources` excludes); each group says why.\n']
for why, ps in groups.items():
    out.append(f'\n- {why}: {len(ps)} files\n')
    out += [f'  - `{p}`\n' for p in ps]
readme = open('README.md').read()
readme = re.sub(r'(<!-- LEFT-OUT-BEGIN -->\n).*?(<!-- LEFT-OUT-END -->)', lambda m: m.group(1) + ''.join(out) + m.group(2), readme, flags=re.S)
open('README.md', 'w').write(readme)
