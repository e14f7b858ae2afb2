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

public final class _0M {
    public static byte[] A00;
    public static String[] A01;

    // Largest power of two that keeps both halved dimensions at or above the requested size.
    public static int A00(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int height = options.outHeight;
        int width = options.outWidth;
        int inSampleSize = 1;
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

    public static Bitmap A01(InputStream inputStream, int reqWidth, int reqHeight) throws IOException {
        if (Build.VERSION.SDK_INT < 19) {
            return BitmapFactory.decodeStream(inputStream);
        }
        _0N markLimitInputStream = new _0N(inputStream);
        markLimitInputStream.mark(8192);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeStream(markLimitInputStream, null, options);
        markLimitInputStream.reset();
        if (markLimitInputStream.A01()) {
            return BitmapFactory.decodeStream(markLimitInputStream);
        }
        options.inSampleSize = A00(options, reqWidth, reqHeight);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeStream(markLimitInputStream, null, options);
    }

    @SuppressLint({"CatchGeneralException"})
    public static Bitmap A02(String path, int reqWidth, int reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = A00(options, reqWidth, reqHeight);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }

    @SuppressLint({"CatchGeneralException"})
    @Nullable
    public static Bitmap A03(String path, int reqWidth, int reqHeight, boolean preferDecodeStream) throws IOException {
        FileInputStream fileInputStream = null;
        try {
            fileInputStream = new FileInputStream(new File(path));
            if (reqWidth <= 0 || reqHeight <= 0) {
                return BitmapFactory.decodeStream(fileInputStream);
            }
            if (preferDecodeStream) {
                return A01(fileInputStream, reqWidth, reqHeight);
            }
            return A02(path, reqWidth, reqHeight);
        } finally {
            A08(fileInputStream);
        }
    }

    @Nullable
    public static String A05(@Nullable File file) {
        if (file != null) {
            return A04(0, 7, 92) + file.getPath();
        }
        return null;
    }

    public static void A08(@Nullable Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException e) {
        }
    }

    static {
        A07();
        A06();
    }

    public static String A04(int start, int length, int key) {
        byte[] bytes = Arrays.copyOfRange(A00, start, start + length);
        for (int i = 0; ; i++) {
            if (A01[4].length() != 3) {
                throw new RuntimeException();
            }
            A01[2] = "";
            A01[1] = "";
            if (i >= bytes.length) {
                return new String(bytes);
            }
            bytes[i] = (byte) (bytes[i] - key - 20);
        }
    }

    public static void A06() {
        A00 = new byte[]{-42, -39, -36, -43, -86, -97, -97};
        if (A01[5].length() != A01[3].length()) {
            throw new RuntimeException();
        }
        A01[6] = "";
        A01[0] = "";
    }

    public static void A07() {
        A01 = new String[]{"abc", "abc", "abc", "abc", "abc", "abc", "abc", "abc"};
    }
}
