/*
 * Holds only an empty companion object and no other members.
 */
package app.nativead

class AdStateDefaults {
    companion object
}
