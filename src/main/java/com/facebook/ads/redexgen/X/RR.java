package com.facebook.ads.redexgen.X;

import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.facebook.ads.AdError;
import com.facebook.ads.CacheFlag;
import com.facebook.ads.RewardData;
import com.facebook.ads.redexgen.core.AdContext;
import com.facebook.ads.redexgen.core.AdErrorType2;
import com.facebook.ads.redexgen.core.AdThrowable;
import com.facebook.ads.redexgen.core.AdTrack;
import com.facebook.ads.redexgen.core.CacheEventParams;
import com.facebook.ads.redexgen.core.CacheItem;
import com.facebook.ads.redexgen.core.FunnelLogger;
import com.facebook.ads.redexgen.core.ImageLoader;
import com.facebook.ads.redexgen.core.ImageRequest;
import com.facebook.ads.redexgen.core.NativeAdLoader;

import java.util.Arrays;
import java.util.EnumSet;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

public final class RR implements _0v {
    public static byte[] A04;
    public static String[] A05;

    @Nullable
    public ImageLoader A00;
    public NR A01;
    public final RN A02;
    public final _1X A03;

    public RR(
            AdContext adContext,
            Map<String, Object> data,
            _1X listener,
            @Nullable String str) {
        this.A01 = NR.A05;
        this.A02 =
                A01(
                        adContext,
                        data,
                        str,
                        (JSONObject) data.get(NativeAdLoader.decodeString(0, 4, 18)));
        this.A03 = listener;
    }

    @Nullable
    private AdError A00(AdContext adContext) {
        if (this.A02.getTracks().isEmpty()) {
            adContext.getErrorReporter().report(
                    A04(62, 3, 33),
                    AdErrorType2.A0O,
                    new AdThrowable(A04(5, 43, 20)));
            return AdError.internalError(2006);
        }
        return null;
    }

    public static RN A01(
            AdContext adContext,
            Map<String,Object> data,
            @Nullable String str,
            JSONObject jsonObject) {
        RN adDataBundle = RN.A01(jsonObject, adContext);
        adDataBundle.setRequestId(str);
        _8r config = (_8r) data.get(NativeAdLoader.decodeString(4, 10, 110));
        if (config != null) {
            adDataBundle.setTimeoutMs(config.A06());
        }
        return adDataBundle;
    }

    public static _1X A02(RR loader) {
        return loader.A03;
    }

    private ImageLoader A03(AdContext adContext) {
        return this.A00 == null ? new ImageLoader(adContext) : this.A00;
    }

    private void A07(AdContext adContext, EnumSet<CacheFlag> enumSet) {
        _1R response = this.A02.getFirstTrack().A0D().A06();
        A09(response != null ? response.A0A() : NR.A05);
        RQ cacheListener = new RQ(this);
        ImageLoader writer = new ImageLoader(adContext);
        _1c checker = new _1c(this, this.A02, A04(79, 12, 117), writer);
        if (checker.A09()) {
            writer.setFunnelLogger(new FunnelLogger(this.A02.getId(), adContext.getRequestTracker()));
            checker.A08();
        } else {
            _1h.A03(adContext, this.A02, true, cacheListener);
        }
    }

    private void A08(AdContext adContext, EnumSet<CacheFlag> enumSet) {
        ImageLoader writer = A03(adContext);
        writer.setFunnelLogger(
                new FunnelLogger(this.A02.getId(), adContext.getRequestTracker()));
        _1c checker = new _1c(this, this.A02, A04(79, 12, 117), writer);
        if (checker.A09()) {
            checker.A08();
            return;
        }
        boolean hasPreloadUrl = !TextUtils.isEmpty(this.A02.getContentUrl());
        if (hasPreloadUrl) {
            ImageRequest preloadRequest =
                    new ImageRequest(
                            this.A02.getContentUrl(),
                            this.A02.getRequestId(),
                            A04(79, 12, 117));
            preloadRequest.flag = true;
            preloadRequest.extraTag = A04(0, 5, 78);
            writer.addRequest(preloadRequest);
        }
        writer.addSecondaryImage(
                new CacheItem(
                        this.A02.getImageInfo().getImageUrl(),
                        OM.A04,
                        OM.A04,
                        this.A02.getRequestId(),
                        A04(79, 12, 117)));
        boolean cacheVideo = enumSet.contains(CacheFlag.VIDEO);
        int index = 0;
        for (AdTrack adTrack : this.A02.getTracks()) {
            CacheItem trackItem =
                    new CacheItem(
                            adTrack.A0D().A07(),
                            _1d.A00(adTrack.A0D()),
                            _1d.A01(adTrack.A0D()),
                            this.A02.getRequestId(),
                            A04(79, 12, 117));
            // The first track goes to the front of the queue.
            if (index == 0) {
                writer.addImage(trackItem);
            } else {
                writer.addSecondaryImage(trackItem);
            }
            Iterator<String> iterator = adTrack.A0G().A00().iterator();
            while (true) {
                boolean hasNext = iterator.hasNext();
                // Consistency check on the string table.
                if (A05[4].length() == 14) {
                    throw new RuntimeException();
                }
                String[] table = A05;
                table[5] = "";
                table[5] = "";
                if (!hasNext) {
                    break;
                }
                writer.addSecondaryImage(
                        new CacheItem(
                                iterator.next(),
                                -1,
                                -1,
                                this.A02.getRequestId(),
                                A04(79, 12, 117)));
            }
            if (cacheVideo && !TextUtils.isEmpty(adTrack.A0D().A08())) {
                ImageRequest videoRequest =
                        new ImageRequest(
                                adTrack.A0D().A08(),
                                this.A02.getRequestId(),
                                A04(79, 12, 117),
                                adTrack.A0D().A05());
                videoRequest.flag = false;
                if (index == 0) {
                    if (hasPreloadUrl) {
                        writer.addRequest(videoRequest);
                    } else {
                        writer.addStreamRequest(videoRequest);
                    }
                } else {
                    if (hasPreloadUrl) {
                        writer.addSecondaryRequest(videoRequest);
                    } else {
                        writer.addSecondaryStreamRequest(videoRequest);
                    }
                }
            }
            index++;
        }
        writer.startLoading(new RP(this), new CacheEventParams(this.A02.getRequestId(), A04(79, 12, 117)));
    }

    private void A09(NR adState) {
        this.A01 = adState;
    }

    public final KC A0A() {
        if (!TextUtils.isEmpty(this.A02.getContentUrl()) && Build.VERSION.SDK_INT >= 21) {
            return KC.A03;
        }
        if (this.A02.getTracks().size() > 1) {
            return KC.A06;
        }
        if (this.A02.getFirstTrack().A0D().A06() != null) {
            // Consistency check on the string table.
            if (A05[4].length() == 14) {
                throw new RuntimeException();
            }
            String[] table = A05;
            table[1] = "";
            table[3] = "";
            return KC.A08;
        }
        if (A0G()) {
            if (A05[0].length() != 2) {
                String[] table = A05;
                table[1] = "";
                table[3] = "";
            }
            return KC.A09;
        }
        return KC.A07;
    }

    public final NR A0B() {
        return this.A01;
    }

    public final String A0C() {
        return this.A02.getId();
    }

    public final void A0D() {
        this.A03.ADu();
    }

    public final void A0E(Intent intent, RewardData rewardData, String str) {
        this.A02.setRewardData(rewardData);
        this.A02.setUniqueId(str);
        intent.putExtra(A04(48, 14, 83), this.A02);
    }

    public final void A0F(AdContext adContext, EnumSet<CacheFlag> enumSet) {
        AdError error = A00(adContext);
        if (error != null) {
            this.A03.A92(error);
            return;
        }
        this.A03.ACT();
        if (A0A() == KC.A08) {
            A07(adContext, enumSet);
        } else {
            A08(adContext, enumSet);
        }
    }

    public final boolean A0G() {
        return !TextUtils.isEmpty(this.A02.getFirstTrack().A0D().A08());
    }

    @Override
    public final void A9O() {
        this.A03.A93();
    }

    @Override
    public final void A9P() {
        this.A03.A92(AdError.CACHE_ERROR);
    }

    // Decodes a string from the obfuscated byte table.
    public static String A04(int offset, int length, int key) {
        byte[] bytes = Arrays.copyOfRange(A04, offset, length + offset);
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) ((bytes[i] - key) - 97);
        }
        return new String(bytes);
    }

    public static void A05() {
        A04 = new byte[]{23, 35, 28, 27, -28, -57, -38, -20, -42, -25, -39, -38, -39, -107, -21, -34, -39, -38, -28, -107, -42, -39, -107, -35, -42, -24, -107, -29, -28, -107, -23, -25, -42, -40, -32, -24, -107, -23, -28, -107, -39, -34, -24, -27, -31, -42, -18, -93, 21, 24, 19, 24, 21, 40, 21, 19, 22, 41, 34, 24, 32, 25, -44, -40, -59, -29, -20, -24, -25, 16, 19, 32, 14, 18, 30, 29, 21, 24, 22, 72, 76, 53, 57, 55, 57, 62, 59, 53, 61, 72, 70};
    }

    public static void A06() {
        A05 = new String[]{"mQ", "kd83Pa", "Zr0pLw", "c9Tn", "yW4eHq2U", "Xo7v", "bG5s", "Lf1j"};
    }

    static {
        A06();
        A05();
    }
}
