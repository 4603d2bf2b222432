/*
 * Builds a URL string from a scheme, host, port and already-encoded path segments, and keeps the
 * decoded segments and the effective port. Builder.toString assembles the text: an IPv6 host goes
 * in brackets, and the port is written only when it differs from the scheme's default. The HttpUrl
 * constructor turns port -1 into the default port, decodes each path segment and stores the built
 * string. percentDecode turns %XX escapes into bytes, optionally turns '+' into a space, and
 * writes other characters as UTF-8 before reading the bytes back as text.
 */
package okhttp3;

import okio.Buffer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Immutable value built from its Builder. Equality and hash depend only on the built string url.
 */
public final class HttpUrl {
    public final String scheme;
    public final int port;
    public final List<String> pathSegments;
    public final String url;

    HttpUrl(Builder builder) {
        percentDecode("", 0, 0, false);
        percentDecode("", 0, 0, false);
        this.scheme = builder.scheme;
        int port = builder.port;
        // -1 means unset: "https" becomes 443, "http" 80, and any other scheme keeps -1.
        this.port = port == -1 ? defaultPort(builder.scheme) : port;
        // The builder's default [""] decodes to [""]; the result is an unmodifiable copy.
        this.pathSegments = percentDecode(builder.encodedPathSegments, false);
        // The text is built once here, so equals, hashCode and toString all use this stored
        // string.
        this.url = builder.toString();
    }

    public static int defaultPort(String scheme) {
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
        // Only the text is compared, so two instances built differently but rendering the same
        // string are equal.
        return o instanceof HttpUrl && ((HttpUrl) o).url.equals(this.url);
    }

    @Override
    public int hashCode() {
        return this.url.hashCode();
    }

    @Override
    public String toString() {
        return this.url;
    }

    /**
     * For example '7' gives 7, 'b' and 'B' give 11, and 'g' gives -1.
     */
    public static int decodeHexDigit(char c) {
        if (c >= '0' && c <= '9') return c - '0';
        if (c >= 'a' && c <= 'f') return c - 'a' + 10;
        if (c >= 'A' && c <= 'F') return c - 'A' + 10;

        return -1;
    }

    public static String percentDecode(String encoded, int pos, int limit, boolean plusIsSpace) {
        // Fast path: with no '%' (or '+' when plusIsSpace) in [pos, limit), the substring is
        // returned and no buffer is made.
        for (int i = pos; i < limit; i++) {
            char c = encoded.charAt(i);
            if (c == '%' || (c == '+' && plusIsSpace)) {
                Buffer out = new Buffer();
                // The part before the first escape is copied unchanged.
                out.writeUtf8(encoded, pos, i);
                int codePoint;
                for (; i < limit; i += Character.charCount(codePoint)) {
                    codePoint = encoded.codePointAt(i);
                    // The check needs both hex digits before limit: for "%41" with limit 3, i=0
                    // passes since 2<3, giving byte 0x41 'A', and i ends at 3.
                    if (codePoint == '%' && i + 2 < limit) {
                        int d1 = decodeHexDigit(encoded.charAt(i + 1));
                        int d2 = decodeHexDigit(encoded.charAt(i + 2));
                        // An invalid escape such as "%zz" falls through, and the '%' is written
                        // literally.
                        if (d1 != -1 && d2 != -1) {
                            // Escapes are decoded byte by byte, so "%C3%A9" writes 0xC3 0xA9,
                            // which readUtf8 turns into 'é'.
                            out.writeByte((d1 << 4) + d2);
                            i += 2;
                            continue;
                        }
                    } else if (codePoint == '+' && plusIsSpace) {
                        // continue advances i by the one char of '+'.
                        out.writeByte(' ');
                        continue;
                    }
                    // Anything else is written back as UTF-8
                    if (codePoint < 0x80) {
                        out.writeByte(codePoint);
                    } else if (codePoint < 0x800) {
                        // Two-byte form: U+00E9 gives 0xC3 then 0xA9.
                        out.writeByte(codePoint >> 6 | 0xc0);
                        out.writeByte(codePoint & 0x3f | 0x80);
                    } else if (codePoint < 0x10000) {
                        // An unpaired surrogate returned by codePointAt has no UTF-8 form, so it
                        // is written as '?'.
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
                        // Four-byte form, for code points above 0xFFFF.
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

    public final List<String> percentDecode(List<String> strings, boolean plusIsSpace) {
        // Null entries stay null at the same index.
        List<String> result = new ArrayList<>(strings.size());
        for (String s : strings) {
            result.add(s != null ? percentDecode(s, 0, s.length(), plusIsSpace) : null);
        }
        return Collections.unmodifiableList(result);
    }

    public static final class Builder {
        public String scheme;
        public String host;
        public int port = -1;
        /**
         * Each segment is written after a '/' with no escaping, so ["a","b"] renders as "/a/b".
         */
        public final List<String> encodedPathSegments = new ArrayList<>();

        public Builder() {
            encodedPathSegments.add(""); // The default path is '/' which needs a leading ''.
        }

        @Override
        public String toString() {
            StringBuilder result = new StringBuilder();
            result.append(scheme);
            result.append("://");

            // host must be non-null here; any colon is taken to mean an IPv6 literal.
            if (host.indexOf(':') != -1) {
                // Host is an IPv6 address.
                result.append('[');
                result.append(host);
                result.append(']');
            } else {
                result.append(host);
            }

            int port = this.port;
            if (port == -1) {
                port = HttpUrl.defaultPort(scheme);
            }
            // An http port of 8080 appends ":8080", while 80 or -1 writes nothing; a scheme other
            // than http or https with port -1 also writes nothing, since both sides are -1.
            if (port != HttpUrl.defaultPort(scheme)) {
                result.append(':');
                result.append(port);
            }

            int size = encodedPathSegments.size();
            for (int i = 0; i < size; i++) {
                result.append('/');
                result.append(encodedPathSegments.get(i));
            }

            return result.toString();
        }
    }
}
