/*
 * Asks requestAd for a fresh AdView load, moving the flow to LoadingState first.
 */
package banner

object LoadState : BannerState() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LoadState) return false
        return true
    }

    override fun hashCode(): Int = 401739582

    override fun toString(): String = "Load"
}
