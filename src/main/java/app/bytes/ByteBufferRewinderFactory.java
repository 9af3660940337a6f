/*
 * Registers ByteBuffer as rewindable data and builds one ByteBufferRewinder per buffer. Input that
 * is not a ByteBuffer throws ClassCastException.
 */
package app.bytes;

import com.bumptech.glide.load.data.DataRewinder;

import java.nio.ByteBuffer;

public final class ByteBufferRewinderFactory implements DataRewinder.Factory {
    @Override
    public final DataRewinder build(Object obj) {
        return new ByteBufferRewinder((ByteBuffer) obj);
    }

    @Override
    public final Class getDataClass() {
        return ByteBuffer.class;
    }
}
