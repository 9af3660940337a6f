/*
 * Converts one zzr result into a TextSegment. The points in text.zzb become the corner list, and a
 * bounding Rect is computed from that list. The text and language fall back to "" and "und" when
 * zzy.zzb reports true for them. The element's own confidence, the nested zzb confidence and the
 * stored Matrix are passed through unchanged, and the last constructor argument is an empty zzbk
 * from zzbk.zzh().
 */
package app.textrecognition;

import android.graphics.Matrix;
import android.graphics.Rect;

import com.google.android.gms.internal.mlkit_vision_text_common.zzbk;
import com.google.android.gms.internal.mlkit_vision_text_common.zzr;
import com.google.android.gms.internal.mlkit_vision_text_common.zzu;
import com.google.android.gms.internal.mlkit_vision_text_common.zzv;
import com.google.android.gms.internal.mlkit_vision_text_common.zzy;

import java.util.List;

import text.TextSegment;
import util.RequestInfo;

public final class TextResultMapper implements zzu {
    public final Matrix transform;

    public TextResultMapper(Matrix transform) {
        this.transform = transform;
    }

    @Override
    public final Object zza(Object source) {
        zzr text = (zzr)source;
        TextResultMapper textResultMapper = this;
        zzv delimiter = TextConstants.NEWLINE_DELIMITER;

        List lines = RequestInfo.toPointList(text.zzb);
        String textValue = zzy.zzb(text.zzd) ? "" : text.zzd;
        Rect box = RequestInfo.toBoundingRect(lines);
        String language = zzy.zzb(text.zzf) ? "und" : text.zzf;
        float certainty = text.zze;
        // Unlike certainty, this second confidence comes from the nested zzb object rather than
        // from the element itself.
        float certaintyLine = text.zzb.zze;
        zzbk emptyAmbariInfo = zzbk.zzh();


        return new TextSegment(textValue, box, lines, language, textResultMapper.transform, certainty, certaintyLine, emptyAmbariInfo);
    }
}
