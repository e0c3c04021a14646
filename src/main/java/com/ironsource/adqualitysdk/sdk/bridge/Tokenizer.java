/*
 * Splits source text into tokens in one left-to-right pass and skips whitespace. The first
 * character of each token decides its kind, and any character that starts no name, number or
 * string becomes a symbol. tag and name appear only in the error for an unterminated string.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.ArrayList;
import java.util.List;

// Tokeniser of function source: names, numbers, quoted strings (kept with their quotes) and symbols.
public class Tokenizer {
    /**
     * Two-character operators; any other symbol character becomes a one-character token.
     */
    private static final String[] SYMBOLS = {"==", "!=", "<=", ">=", "&&", "||"};

    public static List<Token> tokenize(String tag, String name, String source) {
        List<Token> tokens = new ArrayList<>();
        int i = 0;
        int n = source.length();
        while (i < n) {
            char c = source.charAt(i);
            int start = i;
            if (Character.isWhitespace(c)) {
                i++;
                continue;
            }
            // Java identifier rules apply, so '$' and '_' may start a name; digits cannot, so
            // numbers are reached below.
            if (Character.isJavaIdentifierStart(c)) {
                while (i < n && Character.isJavaIdentifierPart(source.charAt(i))) {
                    i++;
                }
                tokens.add(new Token(Token.Kind.NAME, source.substring(start, i)));
            } else if (Character.isDigit(c)) {
                // Digits and dots are taken alike, so "1.2.3" is one NUMBER token, and a leading
                // '-' becomes a separate symbol.
                while (i < n && (Character.isDigit(source.charAt(i)) || source.charAt(i) == '.')) {
                    i++;
                }
                tokens.add(new Token(Token.Kind.NUMBER, source.substring(start, i)));
            } else if (c == '"' || c == '\'') {
                i++;
                while (i < n && source.charAt(i) != c) {
                    // A backslash skips the next character, so an escaped quote does not end the
                    // string: in 'a\'b' only the last quote closes it.
                    i += source.charAt(i) == '\\' ? 2 : 1;
                }
                // Reached when no closing quote is found, including when a trailing backslash
                // stepped past the end.
                if (i >= n) {
                    throw new IllegalArgumentException(tag + " " + name + ": unterminated string at " + start);
                }
                i++;
                tokens.add(new Token(Token.Kind.STRING, source.substring(start, i)));
            } else {
                // Starts as the single character and is replaced when a two-character operator
                // begins at i, so "<=" is one token while "<" stays one.
                String symbol = String.valueOf(c);
                for (String s : SYMBOLS) {
                    if (source.startsWith(s, i)) {
                        symbol = s;
                    }
                }
                i += symbol.length();
                tokens.add(new Token(Token.Kind.SYMBOL, symbol));
            }
        }
        return tokens;
    }
}
