/*
 * Implements XXTEA-style block encryption over 32-bit little-endian words, plus a Base64 helper
 * that decrypts to text. str2long packs bytes into int words, fixk forces the key to 16 bytes
 * (four words), the rounds update the words in place through mix, and long2str unpacks the words
 * back to bytes. Encrypt and decrypt run the same 6 + 52/n cycles in opposite directions. Decrypt
 * starts sum at cycles times delta and subtracts delta until it wraps back to zero.
 */
package com.longtailvideo.jwplayer.crypto;

import android.util.Base64;

import java.io.UnsupportedEncodingException;

public final class Xxtea
{
    /**
     * Decode the base64 data, decrypt it and convert the bytes to a string
     * without trailing NUL characters
     *
     * @return the decoded string
     */
    public static final String decryptBase64ToString (String data, String key) {
        try {
            // NO_WRAP decoding expects Base64 text without line breaks; decrypt returns null only
            // when UTF-8 is unsupported.
            byte[] decryptedBytes = decrypt(Base64.decode(data, Base64.NO_WRAP), key);
            if (decryptedBytes == null)
                return null;
            
            String untrimmedResult = new String(decryptedBytes, "UTF-8");
            // long2str always emits whole 4-byte words, so plaintext whose length was not a
            // multiple of four comes back with trailing NUL bytes; the regex strips only those at
            // the very end.
            return untrimmedResult.replaceAll("\0+$", "");
        } catch (UnsupportedEncodingException unsupportedEncoding) {
            return null;
        }
    }

    public static final byte[] encrypt (String plaintext, String key) {
        try {
            byte[] binstr = plaintext.getBytes("UTF-8");
            byte[] passwd = key.getBytes("UTF-8");

            // Empty plaintext is returned as is, without encryption.
            if (binstr.length == 0) {
                return binstr;
            }

            int[] v = str2long(binstr);
            int[] k = str2long(fixk(passwd));

            if (v.length != 0) {
                // A single word is widened to two, so a 3-byte plaintext yields 8 output bytes.
                if (v.length <= 1)
                    v = new int[] {v[0], 0};

                int n = v.length;
                int z = v[n - 1];
                int y;
                int delta = 0x9E3779B9;
                int sum = 0;
                // Cycle count shrinks as the data grows: n = 2 gives 6 + 26 = 32 cycles, n = 13
                // gives 10, and n of 53 or more gives 6.
                int q = 6 + 52 / n;
                int e;

                while (q-- > 0) {
                    sum += delta;
                    // e takes bits 2 and 3 of sum and, together with p, selects which key word mix
                    // uses.
                    e = sum >>> 2 & 3;
                    int p;
                    for (p = 0; p < n; p++) {
                        y = v[(p + 1) % n];
                        // Each word is updated from its left neighbour z, which was already
                        // updated this cycle, and its right neighbour y; at p = n - 1, y wraps to
                        // v[0].
                        z = v[p] += mix(sum, y, z, p, e, k);
                    }
                }
            }

            return long2str(v);
        } catch (UnsupportedEncodingException unsupportedEncoding) {
            return null;
        }
    }

    /**
     * Convert bytes to array of integers
     *
     * @return integer array
     */
    public static int[] str2long(byte[] passwd) {
        int len = passwd.length;
        // Rounds the word count up: 5 bytes give 2 words, and the top three bytes of the last word
        // stay zero.
        int[] v = new int[(len & 3) == 0 ? len >>> 2 : (len >>> 2) + 1];
        for (int i = 0; i < len; ++i) {
            // Byte i goes into word i/4 at bit offset 8*(i%4), least significant byte first; the
            // 0xff mask stops negative bytes from sign-extending into other bytes.
            v[i >>> 2] |= ((int) passwd[i] & 0xff) << ((i & 3) << 3);
        }
        return v;
    }

    /**
     *
     * @param binstr
     *            ciphertext
     * @param key
     *            password string
     * @return plaintext
     */
    public static byte[] decrypt(byte[] binstr, String key) {
        try {
        byte[] passwd =key.getBytes("UTF-8");


        if (binstr.length == 0) {
            return binstr;
        }

        int[] v = str2long(binstr);
        int[] k = str2long(fixk(passwd));

        if (v.length == 0) {
            return long2str(v);
        }
        int n = v.length;
        int z;
        int y = v[0];
        int delta = 0x9E3779B9;
        int q = 6 + 52 / n;
        // Int overflow wraps, so after exactly q subtractions of delta the sum returns to zero and
        // the loop ends.
        int sum = q * delta;
        int e;

        while (sum != 0) {
            e = sum >>> 2 & 3;
            // Walks the words backwards so each step undoes the matching encrypt step, using the
            // still-encrypted left neighbour z and the already-restored right neighbour y.
            for (int p = n - 1; p >= 0; --p) {
                z = v[p > 0 ? p - 1 : n - 1];
                y = v[p] -= mix(sum, y, z, p, e, k);
            }
            sum -= delta;
        }
        return long2str(v);
        } catch (UnsupportedEncodingException unsupportedEncoding) {
            return null;
        }
    }

    /**
     *
     * @return the mixed value
     */
    public static int mix(final int sum, final int y, final int z, final int p,
                             final int e, final int[] k) {
        // + binds tighter than ^, so this is (A + B) ^ (C + D); the key index p & 3 ^ e always
        // falls in 0..3.
        return (z >>> 5 ^ y << 2) + (y >>> 3 ^ z << 4) ^ (sum ^ y) + (k[p & 3 ^ e] ^ z);
    }

    public static byte[] fixk(byte[] passwd) {
        // Longer keys are cut to their first 16 bytes and shorter ones are padded with zero bytes,
        // so the key always packs into four words.
        if (passwd.length == 16) {
            return passwd;
        }
        byte[] key = new byte[16];
        if (passwd.length < 16) {
            System.arraycopy(passwd, 0, key, 0, passwd.length);
        } else {
            System.arraycopy(passwd, 0, key, 0, 16);
        }
        return key;
    }

    /**
     * Convert array of integers to bytes
     *
     * @return byte array
     */
    public static byte[] long2str(int[] v) {
        int vl = v.length;
        int n = vl << 2;
        byte[] binstr = new byte[n];
        for (int i = 0; i < n; ++i) {
            // Inverse of str2long: byte i takes bits 8*(i%4) of word i/4.
            binstr[i] = (byte) (v[i >>> 2] >>> ((i & 3) << 3));
        }
        return binstr;
    }


}
