/*
 * Binds a ConversionInfo to a left-side conversation row, showing the source and destination
 * messages. Its copy and loudspeaker icons are wired to CopyOrSpeakClickHandler instances that act
 * through the adapter. A payload rebind changes only the speaker area, switching between the
 * progress bar, the loudspeaker icon and the stop icon according to the item's isAudio state.
 */
package conversation

import base.BaseViewHolder
import app.databinding.ItemLeftConversionBinding
import app.util2.AppUtils.makeGone
import app.util2.AppUtils.makeVisible
import app.util2.AppUtils.setClickListener
import com.eztg.all.translator.R
import com.valvivia.translateapp.domain.models.ConversionInfo

class ConversionViewHolder(adapter: AltConversionAdapter, private val binding: ItemLeftConversionBinding) :
    BaseViewHolder(binding) {

    init {
        // The holder passes itself in, so the handler can hand this row to adapter.runAction.
        binding.ivCopyConversion.setClickListener(listener = CopyOrSpeakClickHandler(caseId = 0, adapter = adapter, holder = this))

        binding.ivLoudspeakerConversion.setClickListener(listener = CopyOrSpeakClickHandler(caseId = 1, adapter = adapter, holder = this))
    }

    override fun bind(data: Any) {
        data as ConversionInfo
        with(binding) {
            tvMessageSource.text = data.messageSource
            tvMessageDes.text = data.messageDes
        }
    }

    override fun bindWithPayloads(data: Any, payloads: List<Any>) {
        data as ConversionInfo

        super.bindWithPayloads(data, payloads)

        // Only the first payload is examined, and only when it is a List. Each entry equal to the
        // speak key updates the speaker area, and any other entry is ignored.
        val payloadsList = payloads.firstOrNull()
        if (payloadsList is List<*>) {
            payloadsList.forEach {
                when (it) {
                    "KEY_SPEAK_CONVERSION_SECOND_PAYLOAD" -> {
                        // 0: idle, 1: loading, 2: playing
                        when (data.isAudio.ordinal) {
                            0 -> {
                                with(binding) {
                                    pbLoadingSpeakDes.makeGone()
                                    ivLoudspeakerConversion.makeVisible()
                                    ivLoudspeakerConversion.setImageResource(R.drawable.ic_loudspeaker_conversion)
                                }
                            }

                            1 -> {
                                binding.pbLoadingSpeakDes.makeVisible()
                                binding.ivLoudspeakerConversion.makeGone()
                            }

                            // An ordinal above 2 reaches the throwing else branch, so a new
                            // isAudio value needs its own branch here.
                            2 -> {
                                with(binding) {
                                    pbLoadingSpeakDes.makeGone()
                                    ivLoudspeakerConversion.makeVisible()
                                    ivLoudspeakerConversion.setImageResource(R.drawable.ic_stop)
                                }
                            }

                            else -> throw NoWhenBranchMatchedException()
                        }
                    }
                }
            }
        }
    }
}
