/*
 * Encodes and decodes lowercase text with a Caesar shift whose parameters are stored in the input
 * itself: the first char gives the shift and the second gives the length, each as char minus 96,
 * so 'a' is 1. Only that many chars after the header are processed and any extra is ignored; a
 * shorter input throws.
 */
package com.prireria.fannex.timeout.util;

public class CaesarCipherHelper {
    private static final byte ENGLISH_ALPHABET_LENGTH = 26;

    private static final byte ALPHABET_NUMBER_SHIFT = 96;

    /**
     * e.g. "cba" gives shift 3 and length 1; 'a' - 3 = 94 is below 'a', so it wraps to 'a' + 23 =
     * 'x'.
     */
    public static String decrypt(String src) {
        int shift = src.charAt(0) - ALPHABET_NUMBER_SHIFT;
        int offset = src.charAt(1) - ALPHABET_NUMBER_SHIFT;
        StringBuilder sb = new StringBuilder();

        String realString = src.substring(2, offset + 2);

        for (int n = 0; n < offset; n++) {
            char targetSymbol = realString.charAt(n);
            int subtract = (int) targetSymbol - shift;

            if (subtract < 97) {
                subtract = (int) targetSymbol + (ENGLISH_ALPHABET_LENGTH - shift);
                sb.append((char)subtract);
            } else {
                sb.append((char)subtract);
            }
        }

        return sb.toString();
    }

    /**
     * e.g. "cbx" gives 'x' + 3 = 123, which passes 'z', so it wraps to 'x' - 23 = 'a'; the header
     * is not copied into the output.
     */
    public static String crypt(String src) {
        int shift = src.charAt(0) - ALPHABET_NUMBER_SHIFT;
        int offset = src.charAt(1) - ALPHABET_NUMBER_SHIFT;
        StringBuilder sb = new StringBuilder();

        String realString = src.substring(2, offset + 2);

        for (int n = 0; n < offset; n++) {
            char targetSymbol = realString.charAt(n);
            int addition = (int) targetSymbol + shift;

            if (addition > 122) {
                addition = (int) targetSymbol - (ENGLISH_ALPHABET_LENGTH - shift);
                sb.append((char)addition);
            } else {
                sb.append((char)addition);
            }
        }

        return sb.toString();
    }
}
