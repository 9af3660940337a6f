/*
 * Emitted by BannerAdHelper.cancel; with no kept ad it hides both the banner slot and shimmer.
 */
package banner

object CancelState : BannerLoadState() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CancelState) return false
        return true
    }

    override fun hashCode(): Int = -2134324658

    override fun toString(): String = "Cancel"
}
