/*
 * Runs ConfigFetcher.fetchConfig against a local StubServer and checks what it posts and what it
 * leaves behind. The request body must carry the bidder token and the package name, one setting
 * must be stored, and getMappedValue must report a number for each name. A second test shows that
 * with no active network nothing is sent. setUp gives each test a fresh SettingsStore whose config
 * URL points at this server.
 */
package com.facebook.ads.redexgen.X;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Bundle;

import com.facebook.ads.internal.dynamicloading.DynamicLoaderFactory;
import com.facebook.ads.internal.settings.MultithreadedBundleWrapper;
import com.facebook.ads.redexgen.core.AdContext;
import com.facebook.ads.redexgen.core.SettingsStore;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.StubServer;

@RunWith(RobolectricTestRunner.class)
public class ConfigFetchTest {
    private StubServer server;
    private AdContext context;
    private MultithreadedBundleWrapper bundle;

    @Before
    public void setUp() throws Exception {
        // Clearing the singleton makes getInstance build a new store, so settings from an earlier
        // test do not carry over.
        SettingsStore.instance = null;
        server = new StubServer();
        context = new AdContext(RuntimeEnvironment.getApplication());
        SettingsStore.getInstance(context).prefs.edit().putString(ConfigEndpoint.URL_SETTING, server.url("/config")).commit();
        Bundle extras = new Bundle();
        // Three name=value strings go under the key the decoder yields; the test later reads the
        // names a, b and c back.
        extras.putStringArrayList(ConfigFetcher.decodeString(17, 14, 99), new ArrayList<>(List.of("a=19", "b=61", "c=7")));
        bundle = new MultithreadedBundleWrapper(extras);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void fetchPostsTheDeviceAndStoresWhatTheServerGives() throws Exception {
        ConfigFetcher.fetchConfig(context, bundle);
        // Exactly one request per fetch.
        assertEquals(1, server.requests.size());
        String body = server.requests.get(0).body;
        assertTrue(body.contains(DynamicLoaderFactory.makeLoader(context).createBidderTokenProviderApi().getBidderToken(context)));
        assertTrue(body.contains(context.getPackageName()));
        assertEquals("19", SettingsStore.getInstance(context).getStringSetting("a", null));
        // Expected mapping: a is 1, b is 5 and c is 0.
        assertEquals(1, (int) ConfigFetcher.getMappedValue("a"));
        assertEquals(5, (int) ConfigFetcher.getMappedValue("b"));
        assertEquals(0, (int) ConfigFetcher.getMappedValue("c"));
        // A name that was never sent still yields 0 rather than null, which the int cast would
        // fail to unbox.
        assertEquals(0, (int) ConfigFetcher.getMappedValue("never-sent"));
    }

    @Test
    public void offlineFetchSendsNothing() throws Exception {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Robolectric's shadow now reports no active network.
        shadowOf(manager).setActiveNetworkInfo(null);
        ConfigFetcher.fetchConfig(context, bundle);
        // The fetch returns without sending a request.
        assertEquals(0, server.requests.size());
    }
}
