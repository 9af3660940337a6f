package net;

import okio.AsyncTimeout;

public final class CancelHandler extends AsyncTimeout {
    public final NetworkCall call;

    public CancelHandler(NetworkCall call) {
        this.call = call;
    }

    @Override
    public final void timedOut() {
        this.call.cancel();
    }
}
