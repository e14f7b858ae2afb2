package com.facebook.ads.redexgen.core;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.facebook.ads.redexgen.X.RewardedAdLoader;

/**
 * The full-screen activity of a web ad. It shows the ad that its intent carries in a
 * {@link AdWebViewContainer}, hands that container its lifecycle calls, and sends the ad's
 * events to the app as broadcasts.
 */
public class AdActivity extends Activity implements AdListener {
    @Nullable
    private ActivityHandler handler;
    @Nullable
    private ActivityCallback callback;
    private RelativeLayout root;
    private String uniqueId;
    private int finishReason = -1;

    @Override
    protected void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        root = new RelativeLayout(this);
        setContentView(root);
        final RewardedAdData adData = (RewardedAdData) getIntent().getSerializableExtra(RewardedAdLoader.decodeString(48, 14, 83));
        if (adData == null) {
            finish();
            return;
        }
        uniqueId = adData.getUniqueId();
        final AdContext adContext = new AdContext(this);
        final AdParams adParams = new AdParams(
                new NetworkClient(),
                BroadcastActions.VIDEO_COMPLETE.toAction(uniqueId),
                BroadcastActions.AD_IMPRESSION.toAction(uniqueId));
        handler = new AdWebViewContainer(adContext, adContext.getRequestTracker(), this, adData, adParams, adData.getFormat());
        handler.onCreate(getIntent(), savedInstanceState, this);
    }

    public void setCallback(final ActivityCallback callback) {
        this.callback = callback;
    }

    /** Finishes the activity, keeping why. */
    public void finish(final int reason) {
        finishReason = reason;
        finish();
    }

    public int getFinishReason() {
        return finishReason;
    }

    @Override
    public void attachView(final View view, final RelativeLayout.LayoutParams layoutParams) {
        root.addView(view, layoutParams);
    }

    @Override
    public void onAdEvent(final String event) {
        sendBroadcast(new Intent(event).setPackage(getPackageName()));
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (handler != null) {
            handler.onVisibilityChanged(true);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (callback != null) {
            callback.onResume();
        }
    }

    @Override
    public void onWindowFocusChanged(final boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (handler != null) {
            handler.onActivityFocusChanged(hasFocus);
        }
    }

    @Override
    protected void onPause() {
        if (callback != null) {
            callback.onPause();
        }
        super.onPause();
    }

    @Override
    protected void onStop() {
        if (handler != null) {
            handler.onVisibilityChanged(false);
        }
        super.onStop();
    }

    @Override
    protected void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        if (handler != null) {
            handler.onSaveInstanceState(outState);
        }
    }

    @Override
    protected void onDestroy() {
        if (handler != null) {
            handler.onDestroy();
            onAdEvent(BroadcastActions.ACTIVITY_DESTROYED.toAction(uniqueId));
        }
        super.onDestroy();
    }
}
