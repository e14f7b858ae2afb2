package com.facebook.ads.redexgen.X;

import android.text.TextUtils;
import android.util.Log;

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
public final class AdCookie {
    public static final String TAG = AdCookie.class.getSimpleName();

    public String name;
    public String domain;
    public String value;
    public long expiresMs;

    /** Reads the cookies of a JSON array; an entry that is not an object is skipped. */
    public static List<AdCookie> fromJsonArray(String jsonArray) {
        List<AdCookie> cookies = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(jsonArray);
            for (int i = 0; i < array.length(); i++) {
                JSONObject entry = array.optJSONObject(i);
                if (entry == null) {
                    continue;
                }
                AdCookie cookie = new AdCookie();
                cookie.name = entry.optString("name");
                cookie.domain = entry.optString("domain");
                cookie.value = entry.optString("value");
                cookie.expiresMs = entry.optLong("expires_ms", 0);
                cookies.add(cookie);
            }
        } catch (JSONException e) {
            Log.w(TAG, "bad cookie list", e);
        }
        return cookies;
    }

    /** The expiry in the cookie date format. */
    public final String getExpiryString() {
        SimpleDateFormat format = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("GMT"));
        return format.format(new Date(this.expiresMs));
    }

    public final boolean isValid() {
        return !TextUtils.isEmpty(this.name) && !TextUtils.isEmpty(this.domain)
                && this.expiresMs > System.currentTimeMillis();
    }
}
