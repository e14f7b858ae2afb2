/*
 * Decodes image files and streams into bitmaps, either at full size or downsampled towards a
 * requested size, and provides two small file helpers. decodeBitmapFile chooses between three
 * routes: a full-size decode when either requested dimension is not positive, a two-pass stream
 * decode through MarkLimitInputStream when preferDecodeStream is set, and a two-pass decode by
 * path otherwise. Both two-pass routes first read only the bounds, then set inSampleSize from
 * calculateInSampleSize before decoding pixels. The static block must fill guardStrings before
 * stringBytes, because initStringBytes reads guardStrings.
 */
package com.facebook.ads.redexgen.core;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;

import androidx.annotation.Nullable;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

public final class BitmapUtils {
    public static byte[] stringBytes;
    public static String[] guardStrings;

    // Largest power of two that keeps both halved dimensions at or above the requested size.
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int height = options.outHeight;
        int width = options.outWidth;
        int inSampleSize = 1;
        // Worked example: a 4000x3000 image with a 1000x1000 request gives halves of 2000x1500.
        // With 1 both halves fit, so the size doubles to 2; then 1500/2 = 750 is below 1000, so 2
        // is returned. An image that already fits keeps 1. Callers should pass positive sizes, and
        // decodeBitmapFile routes non-positive sizes away from this method.
        if (height > reqHeight || width > reqWidth) {
            int halfHeight = height / 2;
            int halfWidth = width / 2;
            while (true) {
                if (halfHeight / inSampleSize < reqHeight || halfWidth / inSampleSize < reqWidth) {
                    break;
                }
                inSampleSize *= 2;
            }
        }
        return inSampleSize;
    }

    public static Bitmap decodeSampledStream(InputStream inputStream, int reqWidth, int reqHeight) throws IOException {
        // Before KitKat the stream is decoded whole, with no sampling.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            return BitmapFactory.decodeStream(inputStream);
        }
        MarkLimitInputStream markLimitInputStream = new MarkLimitInputStream(inputStream);
        // The mark lets the bounds-only pass be rewound, so the same stream can then be decoded
        // for its pixels.
        markLimitInputStream.mark(8192);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeStream(markLimitInputStream, null, options);
        markLimitInputStream.reset();
        // When the wrapper reports its limit exceeded, sampling is skipped and the stream is
        // decoded without options.
        if (markLimitInputStream.isLimitExceeded()) {
            return BitmapFactory.decodeStream(markLimitInputStream);
        }
        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeStream(markLimitInputStream, null, options);
    }

    @SuppressLint({"CatchGeneralException"})
    public static Bitmap decodeSampledFile(String path, int reqWidth, int reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // The file is opened by path twice, once for the bounds and once for the pixels.
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }

    @SuppressLint({"CatchGeneralException"})
    @Nullable
    public static Bitmap decodeBitmapFile(String path, int reqWidth, int reqHeight, boolean preferDecodeStream) throws IOException {
        FileInputStream fileInputStream = null;
        try {
            // The stream is closed in finally on every route, including the by-path route, which
            // does not read it.
            fileInputStream = new FileInputStream(new File(path));
            if (reqWidth <= 0 || reqHeight <= 0) {
                return BitmapFactory.decodeStream(fileInputStream);
            }
            if (preferDecodeStream) {
                return decodeSampledStream(fileInputStream, reqWidth, reqHeight);
            }
            return decodeSampledFile(path, reqWidth, reqHeight);
        } finally {
            closeQuietly(fileInputStream);
        }
    }

    @Nullable
    public static String toLocalUrl(@Nullable File file) {
        if (file != null) {
            // Prepends a fixed seven-byte prefix, decoded from stringBytes, to the file's path; a
            // null file gives null.
            return decodeString(0, 7, 92) + file.getPath();
        }
        return null;
    }

    /**
     * Close failures are swallowed, so cleanup in finally never hides the result or an earlier
     * exception.
     */
    public static void closeQuietly(@Nullable Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException e) {
        }
    }

    static {
        initGuardStrings();
        initStringBytes();
    }

    /**
     * Copies length bytes from start and subtracts key plus 20 from each one, wrapping within a
     * byte. The result is read with the platform's default charset.
     */
    public static String decodeString(int start, int length, int key) {
        byte[] bytes = Arrays.copyOfRange(stringBytes, start, start + length);
        for (int i = 0; ; i++) {
            if (guardStrings[4].length() != 3) {
                throw new RuntimeException();
            }
            guardStrings[2] = "";
            guardStrings[1] = "";
            if (i >= bytes.length) {
                return new String(bytes);
            }
            bytes[i] = (byte) (bytes[i] - key - 20);
        }
    }

    /**
     * Reads guardStrings, so calling it before initGuardStrings throws a NullPointerException.
     */
    public static void initStringBytes() {
        stringBytes = new byte[]{-42, -39, -36, -43, -86, -97, -97};
        if (guardStrings[5].length() != guardStrings[3].length()) {
            throw new RuntimeException();
        }
        guardStrings[6] = "";
        guardStrings[0] = "";
    }

    public static void initGuardStrings() {
        guardStrings = new String[]{"abc", "abc", "abc", "abc", "abc", "abc", "abc", "abc"};
    }
}
