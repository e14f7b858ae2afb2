/*
 * Fetches remote configuration for the ad code. fetchConfig puts a bidder token, request params
 * from RequestParamsProvider and an optional string list into a JSON body. It posts that body as
 * one form field to the configured endpoint and reads the reply. A string value in the reply's
 * data object is imported into SettingsStore, and an object of integers is merged into
 * FETCHED_VALUES. getMappedValue later looks a key up there and translates the stored number
 * through VALUE_MAP, and both the merge and the lookup hold the ConfigFetcher class lock.
 */
package com.facebook.ads.redexgen.X;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseIntArray;

import com.facebook.ads.internal.api.BuildConfigApi;
import com.facebook.ads.internal.dynamicloading.DynamicLoaderFactory;
import com.facebook.ads.internal.settings.MultithreadedBundleWrapper;
import com.facebook.ads.redexgen.core.AdContext;
import com.facebook.ads.redexgen.core.SettingsStore;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ConfigFetcher {
  /**
   * fetchConfig writes this map and getMappedValue reads it, and each does so under the
   * ConfigFetcher class lock.
   */
  public static final Map<String, Integer> FETCHED_VALUES = new HashMap<>();
  public static final SparseIntArray VALUE_MAP;

  static {
    // Translates stored numbers 19 to 1, 18 to 2, 20 to 4, 36 to 6 and 61 to 5, and any other
    // number to 0.
    VALUE_MAP = new SparseIntArray();
    VALUE_MAP.put(19, 1);
    VALUE_MAP.put(18, 2);
    VALUE_MAP.put(20, 4);
    VALUE_MAP.put(36, 6);
    VALUE_MAP.put(61, 5);
  }

  /**
   * A missing key gives 0. So does a stored number with no entry in VALUE_MAP, since
   * SparseIntArray.get defaults to 0: a stored 19 gives 1, but a stored 7 gives 0.
   */
  public static synchronized Integer getMappedValue(final String input) {
      final Integer value = FETCHED_VALUES.get(input);
      return value != null ? VALUE_MAP.get(value) : 0;
  }

  public static void fetchConfig(
      final AdContext context,
      final MultithreadedBundleWrapper wrapper) throws JSONException {

    // The in-process loader returns a random UUID that is fixed for the life of the process, so
    // every fetch in one process sends the same token.
    String bidderToken =
        DynamicLoaderFactory.makeLoader(context)
            .createBidderTokenProviderApi()
            .getBidderToken(context);

    ConnectivityManager connectivityManager =
        (ConnectivityManager) context.getSystemService(decodeString(92, 12, 9));
    // When the service is unavailable, the connectivity check is skipped and the request goes
    // ahead.
    if (connectivityManager != null) {
      NetworkInfo info = connectivityManager.getActiveNetworkInfo();
      // With no active network, or one that is neither connected nor connecting, the method
      // returns before any request, and the stored values and settings keep their old contents.
      if (info == null || !info.isConnectedOrConnecting()) {
        boolean debug = BuildConfigApi.isDebug();
        if (guardStrings[4].charAt(30) == guardStrings[7].charAt(30)) {
          throw new RuntimeException();
        }
        String[] strings = guardStrings;
        strings[2] = "";
        strings[2] = "";
        if (debug) {
          Log.e(decodeString(0, 17, 7), decodeString(31, 42, 13));
        }
        return;
      }
    }

    HttpPostClient httpClient = HttpClientFactory.create(false, context);

    JSONObject body = new JSONObject();
    JSONObject firstSection = new JSONObject();
    firstSection.put(decodeString(73, 12, 97), bidderToken);
    // The list is read through the wrapper's lock. With no wrapper, or no list under that key, the
    // field is left out of the body.
    ArrayList<String> stringList =
        (wrapper != null) ? wrapper.getStringArrayList(decodeString(17, 14, 99)) : null;
    if (stringList != null) {
      JSONArray array = new JSONArray();
      for (String item : stringList) {
        array.put(item);
      }
      firstSection.put(decodeString(153, 13, 10), array);
    }

    // The params are put after the token and the list, and JSONObject.put overwrites, so a param
    // with the same key would replace either of them.
    putRequestParams(context, firstSection);

    JSONObject secondSection = new JSONObject();
    secondSection.put(decodeString(136, 17, 11), decodeString(125, 4, 12));
    secondSection.put(decodeString(111, 14, 58), decodeString(125, 4, 12));

    body.put(decodeString(104, 7, 16), firstSection);
    body.put(decodeString(166, 7, 118), secondSection);

    FormBody formBody = new FormBody();
    // The whole JSON body travels as the text of a single form field.
    formBody.put(decodeString(129, 7, 98), body.toString());

    HttpResponse response =
        httpClient.post(ConfigEndpoint.getUrl(context), formBody.encode());

    // A null response, or any status other than 200, ends the fetch quietly with nothing stored,
    // and no error reaches the caller.
    if (response == null || response.getStatusCode() != HttpURLConnection.HTTP_OK) {
      return;
    }

    String responseBody = response.getBodyText();
    // TextUtils.isEmpty also covers null, so a missing body is ignored the same way as an empty
    // one.
    if (TextUtils.isEmpty(responseBody)) {
      return;
    }

    // A body that is not a JSON object throws JSONException to the caller.
    JSONObject responseJson = new JSONObject(responseBody);
    JSONObject data = responseJson.optJSONObject(decodeString(85, 7, 117));
    if (data == null) {
      return;
    }

    // The reply is read under the same two decoded keys that the request's second section sent.
    JSONObject intValues = data.optJSONObject(decodeString(136, 17, 11));
    String stringValue =
        data.optString(decodeString(111, 14, 58));

    // The string is imported before the integers are parsed, so a later parse failure still leaves
    // the imported settings in place.
    if (!TextUtils.isEmpty(stringValue)) {
      SettingsStore store = SettingsStore.getInstance(context);
      if (guardStrings[2].length() != 11) {
        String[] strings = guardStrings;
        strings[5] = "";
        strings[5] = "";
      } else {
        String[] strings = guardStrings;
        strings[2] = "";
        strings[2] = "";
      }
      store.importJson(stringValue);
    }

    final Map<String, Integer> retrievedValues = new HashMap<>();
    // When there is no integer object, the iterator of an empty JSONObject makes the loop run zero
    // times.
    final Iterator<String> keys = intValues != null ? intValues.keys() : new JSONObject().keys();
    while (true) {
      boolean hasNext = keys.hasNext();
      if (guardStrings[2].length() != 11) {
        String[] strings = guardStrings;
        strings[3] = "";
        strings[3] = "";
        if (!hasNext) {
          break;
        }
      } else {
        String[] strings = guardStrings;
        strings[3] = "";
        strings[3] = "";
        if (!hasNext) {
          break;
        }
      }
      String key = keys.next();
      // getString accepts a JSON number or numeric text, and parseInt throws NumberFormatException
      // on anything else, such as "1.5". Values are collected in a local map first, so such a
      // failure leaves FETCHED_VALUES untouched.
      retrievedValues.put(key, Integer.parseInt(intValues.getString(key)));
    }

    // Uses the same lock as the static synchronized getMappedValue, so a reader sees none or all
    // of this batch. Keys already present are overwritten and the others are kept.
    synchronized (ConfigFetcher.class) {
      FETCHED_VALUES.putAll(retrievedValues);
    }

  }

  public static void putRequestParams(
      final AdContext context,
      final JSONObject out) throws JSONException {
    // Every entry of the map that createParams builds for this context is copied into out as a
    // string.
    for (Map.Entry<String, String> entry : RequestParamsProvider.getInstance().createParams(context, true).toMap().entrySet()) {
      out.put(entry.getKey(), entry.getValue());
    }
  }
  public static String[] guardStrings;
  public static byte[] stringBytes;

  // Decodes a string from the byte table.
  public static String decodeString(int start, int size, int key) {
    // Works on a copy of the slice and XORs each byte with the key and 120. The bytes are read
    // with the platform default charset.
    byte[] bytes = Arrays.copyOfRange(stringBytes, start, start + size);
    for (int i = 0; i < bytes.length; i++) {
      bytes[i] = (byte) (bytes[i] ^ key ^ 120);
    }
    return new String(bytes);
  }

  public static void initStringBytes() {
    stringBytes = new byte[]{62, 27, 60, 16, 17, 25, 22, 24, 57, 26, 11, 28, 23, 43, 30, 12, 20, 105, 126, 106, 110, 126, 104, 111, 126, 127, 68, 112, 126, 98, 104, 59, 26, 85, 27, 16, 1, 2, 26, 7, 30, 85, 22, 26, 27, 27, 16, 22, 1, 28, 26, 27, 89, 85, 22, 26, 27, 19, 28, 18, 85, 27, 26, 1, 85, 19, 16, 1, 22, 29, 16, 17, 91, 123, 112, 125, 125, 124, 107, 70, 109, 118, 114, 124, 119, 125, 108, 116, 97, 98, 108, 105, 18, 30, 31, 31, 20, 18, 5, 24, 7, 24, 5, 8, 11, 7, 6, 28, 13, 16, 28, 37, 46, 45, 32, 35, 46, 29, 33, 45, 44, 36, 43, 37, 49, 0, 6, 1, 17, 121, 117, 116, 110, 127, 116, 110, 21, 22, 18, 7, 6, 1, 22, 44, 28, 5, 22, 1, 1, 26, 23, 22, 0, 1, 23, 6, 6, 27, 28, 21, 1, 45, 25, 23, 11, 1, 124, 107, 127, 123, 107, 125, 122};
  }


  public static void initGuardStrings() {
    guardStrings = new String[]{"Qe5r", "Wm8t",
        "Ys2u", "Ip6o",
        "Ka3sDf7gHj1kLz9xCv4bNm2qWe5rTyaU", "Hb8n",
        "Jl1c", "Xo7iPu3yTr6eWq0aSd4fGh8jKl2zXcbV"};
  }

  static {
    // Runs at class load, after the VALUE_MAP block above, so both arrays are filled before any
    // static method can run.
    initGuardStrings();
    initStringBytes();
  }
}
