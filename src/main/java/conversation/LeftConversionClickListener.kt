/*
 * Runs on a tap in a LeftConversionHolder, looking up the row's current item through
 * attachListener and passing it to a ConversionActionListener with the same COPY or AUDIO code;
 * other codes are ignored.
 */
package conversation

import android.view.View
import com.valvivia.translateapp.domain.models.ConversionInfo

class LeftConversionClickListener(
    private val adapter: ConversionAdapter,
    private val holder: LeftConversionHolder,
    private val action: Int
) : (View) -> Unit {
    override fun invoke(view: View) {
        when (action) {
            ConversionAdapter.COPY -> adapter.attachListener<ConversionInfo>(holder,
                ConversionActionListener(adapter, action = ConversionAdapter.COPY))
            ConversionAdapter.AUDIO -> adapter.attachListener<ConversionInfo>(holder,
                ConversionActionListener(adapter, action = ConversionAdapter.AUDIO))
        }
    }
}
