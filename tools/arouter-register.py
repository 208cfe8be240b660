#!/usr/bin/env python3
"""Registers the ARouter route tables the way ARouter's auto-register plugin does.

ARouter 1.5.2 finds its tables (com.alibaba.android.arouter.routes.ARouter$$Root$$*, $$Providers$$*,
$$Interceptors$$*) by scanning the APK's dex files, which don't exist on the JVM. Its other way in is the
one the arouter-register Gradle plugin uses: LogisticsCenter.loadRouterMap() gets a call
register("<table class name>") for each table at build time. This script does that on the build's
class files: it reads LogisticsCenter.class from the arouter-api AAR, appends the register(...) calls to
the body of loadRouterMap() for every table class in BUILD/classes, and writes the class into
BUILD/classes (run after compiling, each build).

Usage: arouter-register.py BUILD_DIR
"""
import glob
import io
import os
import re
import struct
import sys
import zipfile

CORE = 'com/alibaba/android/arouter/core/LogisticsCenter.class'
ROUTES = 'com/alibaba/android/arouter/routes'
TABLE = re.compile(r'^ARouter\$\$(Root|Providers|Interceptors)\$\$[^$]+\.class$')
SIZES = {3: 4, 4: 4, 5: 8, 6: 8, 7: 2, 8: 2, 9: 4, 10: 4, 11: 4, 12: 4, 15: 3, 16: 2, 17: 4, 18: 4, 19: 2, 20: 2}


def original_class(build):
    for aar in sorted(glob.glob(os.path.join(build, 'aar-files', 'arouter-api-*.aar'))):
        with zipfile.ZipFile(aar) as z:
            with zipfile.ZipFile(io.BytesIO(z.read('classes.jar'))) as jar:
                return jar.read(CORE)
    sys.exit('arouter-register: no arouter-api AAR in %s/aar-files' % build)


def patch(data, tables):
    u2 = lambda o: struct.unpack_from('>H', data, o)[0]
    count = u2(8)
    utf8 = {}
    pos, i = 10, 1
    while i < count:
        tag = data[pos]
        if tag == 1:
            n = u2(pos + 1)
            utf8[i] = data[pos + 3:pos + 3 + n].decode('utf-8', 'replace')
            pos += 3 + n
        else:
            pos += 1 + SIZES[tag]
        i += 2 if tag in (5, 6) else 1
    cp_end = pos
    this_class = u2(cp_end + 2)

    extra = bytearray()
    def add(entry):
        nonlocal count
        extra.extend(entry)
        count += 1
        return count - 1
    def add_utf8(s):
        b = s.encode('utf-8')
        return add(struct.pack('>BH', 1, len(b)) + b)
    name = add_utf8('register')
    desc = add_utf8('(Ljava/lang/String;)V')
    nat = add(struct.pack('>BHH', 12, name, desc))
    ref = add(struct.pack('>BHH', 10, this_class, nat))
    calls = bytearray()
    for t in tables:
        s = add(struct.pack('>BH', 8, add_utf8(t)))
        calls += struct.pack('>BHBH', 0x13, s, 0xb8, ref)  # ldc_w, invokestatic register

    # skip interfaces and fields
    pos = cp_end + 6
    pos += 2 + 2 * u2(pos)
    def skip_members(pos):
        n = u2(pos)
        pos += 2
        for _ in range(n):
            pos += 6
            a = u2(pos)
            pos += 2
            for _ in range(a):
                pos += 6 + struct.unpack_from('>I', data, pos + 2)[0]
        return pos
    pos = skip_members(pos)
    n = u2(pos)
    pos += 2
    for _ in range(n):
        mname = utf8[u2(pos + 2)]
        attrs = u2(pos + 6)
        pos += 8
        for _ in range(attrs):
            alen = struct.unpack_from('>I', data, pos + 2)[0]
            if mname == 'loadRouterMap' and utf8[u2(pos)] == 'Code':
                body = data[pos + 6:pos + 6 + alen]
                max_stack, max_locals, clen = struct.unpack_from('>HHI', body, 0)
                code = body[8:8 + clen]
                if code[-1] != 0xb1:
                    sys.exit('arouter-register: loadRouterMap does not end with return')
                new_code = code[:-1] + calls + b'\xb1'
                rest = body[8 + clen:]
                new_body = struct.pack('>HHI', max(max_stack, 1), max_locals, len(new_code)) + new_code + rest
                head = data[:8] + struct.pack('>H', count) + data[10:cp_end] + extra
                return head + data[cp_end:pos + 2] + struct.pack('>I', len(new_body)) + new_body + data[pos + 6 + alen:]
            pos += 6 + alen
    sys.exit('arouter-register: loadRouterMap not found')


def main():
    build = sys.argv[1]
    classes = os.path.join(build, 'classes')
    tables = sorted('com.alibaba.android.arouter.routes.' + f[:-6]
                    for f in os.listdir(os.path.join(classes, ROUTES)) if TABLE.match(f))
    out = os.path.join(classes, CORE)
    with open(out, 'wb') as f:
        f.write(patch(original_class(build), tables))
    print('arouter-register: %d route tables registered in LogisticsCenter.loadRouterMap' % len(tables))


if __name__ == '__main__':
    main()
