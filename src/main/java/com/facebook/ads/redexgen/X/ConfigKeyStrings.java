/*
 * Holds a byte table and turns slices of it into strings by XOR with a caller's key and a fixed
 * constant. The static initializer fills the table when the class is first used, so decodeString
 * can rely on it being set.
 */
package com.facebook.ads.redexgen.X;

import java.util.Arrays;

public final class ConfigKeyStrings {
    /**
     * Shared by every caller of decodeString and written only by initStringBytes.
     */
    public static byte[] stringBytes;

    static {
        initStringBytes();
    }

    // Decodes a slice of the string table with the given key
    public static String decodeString(int offset, int length, int key) {
        // copyOfRange pads with zero bytes when offset plus length runs past the table, and throws
        // when length is negative or offset lies outside the table.
        byte[] bytes = Arrays.copyOfRange(stringBytes, offset, offset + length);
        for (int i = 0; i < bytes.length; i++) {
            // Both XORs apply to every byte, so a key of 0x4b cancels the constant and returns the
            // slice unchanged.
            bytes[i] = (byte) (bytes[i] ^ key ^ 0x4b);
        }
        // Builds the string with the platform default charset.
        return new String(bytes);
    }

    public static void initStringBytes() {
        stringBytes = new byte[]{120, 122, 109, 112, 111, 112, 109, 96, 70, 118, 123, 115, 124, 122, 109, 70, 112, 125, 64, 69, 126, 77, 72, 82, 85, 68, 79, 68, 83, 126, 82, 68, 85, 112, 117, 78, 98, 120, 107, 116, 75, 73, 68, 68, 119, 65, 79, 70, 71, 90, 77, 76, 87, 64, 64, 93, 64, 109, 81, 93, 86, 87, 77, 90, 90, 71, 90, 119, 69, 77, 91, 91, 73, 79, 77, 43, 54, 45, 43, 62, 58, 39, 33, 32, 20, 29, 15, 35, 30, 21, 24, 123, 114, 96, 76, 112, 124, 125, 103, 97, 124, 127, 127, 118, 97, 23, 30, 12, 32, 19, 22, 12, 11, 26, 17, 26, 13, 108, 101, 119, 91, 115, 97, 102, 114, 109, 97, 115, 125, 117, 118, 75, 112, 125, 103, 117, 118, 120, 113, 112, 75, 118, 109, 75, 115, 127, 49, 60, 31, 5, 41, 31, 24, 0, 23, 26, 31, 18, 23, 2, 19, 18, 92, 70, 106, 69, 64, 87, 89, 92, 86, 103, 100, 106, 111, 84, 127, 98, 102, 110, 84, 102, 120, 39, 36, 42, 47, 34, 37, 44, 20, 42, 47, 42, 59, 63, 46, 57, 22, 30, 31, 18, 26, 15, 18, 20, 21, 36, 20, 13, 30, 9, 23, 26, 2, 36, 8, 30, 15, 104, 96, 118, 118, 100, 98, 96, 16, 12, 1, 3, 5, 13, 5, 14, 20, 63, 9, 4, 58, 38, 43, 41, 47, 39, 47, 36, 62, 21, 62, 51, 58, 47, 35, 52, 48, 34, 62, 63, 52, 35, 55, 51, 35, 53, 50, 25, 47, 34, 34, 57, 62, 38, 14, 35, 52, 34, 36, 61, 37, 71, 95, 93, 68, 107, 70, 81, 85, 71, 91, 90, 61, 23, 8, 4, 22, 62, 21, 24, 17, 4, 51, 44, 54, 44, 39, 44, 41, 44, 49, 60};
    }
}
