/*
 * Two flags decide how names are normalised: preserveWhitespace keeps the case of tag names, and
 * xmlMode keeps the case of attribute keys. htmlSettings sets both false, so both are lowercased;
 * xhtmlSettings sets both true.
 */
package xml.parser;

import helpers.TextNormalizer;
import nodes.AttributeList;

public final class ParseSettings {
    public static final ParseSettings htmlSettings;
    public static final ParseSettings xhtmlSettings;
    public final boolean preserveWhitespace;
    public final boolean xmlMode;

    static {
        ParseSettings html = new ParseSettings(false, false);
        htmlSettings = html;
        ParseSettings xhtml = new ParseSettings(true, true);
        xhtmlSettings = xhtml;
    }

    public ParseSettings(boolean z, boolean z2) {
        this.preserveWhitespace = z;
        this.xmlMode = z2;
    }

    /**
     * Rewrites the first size keys in place; a null list, or xmlMode, leaves the keys untouched.
     */
    public final void normalizeAttributes(AttributeList attributes) {
        if (attributes != null && !this.xmlMode) {
            for (int i = 0; i < attributes.size; i++) {
                String[] keys = attributes.keys;
                keys[i] = TextNormalizer.lowerCase(keys[i]);
            }
        }
    }

    /**
     * Always trims, and lowercases unless preserveWhitespace is set. Example: " DIV " becomes
     * "div" under htmlSettings and "DIV" under xhtmlSettings.
     */
    public final String normalizeTag(String str) {
        String trim = str.trim();
        return !this.preserveWhitespace ? TextNormalizer.lowerCase(trim) : trim;
    }
}
