#!/usr/bin/env python3
"""Writes src/main/res/raw/aboutlibraries.json (the licences screen's data, in AboutLibraries' JSON
form) from the app's own licence list, base/utils/Licenses.kt: each licence group's heading becomes
a licence, each library of the group a library under it, its copyright holder the organisation.
Run from the repository root after changing Licenses.kt."""
import json, re

SRC = "src/main/java/de/telnevio/installer/base/utils/Licenses.kt"
OUT = "src/main/res/raw/aboutlibraries.json"
# The licence headings of Licenses.kt and their SPDX ids and texts' addresses.
KNOWN = {
    "Apache License 2.0": ("Apache-2.0", "https://www.apache.org/licenses/LICENSE-2.0"),
    "Android Software Development Kit License": ("ASDKL", "https://developer.android.com/studio/terms"),
    "BSD 3-Clause License": ("BSD-3-Clause", "https://opensource.org/licenses/BSD-3-Clause"),
    "Eclipse Public License 1.0": ("EPL-1.0", "https://www.eclipse.org/legal/epl-v10.html"),
    "MIT License": ("MIT", "https://opensource.org/licenses/MIT"),
}
text = open(SRC, encoding="utf-8").read()
licences, libraries, current = {}, [], None
for m in re.finditer(r'\b(licence|lib)\("((?:[^"\\]|\\.)*)"(?:,\s*"((?:[^"\\]|\\.)*)")?\)', text):
    kind, name, copyright = m.group(1), m.group(2), m.group(3)
    if kind == "licence":
        spdx, url = KNOWN[name]
        licences[spdx] = {"name": name, "url": url, "spdxId": spdx, "hash": spdx}
        current = spdx
    else:
        holder = re.sub(r"^Copyright\s+", "", copyright or "")
        uid = re.sub(r"[^a-z0-9]+", "-", name.lower()).strip("-")
        libraries.append({"uniqueId": uid, "name": name, "artifactVersion": "", "description": "",
                          "website": "", "developers": [], "organization": {"name": holder, "url": ""},
                          "licenses": [current]})
with open(OUT, "w", encoding="utf-8") as f:
    json.dump({"metadata": {"generated": "tools/licences-json.py"}, "libraries": libraries, "licenses": licences},
              f, indent=1, ensure_ascii=False)
    f.write("\n")
print(f"{OUT}: {len(libraries)} libraries, {len(licences)} licences")
