// Stand-in for Google Play services maps, location and GoogleApiClient (com.google.android.gms), which cannot be had here: see the class comment.
package com.google.android.gms.common.api;

import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for Google Play services' com.google.android.gms.common.api.PendingResult: a result that
 * is handed to the callback set with setResultCallback, on the main thread.
 */
public class PendingResult<R extends Result> {
    private final R result;

    public PendingResult(R result) {
        this.result = result;
    }

    public void setResultCallback(ResultCallback<? super R> callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onResult(result));
    }
}
