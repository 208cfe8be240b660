/*
 * Filtered Glide URL that may carry an extra Uri; getEncodedQuery returns that Uri's encoded
 * query, or null when it was built without one.
 */
package com.videogo.glide.url;

import android.net.Uri;

import java.net.URL;

public class MessageImageUrl extends FilterGlideUrl {

    public Uri query;

    public MessageImageUrl(URL url) {
        super(url);
    }
    public MessageImageUrl(String url) {
        super(url);
    }

    public MessageImageUrl(String url, Uri uri) {
        super(url);
        query = uri;
    }

    public String getEncodedQuery() {
        return query != null ? query.getEncodedQuery() : null;
    }
}
