/*
 * Holds one image request: a fixed URL with source and group tags, plus mutable flags, a load tag,
 * a limit and an optional index. Both constructors set the same defaults, and the four-argument
 * one then replaces the limit with its argument.
 */
package com.facebook.ads.redexgen.core;

import androidx.annotation.Nullable;

import java.util.Arrays;

public class ImageRequest {
    public static byte[] stringBytes;
    public boolean flag;
    public boolean isSecondary;
    public String extraTag;
    public String loadTag;
    public long limit;
    public final String url;
    public final String sourceTag;
    public final String groupTag;

    @Nullable
    public Integer index;

    static {
        // Runs before any constructor, since both constructors call decodeString.
        initStringBytes();
    }

    public ImageRequest(String url, String sourceTag, String groupTag) {
        this.extraTag = decodeString(0, 0, 63);
        // Default load tag taken from the table; callers may replace it later.
        this.loadTag = decodeString(0, 4, 66);
        // A limit of -1 is the default when no limit is given.
        this.limit = -1L;
        this.url = url;
        this.sourceTag = sourceTag;
        this.groupTag = groupTag;
        // Null until a caller sets an index.
        this.index = null;
    }

    public ImageRequest(String url, String sourceTag, String groupTag, long limit) {
        this.extraTag = decodeString(0, 0, 63);
        this.loadTag = decodeString(0, 4, 66);
        this.limit = -1L;
        this.url = url;
        this.sourceTag = sourceTag;
        this.groupTag = groupTag;
        this.index = null;
        // Overrides the default set three lines above, so the stored limit is always the argument.
        this.limit = limit;
    }

    // Decodes an obfuscated string from the table.
    public static String decodeString(int offset, int length, int key) {
        byte[] bytes = Arrays.copyOfRange(stringBytes, offset, offset + length);
        for (int i = 0; i < bytes.length; i++) {
            // Each byte of the copied slice is XORed with key and then with 83.
            bytes[i] = (byte) ((bytes[i] ^ key) ^ 83);
        }
        return new String(bytes);
    }

    public static void initStringBytes() {
        stringBytes = new byte[]{125, 126, 112, 117};
    }
}
