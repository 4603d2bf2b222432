package c.e.b.b.a.y.b;

import c.e.b.b.b.AdsLog;
import com.google.android.gms.internal.ads.ErrorListener;

import com.google.android.gms.internal.ads.zzap;

/**
 * On error, reports the URL and error text, then passes null to the load failure handler.
 */
public final class UrlLoadErrorListener implements ErrorListener {
    public final String url;
    public final LoadResultHandler loadFailureHandler;

    public UrlLoadErrorListener(String str, LoadResultHandler loadFailureHandler) {
        this.url = str;
        this.loadFailureHandler = loadFailureHandler;
    }

    @Override
    public final void onErrorResponse(zzap error) {
        String str = this.url;
        String errorText = error.toString();
        // Capacity 21 is the 20-character "Failed to load URL: " prefix plus the newline, so the
        // builder never grows.
        StringBuilder sb = new StringBuilder(String.valueOf(errorText).length() + String.valueOf(str).length() + 21);
        sb.append("Failed to load URL: ");
        sb.append(str);
        sb.append("\n");
        sb.append(errorText);
        AdsLog.logWarning(sb.toString());
        // Report the failure to the handler with no result
        this.loadFailureHandler.onResult(null);
    }
}
