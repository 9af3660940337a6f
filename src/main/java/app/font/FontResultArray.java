package app.font;

import androidx.annotation.NonNull;

/**
 * Holds the fonts found; the constructor keeps the given array without copying it.
 */
public final class FontResultArray implements FontResult {
    public final FontItem[] fonts;

    public FontResultArray(@NonNull FontItem[] fonts) {
        this.fonts = fonts;
    }
}
