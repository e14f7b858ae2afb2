/*
 * Builds the string map of app and device parameters sent with requests. getParams fills a static
 * cache once with the package name plus the fields putDeviceParams writes, and it hands out copies
 * of that cache. Keys and the two constant values come from decodeString, which reverses a
 * per-byte subtraction over the class's byte table. The static block must fill that table and
 * guardStrings before any decode, and class initialization does this ahead of the first static
 * call.
 */
package com.facebook.ads.redexgen.X;

import com.facebook.ads.internal.api.BuildConfigApi;
import com.facebook.ads.redexgen.core.AdContext;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public final class DeviceParams {
  public static HashMap<String, String> cachedParams;

  /**
   * Synchronized on the class together with putDeviceParams, so the cache is built at most once.
   * Values read on the first call, the session id included, are returned by every later call.
   */
  public static synchronized Map<String, String> getParams(
      final AdContext context) {
    if (cachedParams != null) {
      // A fresh copy each time, so callers may change their map without touching the cache.
      return new HashMap<>(cachedParams);
    }
    cachedParams = new HashMap<>();
    cachedParams.put(decodeString(29, 6, 71), context.getPackageName());
    putDeviceParams(context, cachedParams);
    return new HashMap<>(cachedParams);
  }

  /**
   * Writes into output and returns that same map. Unlike getParams, it adds no package name.
   */
  public static synchronized Map<String, String> putDeviceParams(
      final AdContext context, Map<String, String> output) {
    output.put(decodeString(48, 3, 52), decodeString(72, 7, 109));
    output.put(decodeString(51, 11, 72), BuildConfigApi.getVersionName(context));
    output.put(decodeString(40, 2, 107), decodeString(22, 7, 105));
    output.put(decodeString(42, 6, 111), DeviceInfo.OS_VERSION);
    DeviceInfo deviceInfo = new DeviceInfo(context);
    output.put(decodeString(15, 7, 127),
        deviceInfo.getModel());
    output.put(decodeString(8, 7, 61),
        deviceInfo.getManufacturer());
    output.put(decodeString(0, 8, 52),
        String.valueOf(deviceInfo.getDensity()));
    output.put(decodeString(35, 5, 73),
        deviceInfo
            .getLocale());
    output.put(decodeString(62, 10, 35),
        context.getSessionId().getId());
    return output;
  }
  public static String[] guardStrings;
  public static byte[] stringBytes;

  // Decodes a string from the byte table.
  public static String decodeString(int start, int size, int key) {
    byte[] bytes = Arrays.copyOfRange(stringBytes, start, start + size);
    int i = 0;
    while (true) {
      int length = bytes.length;
      if (guardStrings[5].length() != 16) {
        throw new RuntimeException();
      }
      String[] strings = guardStrings;
      strings[0] = "";
      strings[0] = "";
      if (i >= length) {
        break;
      }
      // Subtracting the key and 70 wraps modulo 256. For example, a stored 10 with key 0 gives
      // -60.
      bytes[i] = (byte) (bytes[i] - key - 70);
      i++;
    }
    return new String(bytes);
  }

  public static void initStringBytes() {
    stringBytes = new byte[]{-34, -22, -39, -20, -37, -18, -29, -23, -25, -30, -16, -28, -18, -24, -11, 41, 36, 50, 52, 41, 42, 49, -16, 29, 19, 33, 30, 24, 19, -17, 2, -5, -15, -7, -14, -5, -16, -3, -10, -14, 32, 36, 36, 40, 20, 43, 26, 39, -19, -34, -27, 1, -14, -7, -19, 4, -13, 0, 1, -9, -3, -4, -36, -50, -36, -36, -46, -40, -41, -56, -46, -51, 20, 33, 23, 37, 34, 28, 23};
  }


  public static void initGuardStrings() {
    guardStrings = new String[]{"Pq4", "Zw8n",
        "Ld2k", "Rt6m",
        "Hy3s", "Bv7cXk1pQz5nWr9e",
        "Gf0a", "Mj4u"};
  }

  static {
    initGuardStrings();
    initStringBytes();
  }
}
