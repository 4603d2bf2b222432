// Stand-in for com.google.android.gms.ads.AdView: an empty View that loads nothing. a = loadAd under its
// minified name; loadAd delegates to it. The listener is accepted but never called.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdListener(c.e.b.b.a.c_2 listener) {}

    public void a(c.e.b.b.a.e_2 request) {}

    public void loadAd(AdRequest request) {
        a(request);
    }
}
