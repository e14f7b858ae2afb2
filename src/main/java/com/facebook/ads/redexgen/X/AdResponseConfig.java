/*
 * Parses a flat map of string settings from an ad response into typed fields, and each field keeps
 * its default when its key is absent. fromJson flattens a JSONObject into that map by turning
 * every value into text. The constructor then matches each key against strings decoded from the
 * byte table. One key's value is a JSON cookie list, which is both kept in cookies and written
 * into the WebView CookieManager. Three getters multiply seconds by 1000 to give milliseconds.
 */
package com.facebook.ads.redexgen.X;

import android.os.Build;
import android.util.Log;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import com.facebook.ads.internal.protocol.AdPlacementType;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Represents ad-specific configuration parameters.
 */
public final class AdResponseConfig {
  public static final String TAG = AdResponseConfig.class.getSimpleName();
  public static final AdPlacementType DEFAULT_PLACEMENT_TYPE =
      AdPlacementType.UNKNOWN;

  public int A01 = -1;
  public int A00 = -1;
  public AdPlacementType placementType = DEFAULT_PLACEMENT_TYPE;
  public int A03 = 1;
  public int A0A = 0;
  public int reloadIntervalSeconds = 0;
  public int refreshIntervalSeconds = 20;
  public int A08 = 0;
  public int A09 = 1000;
  public int loadTimeoutMs = 10000;
  public int adTimeoutMs = 200;
  public int A02 = 3600;
  public boolean A0D = false;
  public List<AdCookie> cookies = null;
  /**
   * Stamped once when the object is built, so it records when the values were parsed.
   */
  public final long createdAtMs = System.currentTimeMillis();

  public AdResponseConfig(Map<String, String> api) {
    // Every integer key except the ad timeout goes through Integer.parseInt. A non-numeric value
    // for any of them throws NumberFormatException out of the constructor, and no config is built.
    for (Map.Entry<String, String> entry : api.entrySet()) {
      String key = entry.getKey();
      // Keys must match the decoded strings exactly, and a key that matches none is skipped. A
      // placement value that names no type becomes UNKNOWN.
      if (key.equals(decodeString(201, 4, 114))) {
        placementType = AdPlacementType.fromString(entry.getValue());
      } else if (key.equals(decodeString(105, 26, 34))) {
        A03 = Integer.parseInt(entry.getValue());
      } else if (key.equals(decodeString(289, 24, 39))) {
        A0A = Integer.parseInt(entry.getValue());
      } else if (key.equals(decodeString(162, 7, 14))) {
        reloadIntervalSeconds = Integer.parseInt(entry.getValue());
      } else if (key.equals(decodeString(147, 15, 41))) {
        A01 = Integer.parseInt(entry.getValue());
      } else if (key.equals(decodeString(131, 16, 79))) {
        A00 = Integer.parseInt(entry.getValue());
      } else if (key.equals(decodeString(232, 31, 59))) {
        A08 = Integer.parseInt(entry.getValue());
      } else if (key.equals(decodeString(263, 26, 21))) {
        A09 = Integer.parseInt(entry.getValue());
      } else if (key.equals(decodeString(169, 17, 119))) {
        refreshIntervalSeconds = Integer.parseInt(entry.getValue());
      } else if (key.equals(decodeString(186, 15, 39))) {
        loadTimeoutMs = Integer.parseInt(entry.getValue());
      } else if (key.equals(decodeString(205, 27, 86))) {
        // Only this key tolerates bad input: a value of "abc" leaves adTimeoutMs at 200, the same
        // as its default.
        try {
          adTimeoutMs = Integer.parseInt(entry.getValue());
        } catch (NumberFormatException ignored) {
          adTimeoutMs = 200;
        }
      } else if (key.equals(decodeString(73, 32, 32))) {
        A02 = Integer.parseInt(entry.getValue());
      } else if (key.equals(decodeString(46, 9, 46))) {
        // Boolean.valueOf yields true only for "true" in any letter case. Any other text,
        // including "1", gives false.
        A0D = Boolean.valueOf(entry.getValue());
      } else if (key.equals(decodeString(55, 18, 37))) {
        // fromJsonArray returns an empty list on malformed JSON, so cookies is non-null whenever
        // this key is present.
        cookies = AdCookie.fromJsonArray(entry.getValue());

        // Writes each valid entry into the WebView cookie store, then
        // restores the previous accept-cookie setting.
        try {
          CookieManager manager = CookieManager.getInstance();
          // The current accept-cookie flag is saved here, so it can be put back after the writes,
          // which run with acceptance switched on.
          final boolean acceptCookie = manager.acceptCookie();
          manager.setAcceptCookie(true);
          for (AdCookie cookie : cookies) {
            // An entry with an empty name or domain, or an expiry at or before now, is not
            // written, although it stays in cookies.
            if (!cookie.isValid()) {
              continue;
            }
            String cookieString = cookie.name + decodeString(24, 1, 88) +
                cookie.value + decodeString(0, 8, 14) +
                cookie.domain + decodeString(8, 9, 26) +
                cookie.getExpiryString() + decodeString(17, 7, 71);
            // Each cookie is set on its own domain, as one string built from its name, value,
            // domain and formatted expiry, joined by decoded separators.
            manager.setCookie(cookie.domain, cookieString);
          }
          // Only below Lollipop is a CookieSyncManager sync started after the writes.
          if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            CookieSyncManager.getInstance().startSync();
          }
          manager.setAcceptCookie(acceptCookie);
        } catch (Exception e) {
          // Any exception in the cookie block is logged as a warning and swallowed, so parsing of
          // the remaining keys continues.
          Log.w(TAG, decodeString(25, 21, 52), e);
        }
      }
    }
  }

  /**
   * A null object gives null, not a config filled with defaults.
   */
  public static AdResponseConfig fromJson(JSONObject json) {
    if (json == null) {
      return null;
    }
    Iterator<String> keys = json.keys();
    Map<String, String> api = new HashMap<>();
    while (keys.hasNext()) {
      String key = keys.next();
      // Every value becomes text. A number such as 30 becomes "30", JSON null becomes "null", and
      // a nested array becomes its JSON text, which is how the cookie list reaches
      // AdCookie.fromJsonArray.
      api.put(key, String.valueOf(json.opt(key)));
    }
    return new AdResponseConfig(api);
  }

  public final int A03() {
    // Converts seconds to milliseconds, so the default 3600 gives 3600000.
    return A02 * 1000;
  }

  public final int A04() {
    return A03;
  }

  public final int getLoadTimeoutMs() {
    return loadTimeoutMs;
  }

  public final int getAdTimeoutMs() {
    return adTimeoutMs;
  }

  public final int A07() {
    return A08;
  }

  public final int A08() {
    return A09;
  }

  public final int A09() {
    return A0A;
  }

  public final long getReloadIntervalMs() {
    // Converts seconds to milliseconds, so 30 gives 30000 and the default 0 gives 0.
    return reloadIntervalSeconds * 1000;
  }

  public final long getRefreshIntervalMs() {
    return refreshIntervalSeconds * 1000;
  }

  public final long getCreatedAtMs() {
    return createdAtMs;
  }

  public final AdPlacementType getPlacementType() {
    return placementType;
  }

  public final boolean A0E() {
    return A0D;
  }
  public static byte[] stringBytes;

  // Decodes a string from the byte table.
  public static String decodeString(int start, int size, int key) {
    // Works on a copy of the slice and XORs each byte with the key and 46. The bytes are read with
    // the platform default charset.
    byte[] bytes = Arrays.copyOfRange(stringBytes, start, start + size);
    for (int i = 0; i < bytes.length; i++) {
      bytes[i] = (byte) (bytes[i] ^ key ^ 46);
    }
    return new String(bytes);
  }

  public static void initStringBytes() {
    stringBytes = new byte[]{27, 100, 79, 77, 65, 73, 78, 29, 15, 113, 76, 68, 93, 70, 81, 71, 9, 82, 57, 8, 29, 1, 84, 70, 75, 79, 116, 123, 120, 118, 127, 58, 110, 117, 58, 105, 127, 110, 58, 121, 117, 117, 113, 115, 127, 105, 115, 107, 105, 112, 112, 97, 98, 108, 101, 104, 126, 120, 127, 100, 102, 84, 104, 100, 100, 96, 98, 110, 84, 103, 98, 120, 127, 126, 98, 111, 109, 107, 99, 107, 96, 122, 81, 109, 111, 109, 102, 107, 81, 106, 123, 124, 111, 122, 103, 97, 96, 81, 125, 107, 109, 97, 96, 106, 125, 97, 101, 98, 83, 122, 101, 105, 123, 109, 110, 101, 96, 101, 120, 117, 83, 124, 105, 126, 111, 105, 98, 120, 109, 107, 105, 12, 8, 15, 62, 9, 4, 8, 6, 9, 21, 62, 17, 8, 25, 4, 13, 106, 110, 105, 88, 112, 110, 99, 115, 111, 88, 119, 110, 127, 98, 107, 83, 69, 83, 83, 73, 79, 78, 43, 60, 63, 43, 60, 42, 49, 6, 45, 49, 43, 60, 42, 49, 54, 53, 61, 123, 108, 120, 124, 108, 122, 125, 86, 125, 96, 100, 108, 102, 124, 125, 40, 37, 44, 57, 10, 29, 15, 25, 10, 28, 29, 28, 39, 14, 17, 28, 29, 23, 39, 12, 17, 21, 29, 23, 13, 12, 39, 21, 11, 29, 27, 99, 124, 112, 98, 116, 119, 124, 121, 124, 97, 108, 74, 118, 125, 112, 118, 126, 74, 124, 123, 124, 97, 124, 116, 121, 74, 113, 112, 121, 116, 108, 77, 82, 94, 76, 90, 89, 82, 87, 82, 79, 66, 100, 88, 83, 94, 88, 80, 100, 82, 85, 79, 94, 73, 77, 90, 87, 123, 108, 111, 123, 108, 122, 97, 86, 96, 103, 125, 108, 123, 127, 104, 101, 86, 122, 108, 106, 102, 103, 109, 122};
  }

  static {
    // Runs when the class is initialised, so the table is filled before any constructor or decode
    // call.
    initStringBytes();
  }
}
