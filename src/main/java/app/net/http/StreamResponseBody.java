/*
 * A ResponseBody that returns the media type, content length and okio source given to its
 * constructor, unchanged.
 */
package app.net.http;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

public final class StreamResponseBody extends ResponseBody {
    public final MediaType mediaType;
    public final long length;
    public final okio.BufferedSource source;

    /**
     * The length is reported exactly as passed; okhttp treats -1 as an unknown length. Each
     * source() call returns this same stream, so the body can be read only once.
     */
    public StreamResponseBody(okio.BufferedSource source, MediaType mediaType, long contentLength) {
        this.mediaType = mediaType;
        this.length = contentLength;
        this.source = source;
    }

    @Override
    public final long contentLength() {
        return this.length;
    }

    @Override
    public final MediaType contentType() {
        return this.mediaType;
    }

    @Override
    public final okio.BufferedSource source() {
        return this.source;
    }
}
