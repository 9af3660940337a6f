/*
 * Creates a TextRecognitionEngine for a given set of recognizer options. It builds a zzuc from the
 * options' logging id and chooses the detector backend from the installed Play services APK
 * version and the model choice. It then passes the options and the same zzuc to the engine. The
 * Context comes from the ComponentContainer held since construction.
 */
package app.textrecognition;

import android.content.Context;

import com.google.android.gms.common.GoogleApiAvailabilityLight;
import com.google.android.gms.internal.mlkit_vision_text_common.zzuc;
import com.google.android.gms.internal.mlkit_vision_text_common.zzun;

import common.ComponentContainer;
import common.InstanceFactory;
import text.RecognizerOptions;
import textoptions.TextRecognizerOptions;

public final class TextRecognizerFactory extends InstanceFactory {
    public final ComponentContainer dependency;

    public TextRecognizerFactory(ComponentContainer componentContainer) {
        this.dependency = componentContainer;
    }

    @Override
    public final Object create(Object object) {
        // The argument must be a TextRecognizerOptions; any other type throws ClassCastException.
        TextRecognizerOptions textRecognizerOptions = (TextRecognizerOptions)
                (RecognizerOptions) object;
        zzuc logger = zzun.zzb(textRecognizerOptions.loggingId());
        boolean flag = TextRecognitionEngine.eventFlag;
        // For example, APK version 204000000 with the thin model gets DispatchFunction. The same
        // version with the thick model, or any version at or above 204700000, gets
        // DefaultTextDetector.
        Context context = this.dependency.getContext();
        // Play services below version 204700000 use DispatchFunction unless the thick model is requested
        TextRecognitionEngine textRecognizerClient = new TextRecognitionEngine(logger,
                GoogleApiAvailabilityLight.getInstance().getApkVersion(context) < 204700000 && !textRecognizerOptions.usesThickModel()
                        ? new DispatchFunction(context)
                        : new DefaultTextDetector(context, textRecognizerOptions, logger), textRecognizerOptions);
        return textRecognizerClient;
    }
}
