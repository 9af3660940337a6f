/*
 * Set while an AdView load runs; the shimmer shows only if no ad is kept.
 */
package banner

object LoadingState : BannerLoadState() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LoadingState) return false
        return true
    }

    override fun hashCode(): Int = -1953120280

    override fun toString(): String = "Loading"
}
