// Stand-in for com.bumptech.glide.request.RequestOptions: standalone options; circleCropOptions caches
// the circle-crop options the app builds once. override(width, height) is the fixed size images are
// decoded and transformed to.
package com.bumptech.glide.request;

public class RequestOptions extends BaseRequestOptions<RequestOptions> {
    public static RequestOptions circleCropOptions;

    public RequestOptions override(int width, int height) {
        overrideWidth = width;
        overrideHeight = height;
        return this;
    }
}
