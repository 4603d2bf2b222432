// Stand-in for com.android.volley.toolbox.StringRequest: a real HTTP call with HttpURLConnection.
// Method 0 = GET, 1 = POST, 2 = PUT, 3 = DELETE; getParams() is sent form-url-encoded as the body.
// The body is handed as a String to the Listener, failures as a VolleyError to the ErrorListener.
// Setting the system property couture.http.base (e.g. http://127.0.0.1:8080) replaces the scheme, host
// and port of every URL with that base, so a local test server can answer; unset, no connection is made
// and the request fails (the app's URLs are placeholder hosts).
package com.android.volley.toolbox;

import android.os.Handler;

import com.android.volley.Response;

import com.android.volley.VolleyError;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Map;

public class StringRequest {
    public static final String BASE_PROPERTY = "couture.http.base";
    private static final String[] METHODS = {"GET", "POST", "PUT", "DELETE"};

    private final int method;
    private final String url;
    private final Response.Listener listener;
    private final Response.ErrorListener errorListener;

    public StringRequest(int method, String url, Response.Listener listener, Response.ErrorListener errorListener) {
        this.method = method;
        this.url = url;
        this.listener = listener;
        this.errorListener = errorListener;
    }

    /** The form fields of a POST/PUT body; none by default. */
    public Map<String, String> getParams() {
        return null;
    }

    /** Called by the RequestQueue on one of its threads; the outcome is posted to the main thread. */
    public void perform(Handler mainHandler) {
        try {
            String body = execute();
            if (listener != null) mainHandler.post(() -> listener.onResponse(body));
        } catch (VolleyError e) {
            if (errorListener != null) mainHandler.post(() -> errorListener.onErrorResponse(e));
        }
    }

    private String execute() throws VolleyError {
        String target = rewrite(url);
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(target).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            connection.setRequestMethod(method >= 0 && method < METHODS.length ? METHODS[method] : "GET");
            byte[] form = method == 1 || method == 2 ? encode(getParams()) : null;
            if (form != null) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(form);
                }
            }
            int status = connection.getResponseCode();
            if (status < 200 || status > 299) {
                throw new VolleyError("HTTP " + status + " from " + target, null);
            }
            try (InputStream in = connection.getInputStream()) {
                return new String(readAll(in), charset(connection.getContentType()));
            }
        } catch (IOException | RuntimeException e) {
            throw new VolleyError(e.toString(), e);
        } finally {
            if (connection != null) connection.disconnect();
        }
    }

    private static String rewrite(String url) throws VolleyError {
        String base = System.getProperty(BASE_PROPERTY);
        int schemeEnd = url.indexOf("://");
        if (base == null || base.isEmpty()) throw new VolleyError(BASE_PROPERTY + " is not set: " + url + " is not reached", null);
        if (schemeEnd < 0) return url;
        int restStart = url.length();
        for (int i = schemeEnd + 3; i < url.length(); i++) {
            char c = url.charAt(i);
            if (c == '/' || c == '?' || c == '#') {
                restStart = i;
                break;
            }
        }
        return (base.endsWith("/") ? base.substring(0, base.length() - 1) : base) + url.substring(restStart);
    }

    private static byte[] encode(Map<String, String> params) throws IOException {
        if (params == null || params.isEmpty()) return null;
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (sb.length() > 0) sb.append('&');
            sb.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
                    .append(URLEncoder.encode(entry.getValue() == null ? "" : entry.getValue(), "UTF-8"));
        }
        return sb.toString().getBytes(StandardCharsets.UTF_8);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) != -1; ) out.write(buffer, 0, n);
        return out.toByteArray();
    }

    private static Charset charset(String contentType) {
        if (contentType != null) {
            for (String part : contentType.split(";")) {
                String p = part.trim();
                if (p.regionMatches(true, 0, "charset=", 0, 8)) {
                    try {
                        return Charset.forName(p.substring(8).trim());
                    } catch (RuntimeException ignored) {
                        // unknown charset: fall back to UTF-8
                    }
                }
            }
        }
        return StandardCharsets.UTF_8;
    }
}
