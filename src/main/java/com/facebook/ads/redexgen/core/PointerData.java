/*
 * Holds one pointer's touch data, unchanged after construction, though the rawXY array itself
 * stays mutable.
 */
package com.facebook.ads.redexgen.core;

/**
 * One pointer of a touch: its action, id, tool, raw position, size, pressure and orientation.
 */
public final class PointerData {
    public final int actionMasked;
    public final int pointerId;
    public final int toolType;
    /**
     * Kept by reference as given. Index 0 holds the x position and index 1 the y position, which
     * TouchEvent.isDuplicateOf reads, so it needs at least two elements.
     */
    public final float[] rawXY;
    public final float size;
    public final float pressure;
    public final float orientation;

    public PointerData(
            final int actionMasked,
            final int pointerId,
            final int toolType,
            final float[] rawXY,
            final float size,
            final float pressure,
            final float orientation) {
        this.actionMasked = actionMasked;
        this.pointerId = pointerId;
        this.toolType = toolType;
        this.rawXY = rawXY;
        this.size = size;
        this.pressure = pressure;
        this.orientation = orientation;
    }
}
