/*
 * Immutable family entry for a font that has to be fetched through a FontRequest, carrying its
 * style, weight and optional variation settings; the three-argument constructor delegates with
 * null variation settings.
 */
package app.font;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.core.content.res.FontResourcesParserCompat.FamilyResourceEntry;
import androidx.core.provider.FontRequest;

public final class FontRequestResult implements FamilyResourceEntry {
    public final FontRequest request;
    public final int style;
    public final int weight;
    public final String variationSettings;

    public FontRequestResult(@NonNull FontRequest request, int style, int weight) {
        this(request, style, weight, null);
    }

    public FontRequestResult(@NonNull FontRequest request, int style, int weight, @Nullable String variationSettings) {
        this.request = request;
        this.style = style;
        this.weight = weight;
        this.variationSettings = variationSettings;
    }
}
