// Stand-in for com.bumptech.glide.request.RequestOptions: the real-named face of c.b.a.o.f_2, plus
// override(width, height), the fixed size images are decoded and transformed to.
package com.bumptech.glide.request;

public class RequestOptions extends c.b.a.o.f_2 {
    public RequestOptions override(int width, int height) {
        overrideWidth = width;
        overrideHeight = height;
        return this;
    }
}
