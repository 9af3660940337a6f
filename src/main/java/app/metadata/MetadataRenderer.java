/*
 * Renders a metadata track: each render call pulls samples from the source into one reusable
 * buffer, decodes them with a decoder picked from the track format, and flattens nested entries
 * into one pending TimedMetadata. At most one item is pending; it is handed on once its time,
 * relative to the stream offset, is not after the playback position, or at once when decodeEagerly
 * is set. Delivery goes through a Handler on the given looper or runs directly, and ends in the
 * player's merged media info and listener events. onStreamChanged must run before samples are
 * decoded, since it creates the decoder and sets the offset that toRendererTime requires.
 */
package app.metadata;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.Nullable;

import media.MediaInfo;
import media.MediaInfoBuilder;
import media.MetadataEntry;
import media.TimedMetadata;
import media.TrackFormat;

import app.tasks.TaskDispatcher;

import actions.ListenerAction;

import mediautil.Checks;
import mediautil.ListenerQueue;

import metadatacodec.MetadataBuffer;
import metadatacodec.MetadataDecoder;

import java.nio.ByteBuffer;
import java.util.ArrayList;

import player.Capabilities;
import player.ComponentListener;
import player.FormatHolder;
import player.PlayerCore;
import player.RendererBase;

public final class MetadataRenderer extends RendererBase implements Handler.Callback {

    /**
     * Cast to MetadataSupport wherever it is used, so any other implementation fails with
     * ClassCastException.
     */
    public final MetadataDecoderProvider decoderFactory;

    /**
     * Cast to ComponentListener in deliverMetadata to reach the player.
     */
    public final DispatchFunction output;
    /**
     * Null when no looper was given; deliverMetadata then runs on the render thread.
     */
    public final Handler handler;
    /**
     * When true, pending metadata is dispatched without waiting for the playback position to reach
     * its time.
     */
    public final boolean decodeEagerly;

    /**
     * Shared by input reading in render and nested decoding in collectMetadata; each replaces its
     * contents.
     */
    public final MetadataBuffer buffer;
    public MetadataDecoder decoder;
    public boolean inputEnded;
    public boolean ended;
    /**
     * Taken from the last format read and applied to every later input buffer before decoding.
     */
    public long subsampleOffset;
    /**
     * Stream offset subtracted by toRendererTime; it holds the sentinel until onStreamChanged sets
     * it.
     */
    public long offsetUs;
    /**
     * The single decoded item waiting for dispatch; while it is non-null, render reads no new
     * input.
     */
    public TimedMetadata pendingMetadata;

    public MetadataRenderer(DispatchFunction output, @Nullable Looper handler) {
        this(output, handler, MetadataDecoderProvider.DEFAULT);
    }

    public MetadataRenderer(DispatchFunction output, @Nullable Looper handler, MetadataDecoderProvider factory) {
        this(output, handler, factory, false);
    }

    public MetadataRenderer(DispatchFunction output, @Nullable Looper handler, MetadataDecoderProvider factory, boolean decodeEagerly) {
        super(5);
        this.output = output;
        this.handler = handler == null ? null : new Handler(handler, this);
        this.decoderFactory = factory;
        this.decodeEagerly = decodeEagerly;
        buffer = new MetadataBuffer();
        // no stream offset known yet
        offsetUs = -9223372036854775807L;
    }

    @Override
    public String getName() {
        return "MetadataRenderer";
    }

    @Override
    public int supportsFormat(TrackFormat format) {
        if (((MetadataSupport) decoderFactory).supportsFormat(format)) {
            // Accepted formats report support level 4 when unencrypted (encryptionType 0) and 2
            // otherwise; every other format reports 0.
            int result = format.encryptionType == 0 ? 4 : 2;
            return Capabilities.create(result, 0, 0, 0);
        }
        return Capabilities.create(0, 0, 0, 0);
    }

    @Override
    public void onDisabled() {
        // Drops the pending item, decoder and offset, so after re-enabling, onStreamChanged has to
        // supply them again before render can decode.
        pendingMetadata = null;
        decoder = null;
        offsetUs = -9223372036854775807L;
    }

    @Override
    public void onPositionReset(long positionUs, boolean joining) {
        // After a seek the pending item and end flags are stale; the decoder and offset are kept
        // and reading resumes from the new position.
        pendingMetadata = null;
        inputEnded = false;
        ended = false;
    }

    @Override
    public void onStreamChanged(TrackFormat[] formats, long startPositionUs, long streamOffsetUs) {
        // Only the first format picks the decoder; a format the provider does not accept makes
        // decodeMetadata throw.
        decoder = ((MetadataSupport) decoderFactory).decodeMetadata(formats[0]);
        TimedMetadata pending = pendingMetadata;
        if (pending != null) {
            // Rebases the pending time from the old offset to the new one: old offset 1,000 and
            // time 500 give absolute 1,500, so a new offset of 1,200 yields 300; a new object is
            // built only when the time changes.
            long offsetDurationMs = (offsetUs + pending.timeUs) - streamOffsetUs;
            if (offsetDurationMs != pending.timeUs) {
                pending = new TimedMetadata(offsetDurationMs, pending.entries);
            }
            pendingMetadata = pending;
        }
        offsetUs = streamOffsetUs;
    }

    @Override
    public void render(long positionUs, long elapsedRealtimeUs) {
        boolean keepGoing = true;
        // Each pass reads at most one sample, then dispatches the pending item if it is due; it
        // repeats after a dispatch and stops once nothing is pending or the pending item lies in
        // the future.
        while (keepGoing) {
            if (!inputEnded && pendingMetadata == null) {
                buffer.clear();
                FormatHolder formatHolder = this.formatHolder;
                formatHolder.clear();
                int result = readSource(formatHolder, buffer, 0);
                // -4: a buffer was read, -5: a format was read
                if (result == -4) {
                    // flag 4 marks the end of the input
                    if (buffer.hasFlag(4)) {
                        inputEnded = true;
                    } else if (buffer.timeUs >= lastResetPositionUs) {
                        // Reached only for samples at or after the last reset position; earlier
                        // samples are read and dropped.
                        MetadataBuffer inputBuffer = this.buffer;
                        // The subsample offset from the latest format travels with the buffer into
                        // the decoder, and flip makes the written bytes readable.
                        inputBuffer.subsampleOffset = subsampleOffset;
                        inputBuffer.flip();
                        MetadataDecoder decoder = this.decoder;
                        // A null result, or entries that flatten to an empty list, leave nothing
                        // pending, so the loop stops until the next render call.
                        TimedMetadata metadata = decoder.decode(buffer);
                        if (metadata != null) {
                            ArrayList<MetadataEntry> arrayList = new ArrayList<>(metadata.entries.length);
                            collectMetadata(metadata, arrayList);
                            if (!arrayList.isEmpty()) {
                                // The sample time is converted to renderer time, which needs
                                // offsetUs set by onStreamChanged.
                                pendingMetadata = new TimedMetadata(toRendererTime(buffer.timeUs), arrayList);
                            }
                        }
                    }
                } else if (result == -5) {
                    TrackFormat format = formatHolder.format;
                    subsampleOffset = format.subsampleOffset;
                }
            }
            TimedMetadata pending = this.pendingMetadata;
            // Example: with offset 1,000,000, position 3,000,000 becomes 2,000,000 in renderer
            // time, so a pending item at 2,500,000 waits unless decodeEagerly is set.
            if (pending == null || (!decodeEagerly && pending.timeUs > toRendererTime(positionUs))) {
                keepGoing = false;
            } else {
                TimedMetadata toDispatch = this.pendingMetadata;
                if (this.handler != null) {
                    // Message 0 carries the item to handleMessage on the looper's thread; without
                    // a handler it is delivered synchronously here.
                    handler.obtainMessage(0, toDispatch).sendToTarget();
                } else {
                    deliverMetadata(toDispatch);
                }
                // Clearing the slot lets the next pass read another sample.
                this.pendingMetadata = null;
                keepGoing = true;
            }
            // Ended only once the end-of-input flag has been read and the last pending item
            // dispatched.
            if (this.inputEnded && this.pendingMetadata == null) {
                this.ended = true;
            }
        }
    }

    @Override
    public boolean isReady() {
        return true;
    }

    @Override
    public boolean isEnded() {
        return ended;
    }

    public boolean handleMessage(Message msg) {
        // render posts only message 0; any other code throws IllegalStateException.
        if (msg.what == 0) {
            deliverMetadata((TimedMetadata) msg.obj);
            return true;
        }
        throw new IllegalStateException();
    }

    // Flattens the entries, decoding those that wrap a supported format.
    public void collectMetadata(TimedMetadata metadata, ArrayList<MetadataEntry> arrayList) {
        int index = 0;
        while (true) {
            MetadataEntry[] entries = metadata.entries;
            if (index >= entries.length) {
                return;
            }
            TrackFormat entryFormat = entries[index].getWrappedFormat();
            if (entryFormat != null) {
                MetadataSupport metadataSupport = (MetadataSupport) this.decoderFactory;
                // A supported wrapped payload is copied into the shared buffer, decoded by a fresh
                // decoder, and its entries are flattened recursively in place of the wrapper; a
                // null decode drops the wrapper.
                if (metadataSupport.supportsFormat(entryFormat)) {
                    MetadataDecoder nestedDecoder = metadataSupport.decodeMetadata(entryFormat);
                    byte[] rawEntryBytes = entries[index].getWrappedBytes();
                    this.buffer.clear();
                    MetadataBuffer nestedBuffer = this.buffer;
                    // Capacity is ensured before put, since put would overflow a buffer smaller
                    // than the payload.
                    nestedBuffer.ensureCapacity(rawEntryBytes.length);
                    ByteBuffer nestedBufferData = nestedBuffer.data;
                    nestedBufferData.put(rawEntryBytes);
                    this.buffer.flip();
                    TimedMetadata inner = nestedDecoder.decode(this.buffer);
                    if (inner != null) {
                        collectMetadata(inner, arrayList);
                    }
                    index++;
                    continue;
                }
            }
            // Entries without a wrapped format, or whose format the provider rejects, are added
            // unchanged, keeping their order.
            arrayList.add(entries[index]);
            index++;
        }
    }

    public long toRendererTime(long timestampUs) {
        // Both state checks reject the unset sentinel; otherwise 5,000,000 with offset 1,000,000
        // gives 4,000,000.
        Checks.checkState(timestampUs != -9223372036854775807L);
        Checks.checkState(offsetUs != -9223372036854775807L);
        return timestampUs - offsetUs;
    }

    // Merges the entries into the player's metadata and notifies its listeners.
    public void deliverMetadata(TimedMetadata metadata) {
        // Requires output to be a ComponentListener, through which the player is reached.
        ComponentListener listener = (ComponentListener) output;
        PlayerCore player = listener.player;
        MediaInfoBuilder builder = player.metadataInfo.toBuilder();
        int index = 0;
        while (true) {
            MetadataEntry[] entries = metadata.entries;
            if (index >= entries.length) {
                break;
            }
            // Each entry writes into the builder in array order, on top of the player's current
            // metadata.
            entries[index].populate(builder);
            index++;
        }
        player.metadataInfo = new MediaInfo(builder);
        MediaInfo mediaInfo = player.buildMediaInfo();
        // The combined info is stored, and event 14 is queued, only when it differs from the
        // current one; event 28 carrying the metadata is queued every time, and flushEvents sends
        // what was queued.
        boolean equals = mediaInfo.equals(player.currentMediaInfo);
        ListenerQueue listeners = player.listeners;
        if (!equals) {
            player.currentMediaInfo = mediaInfo;
            listeners.queueEvent(14, new ListenerAction(listener, 29));
        }
        listeners.queueEvent(28, new TaskDispatcher(metadata, 15));
        listeners.flushEvents();
    }
}
