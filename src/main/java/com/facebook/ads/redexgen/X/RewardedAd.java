package com.facebook.ads.redexgen.X;

import android.text.TextUtils;

import com.facebook.ads.internal.protocol.AdPlacementType;
import com.facebook.ads.redexgen.core.AdContext;
import com.facebook.ads.redexgen.core.AdTrack;
import com.facebook.ads.redexgen.core.CardConfig;
import com.facebook.ads.redexgen.core.CardOptions;
import com.facebook.ads.redexgen.core.ClickInfo;
import com.facebook.ads.redexgen.core.CreativeDetails;
import com.facebook.ads.redexgen.core.CreativeInfo;
import com.facebook.ads.redexgen.core.ImageInfo;
import com.facebook.ads.redexgen.core.PayloadData;
import com.facebook.ads.redexgen.core.RewardedAdData;
import com.facebook.ads.redexgen.core.ViewData;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A rewarded ad as the ad server describes it: the fields of {@link RewardedAdData}, its tracks,
 * and what a web ad's container shows.
 */
public final class RewardedAd extends RewardedAdData {
    public static final long serialVersionUID = 1L;
    public int format;
    public int minVisiblePercent;
    public String viewUrl;

    public RewardedAd(List<AdTrack> tracks) {
        super(tracks);
    }

    /** Parses an ad of the ad server's response. */
    public static RewardedAd fromJson(JSONObject json, AdContext adContext) {
        ArrayList<AdTrack> tracks = new ArrayList<>();
        JSONArray trackArray = json.optJSONArray("tracks");
        for (int i = 0; trackArray != null && i < trackArray.length(); i++) {
            JSONObject track = trackArray.optJSONObject(i);
            if (track != null) {
                JSONObject playable = track.optJSONObject("playable");
                tracks.add(new AdTrack(new TrackMedia(track, playable != null ? new PlayableAsset(playable) : null),
                        new TrackImages(track.optJSONArray("images"))));
            }
        }
        RewardedAd ad = new RewardedAd(tracks);
        ad.parse(json);
        ad.format = json.optInt("format");
        ad.minVisiblePercent = json.optInt("min_visible_percent");
        ad.viewUrl = json.optString("view_url");
        ad.setToken(json.optString("token"));
        return ad;
    }

    @Override
    public final int getAdType() {
        return AdPlacementType.REWARDED_VIDEO.ordinal();
    }

    @Override
    public final int getFormat() {
        return this.format;
    }

    /** The creative: the body as its details, a card when there is an end-card image, and the click URL. */
    @Override
    public final CreativeInfo getCreative() {
        return new CreativeInfo(
                new CreativeDetails(getBody()),
                new CardConfig(),
                !TextUtils.isEmpty(getEndCard().getImageUrl()),
                new ClickInfo(getVideo().getClickUrl()));
    }

    /** The ad's JSON and the images of its tracks. */
    @Override
    public final PayloadData getPayloadData() {
        List<String> imageUrls = new ArrayList<>();
        for (AdTrack track : getTracks()) {
            imageUrls.add(track.getMedia().getImageUrl());
        }
        return new PayloadData(getRawJsonObject().toString(), imageUrls);
    }

    /** The share of the ad, in percent, that must be seen. */
    @Override
    public final int getRewardIndex() {
        return this.minVisiblePercent;
    }

    /** How long the ad must be seen, in ms. */
    @Override
    public final int getRewardIndexValue() {
        return getMinViewSeconds() * 1000;
    }

    @Override
    public final CardOptions getCardOptions() {
        return new CardOptions();
    }

    @Override
    public final ImageInfo getImageInfo() {
        return new ImageInfo(getEndCard().getImageUrl());
    }

    @Override
    public final String getContentUrl() {
        return getTemplate().getUrl();
    }

    @Override
    public final ViewData getViewData() {
        return new ViewData(this.viewUrl);
    }
}
