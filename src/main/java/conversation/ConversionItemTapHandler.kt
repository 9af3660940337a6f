/*
 * Click listener for an AltRightConversionHolder. caseId 0 has the adapter run the copy action
 * (ConversionItemActionHandler case 2) for the holder, and every other caseId runs the speak
 * action (case 3).
 */
package conversation

class ConversionItemTapHandler(
    val caseId: Int,
    val adapter: AltConversionAdapter,
    val holder: AltRightConversionHolder
) :
    Function1<Any, Unit> {
    override fun invoke(p1: Any) {
        when (caseId) {
            0 -> {
                adapter.runAction(
                    holder,
                    ConversionItemActionHandler(caseId = 2, adapter = adapter)
                )
            }

            else -> {
                adapter.runAction(
                    holder,
                    ConversionItemActionHandler(caseId = 3, adapter = adapter)
                )
            }
        }
    }
}
