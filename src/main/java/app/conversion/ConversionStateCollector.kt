package app.conversion

import android.view.View
import app.util2.AppUtils
import result.Callback
import result.Result

/**
 * Shows each posted conversation: the bubbles, the broom only while there are some, and a scroll
 * to the newest bubble after one was added.
 */
internal class ConversionStateCollector(private val fragment: ConversionFragment) : suspend (Result) -> Unit {
    override suspend fun invoke(result: Result) {
        AppUtils.handleFlowResult(fragment, result, object : Callback {
            override fun onSuccess() {
                val messages = result.value as List<*>?
                val binding = fragment.binding
                binding.listContent.submitList(messages)
                binding.tvBroom.visibility = if (messages.isNullOrEmpty()) View.GONE else View.VISIBLE
                if (fragment.conversationStarted && messages != null) {
                    fragment.conversationStarted = false
                    binding.listContent.scrollToPosition(messages.lastIndex)
                }
            }

            override fun onFailure() {}

            override fun onComplete() {}
        })
    }
}
