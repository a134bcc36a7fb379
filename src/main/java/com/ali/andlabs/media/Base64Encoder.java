/*
 * Encodes text as standard Base64, using '+', '/' and '=' padding, on a single line with no
 * separators. A static alphabet maps 6-bit values to characters. encode turns the string into
 * bytes, and encodeBytes packs each group of 3 bytes into 4 characters.
 */
package com.ali.andlabs.media;

public final class Base64Encoder {

    private static final String LINE_SEPARATOR = System.getProperty("line.separator");
    /**
     * The static block fills this in order: indices 0–25 hold 'A'–'Z', 26–51 hold 'a'–'z', 52–61
     * hold '0'–'9', 62 holds '+' and 63 holds '/'.
     */
    private static final char[] ALPHABET = new char[64];

    static {
        int i = 0;
        for (char c = 'A'; c <= 'Z'; c = (char) (c + 1)) {
            ALPHABET[i] = c;
            i++;
        }
        for (char c = 'a'; c <= 'z'; c = (char) (c + 1)) {
            ALPHABET[i] = c;
            i++;
        }

        for (char c = '0'; c <= '9'; c = (char) (c + 1)) {
            ALPHABET[i] = c;
            i++;
        }

        ALPHABET[i] = '+';
        ALPHABET[i + 1] = '/';
    }

    /**
     * Reverse of ALPHABET for 7-bit character codes; characters outside the alphabet map to 0xff.
     */
    private static final byte[] DECODE_TABLE = new byte[128];
    static {
        for (int deci = 0; deci < DECODE_TABLE.length; deci++) {
            DECODE_TABLE[deci] = (byte) 0xff;
        }
        for (int i = 0; i < 64; i++) {
            DECODE_TABLE[ALPHABET[i]] = (byte) i;
        }
    }

    public static String encode(String string) {
        // getBytes uses the platform default charset, so for non-ASCII text the output depends on
        // that charset.
        byte[] bytes = string.getBytes();
        return new String(encodeBytes(bytes, bytes.length));
    }

    private static char[] encodeBytes(byte[] input, int len) {
        // This is the number of characters the data needs without padding, while out is rounded up
        // to a multiple of 4. For 1 byte, olen is 2 and out has 4 slots, so the last two become
        // '='. For 2 bytes, olen is 3 and one '=' follows.
        int olen = (len * 4 + 2) / 3;
        char[] out = new char[((len + 2) / 3) * 4];

        int iend = 0 + len;
        int i0 = 0;
        int o0 = 0;

        while (i0 < iend) {
            int b0 = input[i0++] & 255;
            // Missing bytes in a short final group count as zero, and the characters they feed are
            // later replaced by padding.
            int b1 = i0 < iend ? input[i0++] & 255 : 0;
            int b2 = i0 < iend ? input[i0++] & 255 : 0;

            int index0 = b0 >>> 2;
            int index1 = ((b0 & 3) << 4) | (b1 >>> 4);
            int index2 = ((b1 & 15) << 2) | (b2 >>> 6);
            int index3 = b2 & 63;

            out[o0++] = ALPHABET[index0];
            out[o0++] = ALPHABET[index1];
            // positions past the encoded length are padded
            out[o0] = o0 < olen ? ALPHABET[index2] : '=';
            o0++;
            out[o0] = o0 < olen ? ALPHABET[index3] : '=';
            o0++;
        }

        return out;
    }

}
