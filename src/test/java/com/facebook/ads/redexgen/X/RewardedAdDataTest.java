/*
 * Checks that RewardedAd.fromJson maps each key of an ad object onto its getters, and that the
 * parsed ad survives a round trip as a Serializable Intent extra through a Parcel. Most keys are
 * built with RewardedAdData.decodeString, the rest are plain literals. A second test parses an
 * object holding only an id and checks the fallback values.
 */
package com.facebook.ads.redexgen.X;

import static com.facebook.ads.redexgen.core.RewardedAdData.decodeString;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Parcel;

import com.facebook.ads.redexgen.core.AdContext;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RewardedAdDataTest {
    private final AdContext context = new AdContext(RuntimeEnvironment.getApplication());

    @Test
    public void parsesEveryFieldAndSurvivesAnIntent() throws Exception {
        // Every value is distinct, so if the parser reads one key into the wrong field, an
        // assertion shows the wrong value.
        JSONObject json = new JSONObject()
                .put(decodeString(31, 12, 12), new JSONObject().put("k", 1))
                .put(decodeString(108, 5, 79), "video")
                .put(decodeString(71, 4, 70), new JSONObject().put(decodeString(113, 3, 50), "preview"))
                .put(decodeString(0, 19, 64), "click")
                .put("extras", new JSONObject().put("a", "b"))
                .put(decodeString(84, 6, 40), new JSONObject()
                        .put(decodeString(90, 8, 28), new JSONObject().put("height", 16))
                        .put(decodeString(75, 9, 62), new JSONObject().put("width", 17)))
                .put("template_url", "page")
                .put("end_card_image_url", "card")
                .put(decodeString(43, 2, 36), "ad-9")
                .put(decodeString(98, 10, 21), "Body")
                .put(decodeString(45, 26, 93), "Title")
                .put(decodeString(19, 12, 107), 5)
                .put(decodeString(141, 31, 77), 15)
                .put(decodeString(172, 26, 97), 3000)
                .put(decodeString(116, 25, 124), true)
                .put("tracks", new JSONArray().put(new JSONObject().put("images", new JSONArray().put("t2"))));
        RewardedAd ad = RewardedAd.fromJson(json, context);
        // Set after parsing and checked only on the copy, so the unique id must be part of the
        // serialized state.
        ad.setUniqueId("u-1");

        // Writing the whole Intent to a Parcel forces the extra to be serialized. A field that
        // cannot be serialized, or is not restored, makes the test fail.
        Parcel parcel = Parcel.obtain();
        new Intent().putExtra("ad", ad).writeToParcel(parcel, 0);
        // Rewinds the parcel to its start; without this, createFromParcel would read from the end
        // of the written data.
        parcel.setDataPosition(0);
        RewardedAd back = (RewardedAd) Intent.CREATOR.createFromParcel(parcel).getSerializableExtra("ad");

        assertEquals(1, back.getAdConfig().getInt("k"));
        // Four video fields are joined with spaces so one assertion checks them all, e.g. "video
        // preview click b".
        assertEquals("video preview click b", back.getVideo().getUrl() + " " + back.getVideo().getPreviewUrl()
                + " " + back.getVideo().getClickUrl() + " " + back.getVideo().getExtras().get("a"));
        assertEquals(16, back.getMediaSet().getFirst().getHeight());
        assertEquals(17, back.getMediaSet().getSecond().getWidth());
        assertEquals("page card", back.getContentUrl() + " " + back.getImageInfo().getImageUrl());
        assertEquals("ad-9 Body Title u-1", back.getId() + " " + back.getBody() + " " + back.getTitle() + " " + back.getUniqueId());
        assertEquals(5, back.getSkipAfterSeconds());
        assertEquals(15, back.getMinViewSeconds());
        assertEquals(3000, back.getTimeoutMs());
        assertTrue(back.isMuted());
        // The raw JSON kept on the ad still holds the id after the round trip.
        assertEquals("ad-9", back.getRawJsonObject().getString(decodeString(43, 2, 36)));
        assertEquals("t2", back.getFirstTrack().getImages().getImageUrls().iterator().next());
    }

    @Test
    public void fallsBackToDefaultsAndKeepsNoJsonWithoutATitle() throws Exception {
        // Only the id key is present, so every other getter shows its default.
        RewardedAd ad = RewardedAd.fromJson(new JSONObject().put(decodeString(43, 2, 36), "ad-1"), context);
        // The sum covers both defaults in one check.
        assertEquals(0, ad.getSkipAfterSeconds() + ad.getMinViewSeconds());
        assertEquals(1000, ad.getTimeoutMs());
        // String concatenation would give "null" for a null value, so this passes only if the
        // title and the preview URL are both empty strings.
        assertEquals("", ad.getTitle() + ad.getVideo().getPreviewUrl());
        assertNull(ad.getMediaSet().getFirst());
        // Although an id was given, the kept raw JSON is empty when the object has no title key.
        assertEquals(0, ad.getRawJsonObject().length());
        assertTrue(ad.getTracks().isEmpty());
    }
}
