/*
 * Holds shared static values: a newline zzv delimiter that TextResultMapper reads, and one
 * TextHelper instance.
 */
package app.textrecognition;

import com.google.android.gms.internal.mlkit_vision_text_common.zzv;

public abstract class TextConstants {

    public static final zzv NEWLINE_DELIMITER = zzv.zza("\n");
    public static final TextHelper textHelper = new TextHelper();
}
