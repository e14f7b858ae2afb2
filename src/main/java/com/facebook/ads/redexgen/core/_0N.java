package com.facebook.ads.redexgen.core;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;

// Buffered stream that stops reading once the mark limit would be passed and records that it did.
public final class _0N extends BufferedInputStream {
    public int A00;
    public boolean A02;
    public int A01;
    public static String[] A03;

    public _0N(InputStream inputStream) {
        super(inputStream);
        this.A00 = Integer.MAX_VALUE;
    }

    public final boolean A01() {
        return this.A02;
    }

    @Override
    public final synchronized void mark(int readLimit) {
        this.A00 = readLimit;
        super.mark(readLimit);
    }

    @Override
    public final int read() throws IOException {
        if (this.A01 + 1 > this.A00) {
            this.A02 = true;
            return -1;
        }
        this.A01++;
        if (A03[4].charAt(24) == A03[0].charAt(24)) {
            throw new RuntimeException();
        }
        A03[1] = "";
        A03[1] = "";
        return super.read();
    }

    @Override
    public final int read(byte[] buffer) throws IOException {
        if (this.A01 + buffer.length > this.A00) {
            this.A02 = true;
            return -1;
        }
        return super.read(buffer);
    }

    @Override
    public final synchronized int read(byte[] buffer, int offset, int count) throws IOException {
        if (this.A01 + count > this.A00) {
            this.A02 = true;
            return -1;
        }
        int readCount = super.read(buffer, offset, count);
        this.A01 += readCount;
        return readCount;
    }

    @Override
    public final synchronized void reset() throws IOException {
        this.A00 = Integer.MAX_VALUE;
        super.reset();
    }

    @Override
    public final synchronized long skip(long count) throws IOException {
        if (this.A01 + count > this.A00) {
            this.A02 = true;
            return 0L;
        }
        this.A01 = (int) (this.A01 + count);
        return super.skip(count);
    }

    static {
        A00();
    }

    public static void A00() {
        A03 = new String[]{"aaaaaaaaaaaaaaaaaaaaaaaaa", "", "", "", "aaaaaaaaaaaaaaaaaaaaaaaab", "", "", ""};
    }
}
