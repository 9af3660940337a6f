/*
 * Provides a Latin-script text recognizer client. Its constructor sends a creation record to the
 * given zzuc, tagged ON_DEVICE_TEXT_CREATE, that records the thick or thin model and the Latin
 * script. The options are kept so getOptionalFeatures can choose the features to advertise from
 * the same model choice.
 */
package app.textrecognition;

import com.google.android.gms.common.Feature;
import com.google.android.gms.internal.mlkit_vision_text_common.zzot;
import com.google.android.gms.internal.mlkit_vision_text_common.zzov;
import com.google.android.gms.internal.mlkit_vision_text_common.zzow;
import com.google.android.gms.internal.mlkit_vision_text_common.zzrx;
import com.google.android.gms.internal.mlkit_vision_text_common.zzsa;
import com.google.android.gms.internal.mlkit_vision_text_common.zzsb;
import com.google.android.gms.internal.mlkit_vision_text_common.zzuc;
import com.google.android.gms.internal.mlkit_vision_text_common.zzuf;

import java.util.concurrent.Executor;

import common.ModuleFeatures;
import text.RecognizerOptions;
import text.TextRecognizer;
import textoptions.TextRecognizerOptions;
import vision.TextRecognizerClient;

public final class LatinTextRecognizer extends TextRecognizerClient implements TextRecognizer {

    public final RecognizerOptions detectorConfig;

    public LatinTextRecognizer(TextRecognitionEngine cablogger, Executor executor, zzuc cabApiCall, RecognizerOptions opt) {
        super(cablogger, executor);

        // Kept so that getOptionalFeatures reads the same model choice that was reported at
        // creation.
        detectorConfig = opt;
        zzow AmbariInfo = new zzow();
        AmbariInfo.zze(((TextRecognizerOptions) opt).usesThickModel() ? zzot.TYPE_THICK : zzot.TYPE_THIN);
        zzrx ambariInfo = new zzrx();
        zzsa ambariInfo1 = new zzsa();
        ambariInfo1.zza(zzsb.LATIN);
        ambariInfo.zze(ambariInfo1.zzc());
        AmbariInfo.zzh(ambariInfo.zzf());
        // The record is sent once per recognizer, during construction, and the recognizer never
        // sends it again.
        cabApiCall.zzd(zzuf.zzg(AmbariInfo, 1), zzov.ON_DEVICE_TEXT_CREATE);
    }

    @Override
    public final Feature[] getOptionalFeatures() {
        // The thick model returns the shared static array, while the thin model builds a new
        // one-element array on each call.
        return ((TextRecognizerOptions) this.detectorConfig).usesThickModel() ? ModuleFeatures.thickFeatures : new Feature[]{ModuleFeatures.thinFeature};
    }
}
