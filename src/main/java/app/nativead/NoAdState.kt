/*
 * Singleton state for having no ad, printed as None.
 */
package app.nativead

data object NoAdState : AdState() {
    override fun toString(): String = "None"
}
