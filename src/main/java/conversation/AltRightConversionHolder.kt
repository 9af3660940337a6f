/*
 * Binds one right-side row of AltConversionAdapter: bind fills the source and translated text, and
 * bindPayloads redraws the loader and speaker icon when the diff reports an audio state change.
 * Copy and speaker taps are wired once, at creation, to handlers built with the adapter's COPY and
 * AUDIO codes.
 */
package conversation

import base.BaseViewHolder
import com.eztg.all.translator.R
import com.valvivia.translateapp.domain.models.ConversionInfo
import com.valvivia.translateapp.domain.models.VOLUMN_TYPE
import app.databinding.ConversionBaseBinding
import app.util2.AppUtils.gone
import app.util2.AppUtils.setClickListener
import app.util2.AppUtils.visible

class AltRightConversionHolder(adapter: AltConversionAdapter, private val binding: ConversionBaseBinding) :
    BaseViewHolder(binding) {

    init {
        // Set once per holder rather than in bind, so every later bind reuses the same two
        // handlers.
        binding.ivCopyConversion.setClickListener(ConversionItemTapHandler(AltConversionAdapter.COPY, adapter, this))
        binding.ivLoudspeakerConversion.setClickListener(ConversionItemTapHandler(AltConversionAdapter.AUDIO, adapter, this))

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
        // The first payload is expected to be the key list built by AltConversionDiffCallback; any
        // other kind, or no payload, changes nothing here.
        when (val firstPayload = payloads.firstOrNull()) {
            is List<*> -> firstPayload.forEach { payload ->
                when (payload) {
                    AltConversionDiffCallback.KEY_SPEAK_CONVERSION_SECOND_PAYLOAD -> {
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
