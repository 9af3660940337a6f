/*
 * Callback for a typeface request; dispatchFailure posts the failure to the main looper, so
 * onTypefaceRequestFailed runs on the main thread.
 */
package app.font;

import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;

public abstract class FontRequestCallback {

    public abstract void onTypefaceRetrieved(Typeface typeface);

    public abstract void onTypefaceRequestFailed(int reason);

    public final void dispatchFailure(final int reason) {
        new Handler(Looper.getMainLooper()).post(() -> onTypefaceRequestFailed(reason));
    }
}
