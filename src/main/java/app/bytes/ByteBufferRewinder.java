package app.bytes;

import com.bumptech.glide.load.data.g_2;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class ByteBufferRewinder implements g_2 {
    public final ByteBuffer buffer;

    public ByteBufferRewinder(ByteBuffer byteBuffer) {
        this.buffer = byteBuffer;
    }

    /**
     * Resets the position to 0 before every return, so each reader starts at the first byte.
     */
    @Override
    public final Object a() {
        ((Buffer) this.buffer).position(0);
        return this.buffer;
    }

    /**
     * Nothing to release here.
     */
    @Override
    public final void b() {
    }
}
