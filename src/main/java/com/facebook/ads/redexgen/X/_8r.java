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
public final class _8r {
  public static final String A0H = _8r.class.getSimpleName();
  public static final AdPlacementType A0G =
      AdPlacementType.UNKNOWN;

  public int A01 = -1;
  public int A00 = -1;
  public AdPlacementType A0B = _8r.A0G;
  public int A03 = 1;
  public int A0A = 0;
  public int A04 = 0;
  public int A05 = 20;
  public int A08 = 0;
  public int A09 = 1000;
  public int A06 = 10000;
  public int A07 = 200;
  public int A02 = 3600;
  public boolean A0D = false;
  public List<_8p> A0C = null;
  public final long A0E = System.currentTimeMillis();

  public _8r(Map<String, String> api) {
    for (Map.Entry<String, String> entry : api.entrySet()) {
      String key = entry.getKey();
      if (key.equals(A01(201, 4, 114))) {
        A0B = AdPlacementType.fromString(entry.getValue());
      } else if (key.equals(A01(105, 26, 34))) {
        A03 = Integer.parseInt(entry.getValue());
      } else if (key.equals(A01(289, 24, 39))) {
        A0A = Integer.parseInt(entry.getValue());
      } else if (key.equals(A01(162, 7, 14))) {
        A04 = Integer.parseInt(entry.getValue());
      } else if (key.equals(A01(147, 15, 41))) {
        A01 = Integer.parseInt(entry.getValue());
      } else if (key.equals(A01(131, 16, 79))) {
        A00 = Integer.parseInt(entry.getValue());
      } else if (key.equals(A01(232, 31, 59))) {
        A08 = Integer.parseInt(entry.getValue());
      } else if (key.equals(A01(263, 26, 21))) {
        A09 = Integer.parseInt(entry.getValue());
      } else if (key.equals(A01(169, 17, 119))) {
        A05 = Integer.parseInt(entry.getValue());
      } else if (key.equals(A01(186, 15, 39))) {
        A06 = Integer.parseInt(entry.getValue());
      } else if (key.equals(A01(205, 27, 86))) {
        try {
          A07 = Integer.parseInt(entry.getValue());
        } catch (NumberFormatException ignored) {
          A07 = 200;
        }
      } else if (key.equals(A01(73, 32, 32))) {
        A02 = Integer.parseInt(entry.getValue());
      } else if (key.equals(A01(46, 9, 46))) {
        A0D = Boolean.valueOf(entry.getValue());
      } else if (key.equals(A01(55, 18, 37))) {
        A0C = _8p.A01(entry.getValue());

        // Writes each valid entry into the WebView cookie store, then
        // restores the previous accept-cookie setting.
        try {
          CookieManager manager = CookieManager.getInstance();
          final boolean acceptCookie = manager.acceptCookie();
          manager.setAcceptCookie(true);
          for (_8p cookie : A0C) {
            if (!cookie.A05()) {
              continue;
            }
            String cookieString = cookie.A00 + A01(24, 1, 88) +
                cookie.A02 + A01(0, 8, 14) +
                cookie.A01 + A01(8, 9, 26) +
                cookie.A04() + A01(17, 7, 71);
            manager.setCookie(cookie.A01, cookieString);
          }
          if (Build.VERSION.SDK_INT < 21) {
            CookieSyncManager.getInstance().startSync();
          }
          manager.setAcceptCookie(acceptCookie);
        } catch (Exception e) {
          Log.w(A0H, A01(25, 21, 52), e);
        }
      }
    }
  }

  public static _8r A00(JSONObject json) {
    if (json == null) {
      return null;
    }
    Iterator<String> keys = json.keys();
    Map<String, String> api = new HashMap<>();
    while (keys.hasNext()) {
      String key = keys.next();
      api.put(key, String.valueOf(json.opt(key)));
    }
    return new _8r(api);
  }

  public final int A03() {
    return A02 * 1000;
  }

  public final int A04() {
    return A03;
  }

  public final int A05() {
    return A06;
  }

  public final int A06() {
    return A07;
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

  public final long A0A() {
    return A04 * 1000;
  }

  public final long A0B() {
    return A05 * 1000;
  }

  public final long A0C() {
    return A0E;
  }

  public final AdPlacementType A0D() {
    return A0B;
  }

  public final boolean A0E() {
    return A0D;
  }
  public static byte[] A0F;

  // Decodes a string from the byte table.
  public static String A01(int start, int size, int key) {
    byte[] bytes = Arrays.copyOfRange(A0F, start, start + size);
    for (int i = 0; i < bytes.length; i++) {
      bytes[i] = (byte) (bytes[i] ^ key ^ 46);
    }
    return new String(bytes);
  }

  public static void A02() {
    A0F = new byte[]{27, 100, 79, 77, 65, 73, 78, 29, 15, 113, 76, 68, 93, 70, 81, 71, 9, 82, 57, 8, 29, 1, 84, 70, 75, 79, 116, 123, 120, 118, 127, 58, 110, 117, 58, 105, 127, 110, 58, 121, 117, 117, 113, 115, 127, 105, 115, 107, 105, 112, 112, 97, 98, 108, 101, 104, 126, 120, 127, 100, 102, 84, 104, 100, 100, 96, 98, 110, 84, 103, 98, 120, 127, 126, 98, 111, 109, 107, 99, 107, 96, 122, 81, 109, 111, 109, 102, 107, 81, 106, 123, 124, 111, 122, 103, 97, 96, 81, 125, 107, 109, 97, 96, 106, 125, 97, 101, 98, 83, 122, 101, 105, 123, 109, 110, 101, 96, 101, 120, 117, 83, 124, 105, 126, 111, 105, 98, 120, 109, 107, 105, 12, 8, 15, 62, 9, 4, 8, 6, 9, 21, 62, 17, 8, 25, 4, 13, 106, 110, 105, 88, 112, 110, 99, 115, 111, 88, 119, 110, 127, 98, 107, 83, 69, 83, 83, 73, 79, 78, 43, 60, 63, 43, 60, 42, 49, 6, 45, 49, 43, 60, 42, 49, 54, 53, 61, 123, 108, 120, 124, 108, 122, 125, 86, 125, 96, 100, 108, 102, 124, 125, 40, 37, 44, 57, 10, 29, 15, 25, 10, 28, 29, 28, 39, 14, 17, 28, 29, 23, 39, 12, 17, 21, 29, 23, 13, 12, 39, 21, 11, 29, 27, 99, 124, 112, 98, 116, 119, 124, 121, 124, 97, 108, 74, 118, 125, 112, 118, 126, 74, 124, 123, 124, 97, 124, 116, 121, 74, 113, 112, 121, 116, 108, 77, 82, 94, 76, 90, 89, 82, 87, 82, 79, 66, 100, 88, 83, 94, 88, 80, 100, 82, 85, 79, 94, 73, 77, 90, 87, 123, 108, 111, 123, 108, 122, 97, 86, 96, 103, 125, 108, 123, 127, 104, 101, 86, 122, 108, 106, 102, 103, 109, 122};
  }

  static {
    A02();
  }
}
