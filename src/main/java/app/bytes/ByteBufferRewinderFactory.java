package app.bytes;

import com.bumptech.glide.load.data.f_2;
import com.bumptech.glide.load.data.g_2;

import java.nio.ByteBuffer;

/**
 * Wraps each ByteBuffer in a rewinder. a() reports ByteBuffer as the handled type.
 */
public final class ByteBufferRewinderFactory implements f_2 {
    @Override
    public final g_2 b(Object obj) {
        // Throws ClassCastException if given anything other than a ByteBuffer.
        return new ByteBufferRewinder((ByteBuffer) obj);
    }

    @Override
    public final Class a() {
        return ByteBuffer.class;
    }
}
