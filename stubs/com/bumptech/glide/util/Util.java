// Stand-in for com.bumptech.glide.util.Util: only isOnBackgroundThread.
package com.bumptech.glide.util;

import android.os.Looper;

public final class Util {
    private Util() {}

    public static boolean isOnBackgroundThread() {
        return Looper.myLooper() != Looper.getMainLooper();
    }
}
