/*
 * Binds one left-side row of ConversionAdapter: bind fills the source and translated text, and
 * bindPayloads redraws the loader and speaker icon when ConversionDiffCallback reports an audio
 * state change. Copy and speaker taps go through LeftConversionClickListener, which resolves the
 * row's item only when tapped.
 */
package conversation

import base.BaseViewHolder
import com.eztg.all.translator.R
import com.valvivia.translateapp.domain.models.ConversionInfo
import com.valvivia.translateapp.domain.models.VOLUMN_TYPE
import app.databinding.ItemLeftConversionBinding
import app.util2.AppUtils.gone
import app.util2.AppUtils.setClickListener
import app.util2.AppUtils.visible

class LeftConversionHolder(adapter: ConversionAdapter, private val binding: ItemLeftConversionBinding) :
    BaseViewHolder(binding) {

    init {
        // Set once per holder rather than in bind; because the item is looked up at tap time, a
        // recycled holder acts on the row it shows now.
        binding.ivCopyConversion.setClickListener(LeftConversionClickListener(adapter, this, ConversionAdapter.COPY))
        binding.ivLoudspeakerConversion.setClickListener(LeftConversionClickListener(adapter, this, ConversionAdapter.AUDIO))

    }

    override fun bind(data: Any) {
        // The adapter gives this holder's view type only to ConversionInfo rows, which this cast
        // relies on.
        data as ConversionInfo
        binding.tvMessageSource.text = data.messageSource
        binding.tvMessageDes.text = data.messageDes

    }

    override fun bindPayloads(data: Any, payloads: List<*>) {
        data as ConversionInfo
        super.bindPayloads(data, payloads)
        // The first payload is expected to be the key list built by ConversionDiffCallback; any
        // other kind, or no payload, changes nothing here.
        when (val firstPayload = payloads.firstOrNull()) {
            is List<*> -> firstPayload.forEach { payload ->
                when (payload) {
                    ConversionDiffCallback.KEY_SPEAK_CONVERSION_FIRST_PAYLOAD -> {

                        // Exactly one of loader and speaker is shown: PREPARE shows the speaker
                        // icon, LOADING the loader, PLAYING a stop icon; other values leave the
                        // views as they are.
                        when (data.isAudio) {
                            VOLUMN_TYPE.PREPARE -> {
                                binding.pbLoadingSpeakDes.gone()
                                binding.ivLoudspeakerConversion.visible()
                                binding.ivLoudspeakerConversion.setImageResource(R.drawable.ic_loudspeaker_conversion)
                            }
                            VOLUMN_TYPE.LOADING -> {
                                binding.pbLoadingSpeakDes.visible()
                                binding.ivLoudspeakerConversion.gone()
                            }
                            VOLUMN_TYPE.PLAYING -> {
                                binding.pbLoadingSpeakDes.gone()
                                binding.ivLoudspeakerConversion.visible()
                                binding.ivLoudspeakerConversion.setImageResource(R.drawable.ic_stop)
                            }
                        }

                    }
                }
            }


        }
    }
}
