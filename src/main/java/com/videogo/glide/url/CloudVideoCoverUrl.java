package com.videogo.glide.url;

/**
 * The cover picture of a cloud video. Its address carries the session and the decoding key, which
 * the cache key leaves out (FilterGlideUrl), so a cover is fetched once per picture.
 */
public class CloudVideoCoverUrl extends FilterGlideUrl {

    public CloudVideoCoverUrl(String url) {
        super(url);
    }
}
