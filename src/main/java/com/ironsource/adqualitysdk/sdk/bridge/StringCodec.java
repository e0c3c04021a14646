package com.ironsource.adqualitysdk.sdk.bridge;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

// String helpers for script source and config values.
public class StringCodec {

    // Resolves backslash escapes: n, t, r, u plus four hex digits, and any other char as itself.
    public static String unescape(String s) {
        // Returns the input itself when there is nothing to resolve, null included.
        if (s == null || s.indexOf('\\') < 0) {
            return s;
        }
        StringBuilder out = new StringBuilder(s.length());
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            // A trailing lone backslash is kept as it is.
            if (c != '\\' || i + 1 >= s.length()) {
                out.append(c);
                continue;
            }
            char e = s.charAt(++i);
            if (e == 'n') {
                out.append('\n');
            } else if (e == 't') {
                out.append('\t');
            } else if (e == 'r') {
                out.append('\r');
            } else if (e == 'u' && i + 4 < s.length()) {
                out.append((char) Integer.parseInt(s.substring(i + 1, i + 5), 16));
                i += 4;
            } else {
                out.append(e);
            }
        }
        return out.toString();
    }

    // Value of a string literal: without its quotes, escapes resolved.
    public static String literalValue(String s) {
        return unescape(unquote(s));
    }

    // Map key as written in source: quoted or bare.
    public static String normalize(String s) {
        return unescape(unquote(s));
    }

    // URL-decodes a value (UTF-8).
    public static String urlDecode(String s) {
        if (s == null) {
            return null;
        }
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return s;
        }
    }

    private static String unquote(String s) {
        // Only a matching pair of quotes at both ends is stripped: 'ab' gives ab, while 'ab" and a
        // lone quote stay as they are.
        if (s != null && s.length() >= 2) {
            char first = s.charAt(0);
            if ((first == '"' || first == '\'') && s.charAt(s.length() - 1) == first) {
                return s.substring(1, s.length() - 1);
            }
        }
        return s;
    }
}
