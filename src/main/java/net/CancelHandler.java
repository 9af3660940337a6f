/*
 * An okio AsyncTimeout that cancels its RealCall when the timeout fires, aborting the HTTP call in
 * progress.
 */
package net;

import okhttp3.internal.connection.RealCall;
import okio.AsyncTimeout;

public final class CancelHandler extends AsyncTimeout {
    public final RealCall call;

    public CancelHandler(RealCall call) {
        this.call = call;
    }

    @Override
    public final void timedOut() {
        this.call.cancel();
    }
}
