/*
 * A forwarding sink whose close does its work only while the shared CloseState is not yet closed,
 * then commits that state's sink.
 */
package app.net.http;

public final class CloseOnceSink extends pm.ForwardingSink {
    public final SharedLock lock;
    public final CloseState state;

    public CloseOnceSink(SharedLock sharedLock, CloseState closeState, pm.Sink delegate) {
        super(delegate);
        this.lock = sharedLock;
        this.state = closeState;
    }

    @Override
    public final void close() {
        SharedLock sharedLock = this.lock;
        CloseState closeState = this.state;
        // Check and set happen together under the shared lock, so concurrent closes cannot both
        // proceed; the delegate close and commit run outside the lock.
        synchronized(sharedLock) {
            if (closeState.closed) {
                return;
            }
            closeState.closed = true;
        }
        super.close();
        this.state.sink.commit();
    }
}
