/*
 * Keeps only the reference type given at construction; the key argument is not stored.
 */
package app.compat;

public final class ReferenceInfo {
    public final ReferenceType referenceType;

    public ReferenceInfo(ReferenceType referenceType, String key) {
        this.referenceType = referenceType;
    }
}
