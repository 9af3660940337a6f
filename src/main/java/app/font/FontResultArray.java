/*
 * Family entry holding already resolved font file entries; the array is stored as passed, so later
 * changes by the caller show through.
 */
package app.font;

import androidx.annotation.NonNull;
import androidx.core.content.res.FontResourcesParserCompat.FamilyResourceEntry;
import androidx.core.content.res.FontResourcesParserCompat.FontFileResourceEntry;

public final class FontResultArray implements FamilyResourceEntry {
    public final FontFileResourceEntry[] fonts;

    public FontResultArray(@NonNull FontFileResourceEntry[] fonts) {
        this.fonts = fonts;
    }
}
