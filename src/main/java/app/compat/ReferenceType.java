/*
 * The two reference roles, managed and back, that a ReferenceInfo can carry.
 */
package app.compat;

public enum ReferenceType {
    MANAGED_REFERENCE,
    BACK_REFERENCE,
    ;

}
