/*
 * Two hidden states, named after Android's View.GONE and View.INVISIBLE.
 */
package ads.callbacks

/** How an ad slot hides while it has nothing to show. */
enum class Visibility {
    GONE,
    INVISIBLE
}
