// Stand-in for com.bumptech.glide.load.resource.bitmap.DownsampleStrategy: a label passed with a
// transformation. The stand-in's decoder always keeps at least the target size, so the label changes
// nothing.
package com.bumptech.glide.load.resource.bitmap;

public final class DownsampleStrategy {
    public static final DownsampleStrategy FIT_CENTER = new DownsampleStrategy();
    public static final DownsampleStrategy CENTER_INSIDE = new DownsampleStrategy();

    private DownsampleStrategy() {}
}
