package app.tasks2

import app.collection.CollectionPostLayout
import com.valvivia.translateapp.base.collection.CollectionView
import listadapter.LoadingItem

// `mode` picks which deferred action runs with the three captured values.
class TaskRunnable(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val mode: Int
) : Runnable {
    /**
     * Each branch casts first, second and third to the types its mode expects, so a mismatched
     * mode and arguments fail with a ClassCastException. Mode 11 adds CollectionPostLayout's
     * load-more row; the other modes were libraries' runnables merged in by the optimiser and wait,
     * left out, in TaskRunnableLibraryCases.kt, so they do nothing here.
     */
    override fun run() {
        when (mode) {
            11 -> {
                val cp = first as CollectionPostLayout
                // The loading flag is set before the placeholder item is added and scrolled to.
                cp.isLoadingMore = true
                val v = second as CollectionView
                v.collectionAdapter?.let {
                    it.items.add(LoadingItem())
                    it.notifyItemInserted(it.items.size - 1)
                }
                v.collectionAdapter?.let {
                    v.scrollToItem(it.items.size - 1)
                }
                (third as Function0<*>?)?.invoke()
            }
        }
    }
}
