/*
 * Click listener for ConversionViewHolder icons. caseId 0 has the adapter run the copy action
 * (ConversionItemActionHandler case 0) for the holder, and caseId 1 runs the speak action (case
 * 1). Other ids do nothing.
 */
package conversation

class CopyOrSpeakClickHandler(
    val caseId: Int,
    val adapter: AltConversionAdapter,
    val holder: ConversionViewHolder
) :
    Function1<Any, Unit> {
    override fun invoke(p1: Any) {
        when (caseId) {
            1 -> {
                adapter.runAction(
                    holder,
                    ConversionItemActionHandler(caseId = 1, adapter = adapter)
                )
            }

            0 -> {
                adapter.runAction(
                    holder,
                    ConversionItemActionHandler(caseId = 0, adapter = adapter)
                )
            }
        }
    }
}
