package c.h.a;

import okio.Buffer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Immutable value built from b_3. Equality and hash depend only on the built string d.
 */
public final class b_2 {
    public final String a;
    public final int b;
    public final List<String> c_4;
    public final String d;

    b_2(b_3 builder) {
        c("", 0, 0, false);
        c("", 0, 0, false);
        this.a = builder.a;
        int port = builder.c_4;
        // A builder port of -1 means the scheme default: 80 for http, 443 for https, otherwise -1.
        this.b = port == -1 ? b(builder.a) : port;
        // Path segments are percent-decoded, and '+' stays literal.
        this.c_4 = d(builder.d, false);
        // Captured once, so later changes to the builder do not affect this value.
        this.d = builder.toString();
    }

    /**
     * The comparison is case-sensitive, so "HTTP" gives -1.
     */
    public static int b(String scheme) {
        if (scheme.equals("http")) {
            return 80;
        } else if (scheme.equals("https")) {
            return 443;
        } else {
            return -1;
        }
    }

    @Override
    public boolean equals(Object o) {
        // http with an explicit port 80 equals http with no port, because toString omits the
        // default port.
        return o instanceof b_2 && ((b_2) o).d.equals(this.d);
    }

    @Override
    public int hashCode() {
        return this.d.hashCode();
    }

    @Override
    public String toString() {
        return this.d;
    }

    /**
     * Hex digit value, for example 'b' gives 11 and 'F' gives 15. Any other character gives -1.
     */
    public static int a(char c) {
        if (c >= '0' && c <= '9') return c - '0';
        if (c >= 'a' && c <= 'f') return c - 'a' + 10;
        if (c >= 'A' && c <= 'F') return c - 'A' + 10;

        return -1;
    }

    /**
     * Decodes encoded[pos, limit). When there is no '%', or no '+' with plusIsSpace set, the plain
     * substring is returned without a Buffer.
     */
    public static String c(String encoded, int pos, int limit, boolean plusIsSpace) {
        for (int i = pos; i < limit; i++) {
            char c = encoded.charAt(i);
            if (c == '%' || (c == '+' && plusIsSpace)) {
                Buffer out = new Buffer();
                out.writeUtf8(encoded, pos, i);
                int codePoint;
                for (; i < limit; i += Character.charCount(codePoint)) {
                    codePoint = encoded.codePointAt(i);
                    // An escape needs two characters before limit. A trailing "%4" or an invalid
                    // "%zz" is copied literally.
                    if (codePoint == '%' && i + 2 < limit) {
                        int d1 = a(encoded.charAt(i + 1));
                        int d2 = a(encoded.charAt(i + 2));
                        if (d1 != -1 && d2 != -1) {
                            // For example, "%2F" gives 2*16+15 = 47, which is '/'. Raw bytes such
                            // as "%C3%A9" form one character when readUtf8 runs.
                            out.writeByte((d1 << 4) + d2);
                            i += 2;
                            continue;
                        }
                    } else if (codePoint == '+' && plusIsSpace) {
                        out.writeByte(' ');
                        continue;
                    }
                    // Anything else is written back as UTF-8
                    if (codePoint < 0x80) {
                        out.writeByte(codePoint);
                    } else if (codePoint < 0x800) {
                        out.writeByte(codePoint >> 6 | 0xc0);
                        out.writeByte(codePoint & 0x3f | 0x80);
                    } else if (codePoint < 0x10000) {
                        // Unpaired surrogates are written as '?'.
                        if (codePoint >= 0xd800 && codePoint <= 0xdfff) {
                            out.writeByte('?');
                        } else {
                            out.writeByte(codePoint >> 12 | 0xe0);
                            out.writeByte(codePoint >> 6 & 0x3f | 0x80);
                            out.writeByte(codePoint & 0x3f | 0x80);
                        }
                    } else {
                        if (codePoint > 0x10ffff) {
                            throw new IllegalArgumentException(
                                    "Unexpected code point: " + Integer.toHexString(codePoint));
                        }
                        out.writeByte(codePoint >> 18 | 0xf0);
                        out.writeByte(codePoint >> 12 & 0x3f | 0x80);
                        out.writeByte(codePoint >> 6 & 0x3f | 0x80);
                        out.writeByte(codePoint & 0x3f | 0x80);
                    }
                }
                return out.readUtf8();
            }
        }
        return encoded.substring(pos, limit);
    }

    public final List<String> d(List<String> strings, boolean plusIsSpace) {
        List<String> result = new ArrayList<>(strings.size());
        for (String s : strings) {
            // Null entries stay null. The returned list is unmodifiable.
            result.add(s != null ? c(s, 0, s.length(), plusIsSpace) : null);
        }
        return Collections.unmodifiableList(result);
    }

    public static final class b_3 {
        public String a;
        public String b;
        public int c_4 = -1;
        public final List<String> d = new ArrayList<>();

        public b_3() {
            d.add(""); // The default path is '/' which needs a leading ''.
        }

        @Override
        public String toString() {
            StringBuilder result = new StringBuilder();
            result.append(a);
            result.append("://");

            // A ':' in the host means IPv6, so "::1" is written as "[::1]".
            if (b.indexOf(':') != -1) {
                // Host is an IPv6 address.
                result.append('[');
                result.append(b);
                result.append(']');
            } else {
                result.append(b);
            }

            int port = c_4;
            if (port == -1) {
                port = b_2.b(a);
            }
            // The port is printed only when it differs from the scheme default. For example,
            // https:8443 keeps ":8443", and 443 is omitted.
            if (port != b_2.b(a)) {
                result.append(':');
                result.append(port);
            }

            int size = d.size();
            // Each segment gets a leading '/', so the lone default "" yields a trailing "/".
            // Segments are appended exactly as stored.
            for (int i = 0; i < size; i++) {
                result.append('/');
                result.append(d.get(i));
            }

            return result.toString();
        }
    }
}
