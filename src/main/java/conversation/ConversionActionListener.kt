package conversation

import app.ui.ClipboardHelper
import com.valvivia.translateapp.domain.models.ConversionInfo

class ConversionActionListener(
    private val adapter: ConversionAdapter,
    private val action: Int
) : (ConversionInfo) -> Unit {
    companion object {
        /**
         * View-type ids, kept apart from the action codes 0 to 3.
         */
        const val CHAT_LEFT = 10
        const val CHAT_RIGHT = 11
    }

    /**
     * Left and right codes take the same path: audio calls updateItem, and copy puts messageDes on
     * the clipboard. A null presenter makes every action do nothing.
     */
    override fun invoke(data: ConversionInfo) {
        when (action) {

            ConversionAdapter.AUDIO -> adapter.presenter?.updateItem(data)
            ConversionAdapter.AUDIO_RIGHT -> adapter.presenter?.updateItem(data)
            ConversionAdapter.COPY_RIGHT ->
                adapter.presenter?.let {
                    // presenter.target must be an OppositeConversionFragment attached to an
                    // activity, or the cast or requireActivity throws.
                    ClipboardHelper.copyText(
                        ((it.target as OppositeConversionFragment).requireActivity()),
                        data.messageDes
                    )
                }
            ConversionAdapter.COPY -> adapter.presenter?.let {
                ClipboardHelper.copyText(
                    ((it.target as OppositeConversionFragment).requireActivity()),
                    data.messageDes
                )
            }


        }
    }
}
