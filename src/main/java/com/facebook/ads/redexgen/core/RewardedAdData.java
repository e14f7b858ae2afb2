/*
 * Holds the fields of a rewarded ad in Serializable form. parse reads them from the ad's JSON,
 * getters expose them, and subclasses supply the type-specific parts through the abstract methods.
 * The ad config and the full ad JSON are kept as strings and rebuilt into a new JSONObject on
 * every getAdConfig or getRawJsonObject call, so changes made to a returned object are not kept.
 * Until parse runs, most fields hold Java defaults, except timeoutMs, which starts at 200.
 */
package com.facebook.ads.redexgen.core;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.facebook.ads.RewardData;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class RewardedAdData implements Serializable {
    // Kept as text: a JSONObject is not Serializable, and the ad crosses to its activity in an Intent.
    @Nullable
    public String adConfig;
    public static byte[] stringBytes;
    public static String[] guardStrings;
    /**
     * Fixes the serialization stream identifier; changing it makes previously serialized instances
     * fail to deserialize with InvalidClassException.
     */
    public static final long serialVersionUID = -5352540727250859603L;
    public int skipAfterSeconds;
    public int minViewSeconds;
    public RewardData rewardData;
    public AdMediaSet mediaSet;
    public EndCardInfo endCard;
    public VideoInfo video;
    public TemplateInfo template;
    public String id;
    public String title;
    @Nullable
    public String requestId;
    public String uniqueId;
    public String body;
    public String token;
    public boolean muted;
    public int adIndex;
    /**
     * A zero-length slice decodes to an empty string, so until storeRawJson runs, getRawJsonObject
     * fails to parse it and returns an empty object.
     */
    public String rawJson = decodeString(0, 0, 15);
    /**
     * Applies only before parse: parse writes 1000 when the JSON has no timeout field, so a parsed
     * ad keeps 200 only if its JSON says 200.
     */
    public int timeoutMs = 200;
    public final List<AdTrack> tracks;

    public abstract int getAdType();

    public abstract int getFormat();

    // What a web ad's container shows; the concrete ad reads them from its own JSON.
    public abstract CreativeInfo getCreative();

    public abstract PayloadData getPayloadData();

    public abstract int getRewardIndex();

    public abstract int getRewardIndexValue();

    public abstract CardOptions getCardOptions();

    public abstract ImageInfo getImageInfo();

    public abstract String getContentUrl();

    public abstract ViewData getViewData();

    static {
        initGuardStrings();
        initStringBytes();
    }

    // Decodes a string held in the xor-ed byte table.
    public static String decodeString(int offset, int size, int key) {
        byte[] bytes = Arrays.copyOfRange(stringBytes, offset, offset + size);
        for (int index = 0; index < bytes.length; index++) {
            bytes[index] = (byte) ((bytes[index] ^ key) ^ 112);
        }
        return new String(bytes);
    }

    public static void initStringBytes() {
        stringBytes = new byte[]{83, 81, 92, 92, 111, 68, 95, 111, 81, 83, 68, 89, 95, 94, 111, 92, 89, 94, 91, 104, 112, 114, 107, 68, 104, 126, 120, 116, 117, 127, 104, 10, 21, 24, 25, 19, 35, 31, 19, 18, 26, 21, 27, 61, 48, 95, 72, 90, 76, 95, 73, 72, 73, 114, 91, 68, 73, 72, 66, 114, 76, 73, 114, 69, 72, 76, 73, 65, 68, 67, 72, 95, 85, 89, 88, 34, 47, 32, 42, 61, 45, 47, 62, 43, 52, 57, 33, 55, 45, 44, 28, 3, 30, 24, 30, 13, 5, 24, 4, 1, 58, 8, 0, 22, 22, 4, 2, 0, 73, 86, 91, 90, 80, 55, 48, 46, 127, 120, 109, 126, 120, 83, 123, 101, 120, 100, 83, 127, 99, 121, 98, 104, 83, 104, 101, 127, 109, 110, 96, 105, 104, 80, 84, 83, 98, 75, 84, 88, 74, 98, 78, 88, 94, 82, 83, 89, 78, 98, 95, 88, 91, 82, 79, 88, 98, 79, 88, 74, 92, 79, 89, 78, 99, 116, 102, 112, 99, 117, 116, 117, 78, 112, 117, 78, 101, 120, 124, 116, 126, 100, 101, 78, 124, 120, 125, 125, 120, 98};
    }

    public static void initGuardStrings() {
        guardStrings = new String[]{"qqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqq", "qqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqq", "qqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqq", "qqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqq", "qqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqq", "qqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqq", "qqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqq", "qqqqqqqqqqqqqqqqqqqqqqqqqqqqqqq"};
    }

    public final int getSkipAfterSeconds() {
        return this.skipAfterSeconds;
    }

    public final int getTimeoutMs() {
        return this.timeoutMs;
    }

    public final int getMinViewSeconds() {
        return this.minViewSeconds;
    }

    public final int getAdIndex() {
        return this.adIndex;
    }

    @Nullable
    public final RewardData getRewardData() {
        return this.rewardData;
    }

    public final AdMediaSet getMediaSet() {
        return this.mediaSet;
    }

    /**
     * Throws IndexOutOfBoundsException when the track list is empty.
     */
    public final AdTrack getFirstTrack() {
        return this.tracks.get(0);
    }

    public final EndCardInfo getEndCard() {
        return this.endCard;
    }

    public final VideoInfo getVideo() {
        return this.video;
    }

    public final TemplateInfo getTemplate() {
        return this.template;
    }

    public final String getId() {
        return this.id;
    }

    public final String getTitle() {
        return this.title;
    }

    @Nullable
    public final String getRequestId() {
        return this.requestId;
    }

    public final String getUniqueId() {
        return this.uniqueId;
    }

    public final String getBody() {
        return this.body;
    }

    public final String getToken() {
        return this.token;
    }

    public final List<AdTrack> getTracks() {
        // Returns a read-only view over the same list, so later changes to the list passed to the
        // constructor still show through it.
        return Collections.unmodifiableList(this.tracks);
    }

    /**
     * Returns null when no config was stored or the text does not parse; each call builds a fresh
     * object.
     */
    public final JSONObject getAdConfig() {
        try {
            return adConfig != null ? new JSONObject(adConfig) : null;
        } catch (JSONException ignored) {
            return null;
        }
    }

    public final JSONObject getRawJsonObject() {
        try {
            return new JSONObject(this.rawJson);
        } catch (JSONException ignored) {
            return new JSONObject();
        }
    }

    public final void setTimeoutMs(int timeoutMs) {
        this.timeoutMs = timeoutMs;
    }

    public final void setRewardData(RewardData rewardData) {
        this.rewardData = rewardData;
    }

    public final void setRequestId(@Nullable String requestId) {
        this.requestId = requestId;
    }

    public final void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }

    public final void setToken(String token) {
        this.token = token;
    }

    public final void parse(JSONObject json) {
        // Objects.toString with a null default keeps adConfig null when the key is missing or is
        // not an object, instead of storing the text "null".
        adConfig = Objects.toString(json.optJSONObject(decodeString(31, 12, 12)), null);
        AdBuilder builder = new AdBuilder().setUrl(json.optString(decodeString(108, 5, 79)));
        String nestedKey = decodeString(71, 4, 70);
        JSONObject nested = json.optJSONObject(nestedKey);
        String empty = decodeString(0, 0, 15);
        // The preview URL comes from the nested object only when that object exists. Otherwise the
        // empty string is used, which avoids calling a method on null.
        setVideo(builder.setPreviewUrl(nested != null ? json.optJSONObject(nestedKey).optString(decodeString(113, 3, 50)) : empty)
                .setClickUrl(json.optString(decodeString(0, 19, 64))).setExtras(AdParser.parseExtras(json)).build());
        JSONObject mediaSizes = json.optJSONObject(decodeString(84, 6, 40));
        JSONObject noSizeJson = null;
        // When the media object is absent, both sizes are built by passing null to
        // MediaSize.fromJson.
        MediaSize firstSize = MediaSize.fromJson(mediaSizes != null ? mediaSizes.optJSONObject(decodeString(90, 8, 28)) : null);
        // Integrity check on the obfuscator's guard strings; a mismatch aborts.
        String[] strArr = guardStrings;
        String first = strArr[1];
        String second = strArr[7];
        if (first.length() == second.length()) {
            throw new RuntimeException();
        }
        String[] strArr2 = guardStrings;
        strArr2[2] = "qqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqq";
        strArr2[6] = "qqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqq";
        MediaSize secondSize = MediaSize.fromJson(mediaSizes != null ? mediaSizes.optJSONObject(decodeString(75, 9, 62)) : noSizeJson);
        setMediaSet(new AdMediaSet(firstSize, secondSize));
        setTemplate(AdParser.parseTemplate(json));
        setEndCard(AdParser.parseEndCard(json));
        // optString yields an empty string for a missing id, so id is not null after parse.
        setId(json.optString(decodeString(43, 2, 36)));
        setBody(json.optString(decodeString(98, 10, 21), empty));
        setTitle(json.optString(decodeString(45, 26, 93), empty));
        // A missing skip field or minimum-view field reads as 0.
        setSkipAfterSeconds(json.optInt(decodeString(19, 12, 107), 0));
        // Must follow setTitle, because storeRawJson tests the title just parsed; if moved
        // earlier, it would test the title left by a previous parse, or null.
        storeRawJson(json);
        setMinViewSeconds(json.optInt(decodeString(141, 31, 77), 0));
        setTimeoutMs(json.optInt(decodeString(172, 26, 97), 1000));
        // optBoolean gives false when the field is missing.
        setMuted(json.optBoolean(decodeString(116, 25, 124)));
    }

    // Keeps the full ad JSON only when a title is present.
    private void storeRawJson(JSONObject json) {
        // With a null or empty title, rawJson keeps its earlier value, so a reparse without a
        // title leaves the old JSON in place.
        if (!TextUtils.isEmpty(this.title)) {
            this.rawJson = json.toString();
        }
    }

    public final boolean isMuted() {
        return this.muted;
    }

    /**
     * The list is stored as given, not copied; getTracks and getFirstTrack read it directly.
     */
    public RewardedAdData(List<AdTrack> tracks) {
        this.tracks = tracks;
    }

    private void setSkipAfterSeconds(int skipAfterSeconds) {
        this.skipAfterSeconds = skipAfterSeconds;
    }

    private void setMinViewSeconds(int minViewSeconds) {
        this.minViewSeconds = minViewSeconds;
    }

    private void setMediaSet(AdMediaSet adMediaSet) {
        this.mediaSet = adMediaSet;
    }

    private void setTemplate(TemplateInfo templateInfo) {
        this.template = templateInfo;
    }

    private void setBody(String body) {
        this.body = body;
    }

    private final void setId(String id) {
        this.id = id;
    }

    private void setEndCard(EndCardInfo endCardInfo) {
        this.endCard = endCardInfo;
    }

    private void setMuted(boolean muted) {
        this.muted = muted;
    }

    private void setTitle(String title) {
        this.title = title;
    }

    private final void setVideo(VideoInfo videoInfo) {
        this.video = videoInfo;
    }
}
