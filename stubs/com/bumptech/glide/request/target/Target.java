// Stand-in for com.bumptech.glide.request.target.Target: only used as a type in RequestListener.
package com.bumptech.glide.request.target;

public interface Target<R> {
}
