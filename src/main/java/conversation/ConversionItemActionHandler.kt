/*
 * Passes an item action to the adapter's presenter. Cases 0 and 2 copy the item and cases 1 and 3
 * speak it, each casting the argument to ConversionInfo. Any other caseId, or a null presenter,
 * does nothing.
 */
package conversation

import com.valvivia.translateapp.domain.models.ConversionInfo

class ConversionItemActionHandler(
    val caseId: Int,
    val adapter: AltConversionAdapter
) : Function1<Any, Unit> {
    override fun invoke(p1: Any) {
        when (caseId) {
            0 -> {
                adapter.presenter?.copyMsgDes(p1 as ConversionInfo)
            }

            1 -> {
                adapter.presenter?.speakMessage(p1 as ConversionInfo)
            }

            2 -> {
                adapter.presenter?.copyMsgDes(p1 as ConversionInfo)
            }

            3 -> {
                adapter.presenter?.speakMessage(p1 as ConversionInfo)
            }
        }
    }
}
