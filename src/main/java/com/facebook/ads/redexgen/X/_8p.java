package com.facebook.ads.redexgen.X;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A cookie that the ad config asks to set: its name, its domain, its value and when it expires.
 */
public final class _8p {
    public static final String A03 = _8p.class.getSimpleName();

    public String A00;
    public String A01;
    public String A02;
    public long A04;

    /** Reads the cookies of a JSON array; an entry that is not an object is skipped. */
    public static List<_8p> A01(String jsonArray) {
        List<_8p> cookies = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(jsonArray);
            for (int i = 0; i < array.length(); i++) {
                JSONObject entry = array.optJSONObject(i);
                if (entry == null) {
                    continue;
                }
                _8p cookie = new _8p();
                cookie.A00 = entry.optString("name");
                cookie.A01 = entry.optString("domain");
                cookie.A02 = entry.optString("value");
                cookie.A04 = entry.optLong("expires_ms", 0);
                cookies.add(cookie);
            }
        } catch (JSONException e) {
            android.util.Log.w(A03, "bad cookie list", e);
        }
        return cookies;
    }

    /** The expiry in the cookie date format. */
    public final String A04() {
        SimpleDateFormat format = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("GMT"));
        return format.format(new Date(this.A04));
    }

    public final boolean A05() {
        return !TextUtils.isEmpty(this.A00) && !TextUtils.isEmpty(this.A01)
                && this.A04 > System.currentTimeMillis();
    }
}
