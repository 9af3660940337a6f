/*
 * Builds a record describing one text-recognition call and returns it from zza. The record holds
 * the call's duration and options, the input image's format and byte size, the Latin script, and
 * whether the thick or thin model is used. The engine, duration, options and frame are fixed at
 * construction. zza also reads the static eventFlag and imageHelper on TextRecognitionEngine and
 * the engine's own options. Each call to zza builds a new record from these values.
 */
package app.textrecognition;

import android.media.Image;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.mlkit_vision_text_common.zzoa;
import com.google.android.gms.internal.mlkit_vision_text_common.zzob;
import com.google.android.gms.internal.mlkit_vision_text_common.zzoh;
import com.google.android.gms.internal.mlkit_vision_text_common.zzot;
import com.google.android.gms.internal.mlkit_vision_text_common.zzou;
import com.google.android.gms.internal.mlkit_vision_text_common.zzow;
import com.google.android.gms.internal.mlkit_vision_text_common.zzrx;
import com.google.android.gms.internal.mlkit_vision_text_common.zzrz;
import com.google.android.gms.internal.mlkit_vision_text_common.zzsa;
import com.google.android.gms.internal.mlkit_vision_text_common.zzsb;
import com.google.android.gms.internal.mlkit_vision_text_common.zztr;
import com.google.android.gms.internal.mlkit_vision_text_common.zzub;
import com.google.android.gms.internal.mlkit_vision_text_common.zzuf;

import java.nio.ByteBuffer;

import image.InputImage;
import text.RecognizerOptions;
import textoptions.TextRecognizerOptions;

public final class ImageMetadataEvent implements zzub {
    public final TextRecognitionEngine engine;
    public final long durationMs;
    public final zzou options;
    public final InputImage frame;

    public ImageMetadataEvent(TextRecognitionEngine textRecognizerClient, long durationMs, zzou options, InputImage inputImage) {
        this.engine = textRecognizerClient;
        this.durationMs = durationMs;
        this.options = options;
        this.frame = inputImage;

    }

    @Override
    public final zztr zza() {
        TextRecognitionEngine textRecognizerClient = this.engine;
        // getClass() is used as a null check: a null engine throws NullPointerException here,
        // before anything is built.
        textRecognizerClient.getClass();

        zzrx ambariInfo = new zzrx();
        zzoh ambariInfo1 = new zzoh();
        ambariInfo1.zzc(this.durationMs);
        ambariInfo1.zzd(this.options);
        ambariInfo1.zze(TextRecognitionEngine.eventFlag);
        ambariInfo1.zza(true);
        ambariInfo1.zzb(true);
        ambariInfo.zzd(ambariInfo1.zzf());
        TextRecognitionEngine.imageHelper.getClass();
        InputImage inputImage = this.frame;
        // Format -1 is a bitmap and reports its allocation byte count. Format 16 has no size
        // branch, so it gets 0, as does any format not listed. For example, format 16 gives a byte
        // size of 0 even though it is labelled NV16 below.
        int format = inputImage.format;
        // Size of the input image in bytes, by image format
        int byteSize = inputImage.format == -1 ? Preconditions.checkNotNull(inputImage.bitmap).getAllocationByteCount() : (format == 17 ? ((ByteBuffer) Preconditions.checkNotNull(null)).limit() : (format == 842094169 ? ((ByteBuffer) Preconditions.checkNotNull(null)).limit() : (format != 35 ? 0 : ((Image.Plane[]) Preconditions.checkNotNull(null))[0].getBuffer().limit() * 3 / 2)));

        zzoa ambariInfo2 = new zzoa();
        // Picks the format label with the same codes as the size expression above, so for example
        // a bitmap (-1) is recorded as BITMAP together with its allocation size.
        ambariInfo2.zza(inputImage.format == -1 ? zzob.BITMAP : (format == 17 ? zzob.NV21 : (format == 842094169 ? zzob.YV12 : (format == 16 ? zzob.NV16 : (format != 35 ? zzob.UNKNOWN_FORMAT : zzob.YUV_420_888)))));
        ambariInfo2.zzb(byteSize);
        ambariInfo.zzc(ambariInfo2.zzd());
        zzsa ambariInfo3 = new zzsa();
        RecognizerOptions detectorOptions = textRecognizerClient.options;
        // Null check on the engine's options. The script recorded next is always LATIN, whatever
        // those options say.
        detectorOptions.getClass();
        ambariInfo3.zza(zzsb.LATIN);
        ambariInfo.zze(ambariInfo3.zzc());
        zzrz ambariInfo4 = ambariInfo.zzf();
        zzow ambariInfo5 = new zzow();

        // The cast expects the engine's options to be TextRecognizerOptions; any other
        // RecognizerOptions type throws ClassCastException here.
        ambariInfo5.zze(((TextRecognizerOptions) detectorOptions).usesThickModel() ? zzot.TYPE_THICK : zzot.TYPE_THIN);
        ambariInfo5.zzh(ambariInfo4);
        return zzuf.zzf(ambariInfo5);
    }
}
