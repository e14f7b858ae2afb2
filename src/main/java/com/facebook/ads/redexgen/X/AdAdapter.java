package com.facebook.ads.redexgen.X;

/**
 * An ad adapter that a placement container loads, shows and destroys.
 */
public interface AdAdapter {
    void destroy();
}
