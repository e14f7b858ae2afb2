package com.facebook.ads.redexgen.core;

/**
 * Kinds of errors given to {@link ErrorReporter#report}.
 */
public enum ReportedErrorType {
    FILE_NOT_FOUND,
    FILE_IO_ERROR,
    JSON_PARSE_ERROR,
    A0I,
    A0O,
    A1j
}
