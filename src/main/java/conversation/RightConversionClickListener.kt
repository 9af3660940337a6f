/*
 * Runs on a tap in a RightConversionHolder, resolving the row's item at tap time through
 * attachListener and handing it to a ConversionActionListener with COPY_RIGHT or AUDIO_RIGHT.
 * Those codes reach the same presenter calls as the left codes; other codes are ignored.
 */
package conversation

import android.view.View
import com.valvivia.translateapp.domain.models.ConversionInfo

class RightConversionClickListener(
    private val adapter: ConversionAdapter,
    private val holder: RightConversionHolder,
    private val action: Int
) : (View) -> Unit {
    override fun invoke(view: View) {
        when (action) {
            ConversionAdapter.COPY_RIGHT -> adapter.attachListener<ConversionInfo>(
                holder,
                ConversionActionListener(adapter, action = ConversionAdapter.COPY_RIGHT)
            )
            ConversionAdapter.AUDIO_RIGHT -> adapter.attachListener<ConversionInfo>(
                holder,
                ConversionActionListener(adapter, action = ConversionAdapter.AUDIO_RIGHT)
            )
        }
    }
}
