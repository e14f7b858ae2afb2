package com.facebook.ads.redexgen.X;

import com.facebook.ads.redexgen.core.CrashGuard;

/**
 * A task posted to the main thread; a throwable in it is caught by the crash guard.
 */
public abstract class GuardedRunnable implements Runnable {

    public abstract void doRun();

    @Override
    public final void run() {
        if (CrashGuard.isCrashing(this)) {
            return;
        }
        try {
            doRun();
        } catch (Throwable e) {
            CrashGuard.handleThrowable(e, this);
        }
    }
}
