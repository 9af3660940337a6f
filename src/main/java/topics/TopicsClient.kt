/*
 * Starts the topics manager call for a request in a new Main-dispatcher coroutine scope and passes
 * the resulting Deferred to i0.n_2.b, whose result is returned.
 */
package topics

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

class TopicsClient(
    val topicsManager: m5.f_2,
): TopicsClientFactory() {

    fun getTopicsAsync(topicsRequest: m5.b_2): zc.d_2<*> {
        return i0.n_2.b(
            CoroutineScope(Dispatchers.Main).async {
                topicsManager.a(topicsRequest)
            }
        )
    }
}
