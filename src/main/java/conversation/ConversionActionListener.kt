package conversation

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
     * Left and right codes take the same path: audio goes to the presenter's speakMessage, and copy
     * to its copyMsgDes. A null presenter makes every action do nothing.
     */
    override fun invoke(data: ConversionInfo) {
        when (action) {

            ConversionAdapter.AUDIO -> adapter.presenter?.speakMessage(data)
            ConversionAdapter.AUDIO_RIGHT -> adapter.presenter?.speakMessage(data)
            ConversionAdapter.COPY_RIGHT -> adapter.presenter?.copyMsgDes(data)
            ConversionAdapter.COPY -> adapter.presenter?.copyMsgDes(data)


        }
    }
}
