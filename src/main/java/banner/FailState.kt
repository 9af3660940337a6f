/*
 * Emitted on a failed load, and the initial state when showing is not allowed.
 */
package banner

object FailState : BannerLoadState() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FailState) return false
        return true
    }

    override fun hashCode(): Int = -279226382

    override fun toString(): String = "Fail"
}
