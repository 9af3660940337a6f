/*
 * Describes a font by family, style and file path. The size argument is not kept, and typeface
 * stays null until it is assigned.
 */
package app.typography;

import android.graphics.Typeface;

public final class FontInfo {
    public final String family;
    public final String style;
    public final String path;
    public Typeface typeface;

    public FontInfo(String family, String style, String path, float size) {
        this.family = family;
        this.style = style;
        this.path = path;
    }
}
