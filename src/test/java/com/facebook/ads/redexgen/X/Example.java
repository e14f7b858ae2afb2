/*
 * Walks through the app's side against a stub server, one step at a time. It loads native ads and
 * registers a view until an impression request arrives, loads and shows a rewarded ad and closes
 * its activity, fetches the config, stores an ad id and reads it back from its file, and requests
 * a banner. Each step prints what it saw. Results come in on the main looper, so the test keeps
 * idling that looper and sleeping while it waits.
 */
package com.facebook.ads.redexgen.X;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import com.facebook.ads.AdSize;
import com.facebook.ads.RewardData;
import com.facebook.ads.internal.settings.MultithreadedBundleWrapper;
import com.facebook.ads.redexgen.core.AdActivity;
import com.facebook.ads.redexgen.core.AdContext;
import com.facebook.ads.redexgen.core.AdErrorInfo;
import com.facebook.ads.redexgen.core.AdIdStore;
import com.facebook.ads.redexgen.core.AdInstance;
import com.facebook.ads.redexgen.core.AdRequestConfig;
import com.facebook.ads.redexgen.core.AdStorage;
import com.facebook.ads.redexgen.core.BannerAdapter;
import com.facebook.ads.redexgen.core.HostListener;
import com.facebook.ads.redexgen.core.ImageLoader;
import com.facebook.ads.redexgen.core.NativeAdListener;
import com.facebook.ads.redexgen.core.NativeAdLoader;
import com.facebook.ads.redexgen.core.RewardedAdHost;
import com.facebook.ads.redexgen.core.SettingsStore;
import com.facebook.ads.redexgen.core.TaskExecutors;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.StubServer;

/** The app's part, run once: `mvn -q test -Dtest=Example`. */
@RunWith(RobolectricTestRunner.class)
public class Example {
    /**
     * Listener messages in arrival order; waitFor counts them and the prints read them by index.
     */
    private final List<String> heard = new ArrayList<>();
    private List<AdInstance> nativeAds;

    /**
     * Idles the main looper in 10 ms steps, up to 1000 of them (about ten seconds), until count
     * messages are in; it returns without failing if they never come.
     */
    private void waitFor(int count) throws InterruptedException {
        for (int i = 0; i < 1000 && heard.size() < count; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    @Test
    public void run() throws Exception {
        StubServer server = new StubServer();
        AdContext context = new AdContext(RuntimeEnvironment.getApplication());
        SettingsStore settings = SettingsStore.getInstance(context);
        // Both the ad endpoint and the config endpoint point at the stub server for every call
        // below.
        settings.prefs.edit().putString(AdRequestConfig.ENDPOINT_KEY, server.url("/ad"))
                .putString(ConfigEndpoint.URL_SETTING, server.url("/config")).commit();

        NativeAdLoader loader = new NativeAdLoader(context, "example-placement", null, null, 3);
        loader.setListener(new NativeAdListener() {
            @Override public void onAdsLoaded(List<AdInstance> ads) {
                heard.add("native ads loaded: " + ads.size() + " x " + ads.get(0).getPlacementType());
                nativeAds = ads;
            }
            @Override public void onAdError(AdErrorInfo error) { heard.add("native error: " + error.getErrorMessage()); }
        });
        loader.loadAd();
        waitFor(1);
        // Stops the load timeout so it cannot fire after the ads have arrived.
        loader.stopTimeout();
        System.out.println(heard.get(0));
        View adView = new View(context);
        // The view goes into an activity's window before it is registered, so it can be on screen.
        Robolectric.buildActivity(Activity.class).setup().get().setContentView(adView);
        shadowOf(Looper.getMainLooper()).idle();
        // Requests so far; the loop below waits up to 500 steps of 10 ms for one more, the
        // impression request.
        int seen = server.requests.size();
        nativeAds.get(0).registerView(adView, false);
        for (int i = 0; i < 500 && server.requests.size() == seen; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        System.out.println("impression request at the stand-in: " + server.requests.get(seen).path + "?" + server.requests.get(seen).query);

        RewardedAdHost host = new RewardedAdHost(context, new HostListener() {
            @Override public void logLoaded(AdInstance ad) { heard.add("rewarded ad loaded"); }
            @Override public void logError(AdErrorInfo error) { heard.add("rewarded error " + error.getErrorMessage()); }
            // Called when the ad's activity is destroyed, which gives the third message.
            @Override public void logActivityDestroyed() { heard.add("its activity closed"); }
        });
        host.load("example-rewarded");
        waitFor(2);
        // show starts AdActivity through the application; the next line builds that started
        // activity, sets it up and destroys it.
        host.show(new RewardData());
        Robolectric.buildActivity(AdActivity.class, shadowOf(RuntimeEnvironment.getApplication())
                .getNextStartedActivity()).setup().destroy();
        waitFor(3);
        // The URL of the rewarded ad's video on the stub server; getCachedUrl reports where the
        // loader keeps it.
        String video = server.url("/media/example-rewarded_0.mp4");
        System.out.println(heard.get(1) + ", shown, " + heard.get(2) + ": " + video + " -> "
                + new ImageLoader(context).getCachedUrl(video));

        Bundle extras = new Bundle();
        // One name=value string under the key the decoder yields; after the fetch the setting is
        // read back and mapped.
        extras.putStringArrayList(ConfigFetcher.decodeString(17, 14, 99), new ArrayList<>(List.of("example_setting=19")));
        ConfigFetcher.fetchConfig(context, new MultithreadedBundleWrapper(extras));
        System.out.println("config fetched: example_setting = " + settings.getStringSetting("example_setting", null)
                + ", mapped to " + ConfigFetcher.getMappedValue("example_setting"));

        // Imports a boolean setting under a decoded key before AdStorage.init runs.
        settings.importJson(new JSONObject().put(SettingsStore.decodeString(550, 32, 123), true).toString());
        AdStorage.init(context);
        // Gives a config with the ad id and two numbers under decoded keys; WriteIdTask waits on
        // AdStorage.configLatch before it writes.
        AdStorage.onConfigLoaded(new JSONObject().put(AdIdStore.decodeString(5, 12, 86), "example-ad-id")
                .put(AdIdStore.decodeString(34, 20, 126), 1).put(AdIdStore.decodeString(54, 11, 77), 2));
        // Queues a WriteIdTask that marks the entry active and saves the store.
        AdStorage.setPendingAdId("example-ad-id");
        AdStorage.resubmitPendingAdId();
        java.util.concurrent.CountDownLatch saved = new java.util.concurrent.CountDownLatch(1);
        // A marker task is queued behind the storage work, and the test waits for it to run before
        // reading the file back.
        TaskExecutors.getBackgroundExecutor().execute(saved::countDown);
        saved.await();
        AdIdStore reloaded = new AdIdStore();
        // Reads the saved file into a fresh store to print the ids it holds.
        reloaded.loadAdIds(AdStorage.readFile(AdStorage.decodeString(25, 13, 60)));
        System.out.println("ad ids stored and reloaded: " + reloaded.encryptedAdIds);
        ViewPlacementContainer banner = new ViewPlacementContainer(context, "example-view", new AdSize(320, 50), new PlacementContainer.Listener() {
            @Override public void onAdClicked() { }
            @Override public void onAdImpression() { }
            @Override public void onNewAdView(View view) { }
            @Override public void onAdLoaded(AdAdapter ad) { System.out.println("view ad loaded: " + ad.getClass().getSimpleName()); }
            @Override public void onError(AdErrorInfo error) { System.out.println("view ad error " + error.getErrorType()); }
        });
        // Runs the banner request directly; the loop below waits until the adapter's WebView has a
        // client.
        new PlacementRequestTask(banner).run();
        for (int i = 0; i < 1000 && (banner.loadingAd == null || shadowOf(((BannerAdapter) banner.loadingAd).webView).getWebViewClient() == null); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        BannerAdapter first = (BannerAdapter) banner.loadingAd;
        shadowOf(first.webView).getWebViewClient().onPageFinished(first.webView, null); // Robolectric loads no page.
        // Stops the stub server once every step has run.
        server.stop();
    }
}
