/*
 * View holder for the rating row, whose Boolean item carries no data. Its callbacks are set once
 * at creation: retake runs action code 5, and send goes to the rating handler in
 * ResultEventHandler.
 */
package app.detectobject.result

import ads.interstitial.ActionRunner
import app.databinding.RateDetectBinding
import base.BaseViewHolder

class RateViewHolder(presenter: ResultAdapter, binding: RateDetectBinding) : BaseViewHolder(binding) {

    init {
        binding.rateDetect.onRetakeThePhoto = { ActionRunner(presenter, 5).invoke() }
        binding.rateDetect.onSend = ResultEventHandler(presenter, 0)
    }

    override fun bind(item: Any) {
        item as Boolean
    }
}
