/*
 * Shows one left-side bubble. bind fills in the source and translated text. bindWithPayloads
 * switches the speaker area between idle, loading and playing, based on isAudio. init sets the
 * click listeners once per holder. Because the clicks find their item through
 * bindingAdapterPosition when tapped, a recycled holder always acts on the row it currently shows.
 */
package app.conversion

import base.BaseViewHolder
import app.databinding.ItemLeftConversionBinding
import app.util2.AppUtils
import com.eztg.all.translator.R
import com.valvivia.translateapp.domain.models.ConversionInfo
import com.valvivia.translateapp.domain.models.VOLUMN_TYPE

internal class LeftConversionHolder(
    adapter: ConversionAdapter,
    private val binding: ItemLeftConversionBinding
) : BaseViewHolder(binding) {

    init {
        // The copy icon uses mode 0 and the speaker icon mode 1.
        AppUtils.setClickListener(binding.ivCopyConversion, LeftConversionClick(adapter, this, 0))
        AppUtils.setClickListener(binding.ivLoudspeakerConversion, LeftConversionClick(adapter, this, 1))
    }

    override fun bind(data: Any) {
        val conversionInfo = data as ConversionInfo
        binding.apply {
            tvMessageSource.text = conversionInfo.messageSource
            tvMessageDes.text = conversionInfo.messageDes
        }
    }

    override fun bindWithPayloads(data: Any, payloads: List<Any>) {
        // Only the last payload is checked. It is expected to be the list from
        // ConversionDiffCallback.getChangePayload.
        super.bindWithPayloads(data as ConversionInfo, payloads)
        (payloads.lastOrNull() as? List<*>)?.forEach { value ->
            if (value == "KEY_SPEAK_CONVERSION_PAYLOAD") {
                when (data.isAudio) {
                    VOLUMN_TYPE.PREPARE -> {
                        // In the idle state the spinner is hidden and the normal speaker icon
                        // comes back.
                        AppUtils.makeGone(binding.pbLoadingSpeakDes)
                        AppUtils.makeVisible(binding.ivLoudspeakerConversion)
                        binding.ivLoudspeakerConversion.setImageResource(R.drawable.ic_loudspeaker_conversion)
                    }
                    // While loading, the spinner replaces the speaker icon.
                    VOLUMN_TYPE.LOADING -> {
                        AppUtils.makeVisible(binding.pbLoadingSpeakDes)
                        AppUtils.makeGone(binding.ivLoudspeakerConversion)
                    }
                    // While playing, the stop icon takes the speaker icon's place.
                    VOLUMN_TYPE.PLAYING -> {
                        AppUtils.makeGone(binding.pbLoadingSpeakDes)
                        AppUtils.makeVisible(binding.ivLoudspeakerConversion)
                        binding.ivLoudspeakerConversion.setImageResource(R.drawable.ic_stop)
                    }
                }
            }
        }
    }
}
