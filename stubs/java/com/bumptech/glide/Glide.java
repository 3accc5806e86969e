// Stand-in for Glide (its AAR needs androidx, which is not served here): shows the placeholder, and decodes
// the picture when the path is a file on this device; there is no network to load addresses from.
package com.bumptech.glide;

import android.content.Context;

public final class Glide {
    private Glide() {
    }

    public static RequestManager with(Context context) {
        return new RequestManager();
    }
}
