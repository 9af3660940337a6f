/*
 * Builds a record giving the model type and an options value, and returns it from zza. zza sets
 * thick or thin from isThick, wraps the options in a zzru, and passes the result through zzuf.zzf.
 * Unlike ImageMetadataEvent, it records no image, duration or script. Both inputs are final and
 * fixed at construction, so repeated calls build matching records.
 */
package app.textrecognition;

import com.google.android.gms.internal.mlkit_vision_text_common.zzot;
import com.google.android.gms.internal.mlkit_vision_text_common.zzou;
import com.google.android.gms.internal.mlkit_vision_text_common.zzow;
import com.google.android.gms.internal.mlkit_vision_text_common.zzru;
import com.google.android.gms.internal.mlkit_vision_text_common.zztr;
import com.google.android.gms.internal.mlkit_vision_text_common.zzub;
import com.google.android.gms.internal.mlkit_vision_text_common.zzuf;

public final class TextDetectorOptions implements zzub {

    public final boolean isThick;
    public final zzou options;

    public TextDetectorOptions(boolean isThick, zzou options) {
        this.isThick = isThick;
        this.options = options;
    }

    @Override
    public final zztr zza() {
        zzow AmbariInfo = new zzow();
        AmbariInfo.zze(this.isThick ? zzot.TYPE_THICK : zzot.TYPE_THIN);
        zzru ambariInfo = new zzru();
        ambariInfo.zzb(options);
        AmbariInfo.zzg(ambariInfo.zzc());
        return zzuf.zzf(AmbariInfo);
    }
}
