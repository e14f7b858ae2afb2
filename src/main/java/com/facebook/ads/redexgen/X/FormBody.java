/*
 * Holds form fields in insertion order and encodes them as an application/x-www-form-urlencoded
 * body in UTF-8.
 */
package com.facebook.ads.redexgen.X;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The fields of a form body, in the order they were put.
 */
public final class FormBody extends LinkedHashMap<String, String> {
    public static final long serialVersionUID = 1L;

    /** The fields URL-encoded as a form body. */
    public final byte[] encode() {
        StringBuilder body = new StringBuilder();
        try {
            for (Map.Entry<String, String> entry : entrySet()) {
                // The separator goes only between pairs, so an empty map gives an empty array.
                if (body.length() > 0) {
                    body.append('&');
                }
                // Spaces become '+' and reserved characters are percent-escaped. For example, key
                // "a b" with value "1&2" gives a+b=1%262.
                body.append(URLEncoder.encode(entry.getKey(), "UTF-8"))
                        .append('=')
                        .append(URLEncoder.encode(entry.getValue(), "UTF-8"));
            }
        } catch (UnsupportedEncodingException e) {
            // Every Java platform must support UTF-8, so this path is not expected to run.
            throw new IllegalStateException(e);
        }
        return body.toString().getBytes(StandardCharsets.UTF_8);
    }
}
