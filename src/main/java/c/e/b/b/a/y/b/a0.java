package c.e.b.b.a.y.b;

import c.e.b.b.b.j;
import c.e.b.b.e.a.f7;

import com.google.android.gms.internal.ads.zzap;

/**
 * On error, reports the URL and error text, then passes null to b.
 */
public final class a0 implements f7 {
    public final String a;
    public final b0 b;

    public a0(String str, b0 loadFailureHandler) {
        this.a = str;
        this.b = loadFailureHandler;
    }

    @Override
    public final void a(zzap error) {
        String str = this.a;
        String errorText = error.toString();
        // Capacity 21 is the 20-character "Failed to load URL: " prefix plus the newline, so the
        // builder never grows.
        StringBuilder sb = new StringBuilder(String.valueOf(errorText).length() + String.valueOf(str).length() + 21);
        sb.append("Failed to load URL: ");
        sb.append(str);
        sb.append("\n");
        sb.append(errorText);
        j.U2(sb.toString());
        // Report the failure to the handler with no result
        this.b.a(null);
    }
}
