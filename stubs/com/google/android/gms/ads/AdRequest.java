// Stand-in for com.google.android.gms.ads.AdRequest: the real-named face of c.e.b.b.a.e_2 (Builder of
// e_2.a_2).
package com.google.android.gms.ads;

public final class AdRequest extends c.e.b.b.a.e_2 {
    private AdRequest(Builder builder) {
        super(builder);
    }

    public static final class Builder extends c.e.b.b.a.e_2.a_2 {
        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
