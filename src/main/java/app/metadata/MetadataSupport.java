/*
 * Bundles many small adapters behind one class, among them a metadata decoder factory for five
 * MIME types, data-URL image decoding, card shadow padding, file streams, retriever data sources,
 * default settings and collection creation. The int mode fixed at construction switches the
 * results of getDataClass, setDataSource and createCollection, while the other methods ignore it.
 * MetadataRenderer relies on supportsFormat and decodeMetadata accepting the same MIME set.
 */
package app.metadata;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.ParcelFileDescriptor;
import android.util.Base64;

import androidx.cardview.widget.CardView;

import media.TrackFormat;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.concurrent.ConcurrentHashMap;

import id3.Id3Decoder;

import time.TimeSource;

import org.json.JSONObject;

import loader.ByteConverter;
import loader.FileOpener;
import loader.ResourceFactory;

import settings.FeatureFlags;
import settings.SessionSettings;
import settings.Settings;
import settings.SettingsParser;

import fontprovider.FontFileInfo;

import retriever.RetrieverInitializer;

import text.TextUtil;

import imaging.ByteBufferMediaSource;
import imaging.CardDelegate;
import imaging.DataSourceBinder;
import imaging.DecodeCallbacks;

import collections.CollectionFactory;

import ait.AitDecoder;
import bounds.Limit;
import card.CardPadding;
import card.RoundedCardDrawable;
import digest.DigestWrapper;
import emsg.EmsgDecoder;
import icy.IcyDecoder;
import lifecycle.LifecycleListener;
import metadatacodec.MetadataDecoder;
import pool.BitmapCache;
import scte35.Scte35Decoder;
import setup.SetupContext;

public final class MetadataSupport implements MetadataDecoderProvider, LifecycleListener, FileOpener, ByteConverter, ResourceFactory, SettingsParser, RetrieverInitializer, DecodeCallbacks, DataSourceBinder, CollectionFactory {

    /**
     * Constructors set it to 0 (DEFAULT), 15, 3 or the given value; only 5, 12, 16, 17 and 18
     * change behaviour below.
     */
    public final int mode;

    public MetadataSupport(int mode) {
        this.mode = mode;
    }

    /**
     * Matches the sample MIME type exactly against five strings; a null type is unequal to every
     * literal and yields false.
     */
    public boolean supportsFormat(TrackFormat format) {
        String sampleMimeType = format.sampleMimeType;
        return "application/x-icy".equals(sampleMimeType)
                || "application/x-emsg".equals(sampleMimeType)
                || "application/id3".equals(sampleMimeType)
                || "application/x-scte35".equals(sampleMimeType)
                || "application/vnd.dvb.ait".equals(sampleMimeType);
    }

    /**
     * Returns a new decoder on each call for the same five types that supportsFormat accepts; a
     * null or other type throws IllegalArgumentException, so callers check supportsFormat first.
     */
    public MetadataDecoder decodeMetadata(TrackFormat format) {
        String sampleMimeType = format.sampleMimeType;
        if (sampleMimeType != null) {
            switch (sampleMimeType) {
                case "application/x-emsg":
                    return new EmsgDecoder();
                case "application/id3":
                    return new Id3Decoder();
                case "application/x-scte35":
                    return new Scte35Decoder();
                case "application/vnd.dvb.ait":
                    return new AitDecoder();
                case "application/x-icy":
                    return new IcyDecoder();
            }
        }
        throw new IllegalArgumentException(TextUtil.concat("Attempted to create decoder for unsupported MIME type: ", sampleMimeType));
    }

    @Override
    public void reset() {
    }

    /**
     * Accepts only strings starting with data:image whose header before the first comma ends in
     * ;base64, as in data:image/png;base64,<payload>; everything after that comma is
     * Base64-decoded into an in-memory stream.
     */
    public ByteArrayInputStream decodeDataUrl(String dataUrl) {
        if (!dataUrl.startsWith("data:image")) {
            throw new IllegalArgumentException("Not a valid image data URL.");
        }
        int commaIndex = dataUrl.indexOf(',');
        if (commaIndex == -1) {
            throw new IllegalArgumentException("Missing comma in data URL.");
        }

        String headerData = dataUrl.substring(0, commaIndex);
        if (!headerData.endsWith(";base64")) {
            throw new IllegalArgumentException("Not a base64 image data URL.");
        }

        String dataUrlValue = dataUrl.substring(commaIndex + 1);
        byte[] decodedBytes = Base64.decode(dataUrlValue,  Base64.DEFAULT);
        return new ByteArrayInputStream(decodedBytes);
    }

    /**
     * collapsedTranslation is used as the corner radius; the drawable is updated and invalidated
     * only when the radius or either padding flag differs from what it holds, so repeated calls
     * with the same values cause no redraw.
     */
    public void updateCardPadding(CardDelegate cardView, float collapsedTranslation) {
        RoundedCardDrawable cardViewDelegate = (RoundedCardDrawable) cardView.background;
        CardView cardViewRef = (CardView) cardView.view;
        boolean useCompatPadding = cardViewRef.getUseCompatPadding();
        boolean preventCornerOverlap = cardViewRef.getPreventCornerOverlap();
        if (collapsedTranslation != cardViewDelegate.radius
                || cardViewDelegate.useCompatPadding != useCompatPadding
                || cardViewDelegate.preventCornerOverlap != preventCornerOverlap) {
            cardViewDelegate.radius = collapsedTranslation;
            cardViewDelegate.useCompatPadding = useCompatPadding;
            cardViewDelegate.preventCornerOverlap = preventCornerOverlap;
            cardViewDelegate.updateBounds(null);
            cardViewDelegate.invalidateSelf();
        }

        // Without compat padding the shadow padding is zero; with it, horizontal and vertical
        // padding come from the drawable's radius and elevation and are rounded up, so 3.2 becomes
        // 4.
        if (!cardViewRef.getUseCompatPadding()) {
            cardView.setShadowPadding(0, 0, 0, 0);
        } else {
            float radius = ((RoundedCardDrawable) cardView.background).radius;
            float elevation = ((RoundedCardDrawable) cardView.background).elevation;
            int hPadding = (int) Math.ceil(CardPadding.horizontal(radius, elevation, cardViewRef.getPreventCornerOverlap()));
            int vPadding = (int) Math.ceil(CardPadding.vertical(radius, elevation, cardViewRef.getPreventCornerOverlap()));
            cardView.setShadowPadding(hPadding, vPadding, hPadding, vPadding);
        }
    }

    /**
     * Both font accessors expect a FontFileInfo and throw ClassCastException for any other object.
     */
    public boolean isFlagged(Object object) {
        return ((FontFileInfo) object).flagged;
    }

    public int getWeight(Object object) {
        return ((FontFileInfo) object).weight;
    }

    /**
     * Every Java platform must provide SHA-256, so the checked exception is rethrown unchecked
     * rather than declared.
     */
    @Override
    public Object createDigest() {
        try {
            return new DigestWrapper(MessageDigest.getInstance("SHA-256"));
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onAttach() {
    }

    @Override
    public void onDetach() {
    }

    /**
     * Opens a FileInputStream, which close later expects back; a missing file throws
     * FileNotFoundException.
     */
    @Override
    public Object openFile(File file) throws FileNotFoundException {
        return new FileInputStream(file);
    }

    @Override
    public void close(Object resource) throws IOException {
        InputStream inputStream = (InputStream) resource;
        inputStream.close();
    }

    /**
     * Mode 5 hands data on as ByteBuffer; every other mode as InputStream.
     */
    @Override
    public Class getDataClass() {

        switch (mode){
            case 5:
                return ByteBuffer.class;
            default:
                return InputStream.class;
        }
    }

    @Override
    public void setDataSource(MediaMetadataRetriever retriever, Object parcelFileDescriptor) {

        // Mode 12 expects a ByteBuffer and wraps it as a media source; any other mode expects a
        // ParcelFileDescriptor and passes its file descriptor, and a mismatched type throws
        // ClassCastException.
        switch (mode){
            case 12:
                ByteBuffer byteBuffer = (ByteBuffer) parcelFileDescriptor;
                retriever.setDataSource( new ByteBufferMediaSource( byteBuffer ) );

                return;
            default:
                retriever.setDataSource(((ParcelFileDescriptor) parcelFileDescriptor).getFileDescriptor());
        }
    }

    @Override
    public void onBitmapAvailable(Bitmap bitmap, BitmapCache bitmapCache) {
    }

    @Override
    public Object wrapBytes(byte[] alias) {
        // ByteBuffer.wrap shares the array, so later writes to it show through the buffer.
        return ByteBuffer.wrap(alias);
    }

    /**
     * The expiry is the current wall-clock time plus 3,600,000 ms, one hour ahead; every other
     * value is a fixed constant, so only that time differs between calls.
     */
    public static Settings createDefaultOptions(TimeSource timeSource) {

        SessionSettings delayStrategy = new SessionSettings(8, 4);
        FeatureFlags strategy = new FeatureFlags(true, false, false);
        long epochMilliseconds = System.currentTimeMillis() + (60 * 60 * 1000);
        return new Settings(
                epochMilliseconds,
                delayStrategy,
                strategy,
                0,
                3600,
                10.0,
                1.2,
                60
        );
    }

    @Override
    public Settings parseOptions(TimeSource timeSource, JSONObject jSONObject) {
        return createDefaultOptions(timeSource);
    }

    /**
     * Mode 16 gives a LinkedHashSet, 17 an ArrayList, 18 a ConcurrentHashMap, and any other mode
     * an insertion-ordered LinkedHashMap.
     */
    @Override
    public Object createCollection() {
        switch (mode){
            case 16:
                return  new LinkedHashSet();
            case 17:
                return new ArrayList();
            case 18:
                return new ConcurrentHashMap();
            default:
                return new LinkedHashMap();
        }
    }

    /**
     * Mode 15 matches none of the mode switches here, so those methods take their default
     * branches.
     */
    public MetadataSupport(SetupContext context, boolean enabled) {
        mode = 15;
    }

    /**
     * Mode 3 likewise falls to the default branches of every mode switch.
     */
    public MetadataSupport(Limit first, Limit second) {
        mode = 3;
        com.facebook.appevents.m_2.b(0.0F <= 0.0F);
    }
}
