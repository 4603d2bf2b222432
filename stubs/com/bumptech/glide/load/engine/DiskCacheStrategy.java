// Stand-in for com.bumptech.glide.load.engine.DiskCacheStrategy: the stand-in keeps no disk cache, so
// the strategy is only a value to pass.
package com.bumptech.glide.load.engine;

public final class DiskCacheStrategy {
    public static final DiskCacheStrategy ALL = new DiskCacheStrategy();

    private DiskCacheStrategy() {}
}
