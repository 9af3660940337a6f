/*
 * A view holder for one language row. It shows the name with its display name, highlights the
 * selected row with a tinted background and a tick, and forwards root clicks to the adapter's
 * listener.
 */
package languagepicker

import com.eztg.all.translator.R
import com.valvivia.translateapp.domain.models.LanguageInfo
import app.databinding.LanguageItemBaseBinding
import app.util2.AppUtils.getAppColor
import app.util2.AppUtils.makeGone
import app.util2.AppUtils.makeVisible
import app.util2.AppUtils.setClickListener
import languagepicker.LanguageDetectAdapter.Companion.LANGUAGE_SELECTED_PAYLOAD_KEY
import app.support.LanguagePrefs
import base.BaseViewHolder

/**
 * Despite its name, itemView is the owning adapter, not a view; only its click listener is read.
 */
class LanguageInfoViewHolder(itemView: LanguageDetectAdapter, val binding: LanguageItemBaseBinding) : BaseViewHolder(binding) {

    init {
        binding.root.setClickListener {
            // The holder itself is passed so the listener can read bindingAdapterPosition when the
            // click happens.
            itemView.itemClickListener?.invoke(this)
        }
    }

    override fun bind(data: Any) {
        data as LanguageInfo
        // A null languageName prints as "null" through the string template.
        binding.languageName.text = "${data.languageName} (${LanguagePrefs.getDisplayName(data.languageCode)})"

        if (data.isSelected == true) {
            binding.root.setBackgroundColor(R.color.color_D9EAFC.getAppColor())
            binding.ivTick.makeVisible()
        } else {
            binding.root.setBackgroundColor(R.color.white.getAppColor())
            binding.ivTick.makeGone()
        }
    }

    override fun bindPayloads(data: Any, payloads: List<*>) {
        data as LanguageInfo
        super.bindPayloads(data, payloads)
        // Only the last payload is examined, and only if it is a list, which matches what
        // LanguageDiffCallback returns; earlier payloads are ignored.
        payloads.lastOrNull()?.let { it as? List<Any> }?.forEach {
            if (it == LANGUAGE_SELECTED_PAYLOAD_KEY) {
                if (data.isSelected == true) {
                    binding.root.setBackgroundColor(R.color.color_D9EAFC.getAppColor())
                    binding.ivTick.makeVisible()
                } else {
                    binding.root.setBackgroundColor(R.color.white.getAppColor())
                    binding.ivTick.makeGone()
                }
            }

        }
    }
}
