package com.facebook.ads.redexgen.X;

import com.facebook.ads.internal.api.BuildConfigApi;
import com.facebook.ads.redexgen.core.AdContext;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public final class _8y {
  public static HashMap<String, String> A00;

  public static synchronized Map<String, String> A01(
      final AdContext context) {
    if (A00 != null) {
      return new HashMap<>(A00);
    }
    A00 = new HashMap<>();
    A00.put(A00(29, 6, 71), context.getPackageName());
    _8y.A02(context, A00);
    return new HashMap<>(A00);
  }

  public static synchronized Map<String, String> A02(
      final AdContext context, Map<String, String> output) {
    output.put(A00(48, 3, 52), A00(72, 7, 109));
    output.put(A00(51, 11, 72), BuildConfigApi.getVersionName(context));
    output.put(A00(40, 2, 107), A00(22, 7, 105));
    output.put(A00(42, 6, 111), _8i.A03);
    _8i deviceInfo = new _8i(context);
    output.put(A00(15, 7, 127),
        deviceInfo.A06());
    output.put(A00(8, 7, 61),
        deviceInfo.A05());
    output.put(A00(0, 8, 52),
        String.valueOf(deviceInfo.A04()));
    output.put(A00(35, 5, 73),
        deviceInfo
            .A0A());
    output.put(A00(62, 10, 35),
        context.A05().A02());
    return output;
  }
  public static String[] A02;
  public static byte[] A01;

  // Decodes a string from the byte table.
  public static String A00(int start, int size, int key) {
    byte[] bytes = Arrays.copyOfRange(A01, start, start + size);
    int i = 0;
    while (true) {
      int length = bytes.length;
      if (A02[5].length() != 16) {
        throw new RuntimeException();
      }
      String[] strings = A02;
      strings[0] = "";
      strings[0] = "";
      if (i >= length) {
        break;
      }
      bytes[i] = (byte) (bytes[i] - key - 70);
      i++;
    }
    return new String(bytes);
  }

  public static void A03() {
    A01 = new byte[]{-34, -22, -39, -20, -37, -18, -29, -23, -25, -30, -16, -28, -18, -24, -11, 41, 36, 50, 52, 41, 42, 49, -16, 29, 19, 33, 30, 24, 19, -17, 2, -5, -15, -7, -14, -5, -16, -3, -10, -14, 32, 36, 36, 40, 20, 43, 26, 39, -19, -34, -27, 1, -14, -7, -19, 4, -13, 0, 1, -9, -3, -4, -36, -50, -36, -36, -46, -40, -41, -56, -46, -51, 20, 33, 23, 37, 34, 28, 23};
  }


  public static void A04() {
    A02 = new String[]{"Pq4", "Zw8n",
        "Ld2k", "Rt6m",
        "Hy3s", "Bv7cXk1pQz5nWr9e",
        "Gf0a", "Mj4u"};
  }

  static {
    A04();
    A03();
  }
}
