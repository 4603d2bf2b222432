// Stand-in for com.google.android.gms.ads.AdListener: the real-named face of c.e.b.b.a.c_2.
package com.google.android.gms.ads;

public abstract class AdListener extends c.e.b.b.a.c_2 {
}
