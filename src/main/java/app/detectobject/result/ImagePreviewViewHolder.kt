/*
 * View holder for the first list row; it casts the item to the preview info and passes the image
 * path and boxes together to the bounding box view.
 */
package app.detectobject.result

import com.valvivia.translateapp.domain.models.ImagePreviewDetectInfo
import app.databinding.CameraPreviewBaseBinding
import base.BaseViewHolder

class ImagePreviewViewHolder(presenter: ResultAdapter, val binding: CameraPreviewBaseBinding) :
    BaseViewHolder(binding) {
    override fun bind(item: Any) {
        item as ImagePreviewDetectInfo
        binding.boundingBox.setImagePathAndBoxes(item)
    }

}
