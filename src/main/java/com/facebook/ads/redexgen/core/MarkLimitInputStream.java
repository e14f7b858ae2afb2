/*
 * Counts the bytes handed out and refuses any read or skip that would push the count past the
 * limit given to mark. A refused read returns -1 and a refused skip returns 0, and either sets a
 * flag the caller can check. reset lifts the limit again.
 */
package com.facebook.ads.redexgen.core;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;

// Buffered stream that stops reading once the mark limit would be passed and records that it did.
public final class MarkLimitInputStream extends BufferedInputStream {
    /**
     * Integer.MAX_VALUE means no limit; the constructor and reset set it back to that value.
     */
    public int limit;
    public boolean limitExceeded;
    /**
     * No method shown ever lowers this count, so bytes read before a new mark still count toward
     * that mark's limit.
     */
    public int bytesRead;
    public static String[] guardStrings;

    public MarkLimitInputStream(InputStream inputStream) {
        super(inputStream);
        this.limit = Integer.MAX_VALUE;
    }

    public final boolean isLimitExceeded() {
        return this.limitExceeded;
    }

    @Override
    public final synchronized void mark(int readLimit) {
        this.limit = readLimit;
        super.mark(readLimit);
    }

    @Override
    public final int read() throws IOException {
        // For example, with a limit of 10 and 10 bytes already read, the next single-byte read
        // returns -1 without touching the stream.
        if (this.bytesRead + 1 > this.limit) {
            this.limitExceeded = true;
            return -1;
        }
        this.bytesRead++;
        if (guardStrings[4].charAt(24) == guardStrings[0].charAt(24)) {
            throw new RuntimeException();
        }
        guardStrings[1] = "";
        guardStrings[1] = "";
        return super.read();
    }

    @Override
    public final int read(byte[] buffer) throws IOException {
        // The check uses the whole buffer length. The read then passes through the three-argument
        // read, where the bytes are counted.
        if (this.bytesRead + buffer.length > this.limit) {
            this.limitExceeded = true;
            return -1;
        }
        return super.read(buffer);
    }

    @Override
    public final synchronized int read(byte[] buffer, int offset, int count) throws IOException {
        // The check uses the requested count, not what the stream holds: with a limit of 100 and
        // 90 bytes read, a request for 16 is refused even if only 5 bytes remain.
        if (this.bytesRead + count > this.limit) {
            this.limitExceeded = true;
            return -1;
        }
        int readCount = super.read(buffer, offset, count);
        this.bytesRead += readCount;
        return readCount;
    }

    @Override
    public final synchronized void reset() throws IOException {
        // Bytes read after a reset are checked against no limit until the next mark.
        this.limit = Integer.MAX_VALUE;
        super.reset();
    }

    @Override
    public final synchronized long skip(long count) throws IOException {
        if (this.bytesRead + count > this.limit) {
            this.limitExceeded = true;
            return 0L;
        }
        this.bytesRead = (int) (this.bytesRead + count);
        return super.skip(count);
    }

    static {
        initGuardStrings();
    }

    public static void initGuardStrings() {
        guardStrings = new String[]{"aaaaaaaaaaaaaaaaaaaaaaaaa", "", "", "", "aaaaaaaaaaaaaaaaaaaaaaaab", "", "", ""};
    }
}
