/*
 * View holder for one detected object. A full bind sets its text and cropped image, while a
 * payload bind updates only the speaker area from the item's audio state. The two buttons are
 * wired once at creation and look up the item at click time, so a recycled holder needs no
 * rewiring.
 */
package app.detectobject.result

import com.eztg.all.translator.R
import com.valvivia.translateapp.domain.models.ResultObjectInfo
import com.valvivia.translateapp.domain.models.VOLUMN_TYPE
import app.databinding.SpeakResultBaseBinding
import app.util2.AppUtils.makeGone
import app.util2.AppUtils.makeVisible
import app.util2.AppUtils.setClickListener
import base.BaseViewHolder

class ResultObjectViewHolder(presenter: ResultAdapter, private val binding: SpeakResultBaseBinding) : BaseViewHolder(binding) {
    init {
        // Mode 0 speaks the text and mode 1 copies it.
        binding.ivLoudspeaker.setClickListener(ResultItemClickListener(presenter, this, 0))
        binding.ivCopy.setClickListener(ResultItemClickListener(presenter, this, 1))
    }

    override fun bind(item: Any) {
        item as ResultObjectInfo
        binding.contentText.text = item.content
        binding.previewImage.setImageBitmap(item.imageBitmap)
    }

    override fun bind(item: Any, payloads: List<Any>) {
        item as ResultObjectInfo
        super.bind(item, payloads)
        (payloads.firstOrNull() as? List<*>)?.forEach {
            if (it == "TEXT_TO_SPEAK_STATE_PAYLOAD") {
                val binding: SpeakResultBaseBinding = binding
                // PREPARE and PLAYING show the speaker with a play or stop icon. LOADING swaps it
                // for the progress bar.
                when (item.isAudio) {
                    VOLUMN_TYPE.PREPARE -> {
                        binding.pbLoadingSpeakDes.makeGone()
                        binding.ivLoudspeaker.makeVisible()
                        binding.ivLoudspeaker.setImageResource(R.drawable.ic_loudspeaker_blue)
                    }

                    VOLUMN_TYPE.LOADING -> {
                        binding.pbLoadingSpeakDes.makeVisible()
                        binding.ivLoudspeaker.makeGone()
                    }

                    VOLUMN_TYPE.PLAYING -> {
                        binding.pbLoadingSpeakDes.makeGone()
                        binding.ivLoudspeaker.makeVisible()
                        binding.ivLoudspeaker.setImageResource(R.drawable.ic_stop)
                    }
                }
            }
        }
    }
}
