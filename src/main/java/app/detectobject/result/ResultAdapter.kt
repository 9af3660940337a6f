/*
 * Multi-type adapter for the result list, where the item's runtime class picks a view type, and
 * the view type picks both the layout and the holder. Types 10, 11 and 12 are the preview row, one
 * detected object and the rating row.
 */
package app.detectobject.result

import com.eztg.all.translator.R
import com.valvivia.translateapp.domain.models.ImagePreviewDetectInfo
import com.valvivia.translateapp.domain.models.ResultObjectInfo
import app.databinding.CameraPreviewBaseBinding
import app.databinding.RateDetectBinding
import app.databinding.SpeakResultBaseBinding
import base.BaseViewHolder
import androidx.databinding.ViewDataBinding
import action.ActionHandler
import adapters.BaseListAdapter

class ResultAdapter : BaseListAdapter() {

        companion object

        /**
         * Event handlers read realActivity from host, and each of their paths does nothing while
         * it is null.
         */
        var host: ActionHandler? = null

        /**
         * Result objects are matched by id and compared only by audio state.
         */
        override fun createDiffCallback(oldList: ArrayList<Any>, newList: ArrayList<Any>) =
            ResultDiffCallback(oldList, newList)

        /**
         * Any type other than 10 and 12, including 11, falls back to the object item layout.
         */
        override fun getLayoutId(viewType: Int): Int {
            return when (viewType) {
                10 -> R.layout.preview_detect_object_item
                12 -> R.layout.rate_detect_object_item
                else -> R.layout.object_detect_item
            }
        }

        /**
         * Returns null for any type outside 10 to 12, which only happens when getItemViewType
         * falls through to the base class.
         */
        override fun createViewHolder(viewType: Int, binding: ViewDataBinding): BaseViewHolder? {
            return when (viewType) {
                10 -> ImagePreviewViewHolder(this, binding as CameraPreviewBaseBinding)
                11 -> ResultObjectViewHolder(this, binding as SpeakResultBaseBinding)
                12 -> RateViewHolder(this, binding as RateDetectBinding)
                else -> null
            }
        }

        /**
         * Boolean is checked by class, not value, so both true and false give the rate row.
         */
        override fun getItemViewType(position: Int): Int {
            return when (items[position]) {
                is ImagePreviewDetectInfo -> 10
                is ResultObjectInfo -> 11
                is Boolean -> 12
                else -> super.getItemViewType(position)
            }
        }
    }
