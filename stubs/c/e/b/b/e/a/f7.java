// Stand-in for an AdMob internal (minified c.e.b.b.e.a.f7): an error listener of the ads SDK's own HTTP
// loader, implemented by the first-commit file c/e/b/b/a/y/b/a0.java.
package c.e.b.b.e.a;

import com.google.android.gms.internal.ads.zzap;

public interface f7 {
    void a(zzap error);
}
