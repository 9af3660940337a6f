/*
 * Holds a glyph's shape groups together with its character, weight, font name and variant; the
 * size argument is not kept.
 */
package app.typography;

import com.airbnb.lottie.model.FontCharacter;
import com.airbnb.lottie.model.content.ShapeGroup;

import java.util.List;

public final class GlyphKey {
    public final List<ShapeGroup> glyphs;
    public final char code;
    public final double weight;
    public final String fontName;
    public final String variant;

    public GlyphKey(List<ShapeGroup> glyphs, char code, double size, double weight, String fontName, String variant) {
        this.glyphs = glyphs;
        this.code = code;
        this.weight = weight;
        this.fontName = fontName;
        this.variant = variant;
    }

    /**
     * Delegates to Lottie's FontCharacter.hashFor, so a key hashes the same as a FontCharacter
     * with the same character, variant and font name.
     */
    public static int computeHash(char code, String variant, String fontName) {
        return FontCharacter.hashFor(code, variant, fontName);
    }

    /**
     * The hash ignores glyphs and weight. equals is inherited from Object, so two keys with equal
     * hashes are still distinct map keys unless they are the same instance.
     */
    @Override
    public int hashCode() {
        return computeHash(this.code, this.variant, this.fontName);
    }
}
