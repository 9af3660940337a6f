/*
 * Initial state when showing is allowed: slot visible, shimmer hidden, no ad loaded yet.
 */
package banner

object NoneState : BannerLoadState() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NoneState) return false
        return true
    }

    override fun hashCode(): Int = -278974452

    override fun toString(): String = "None"
}
