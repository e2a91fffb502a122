// Stand-in for PickImage (com.vansuita.pickimage), which cannot be had here: see the class comment.
package com.vansuita.pickimage.bean;

import android.net.Uri;

/**
 * Stand-in for PickImage's PickResult: the picture the user picked, as a content Uri.
 */
public class PickResult {
    private final Uri uri;

    public PickResult(Uri uri) {
        this.uri = uri;
    }

    public Uri getUri() {
        return uri;
    }
}
