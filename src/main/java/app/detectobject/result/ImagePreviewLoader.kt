/*
 * Builds the item list for the object detection result screen and publishes it through the view
 * model's state flow. The list starts with the preview info. Then comes one result item per usable
 * detection box, each holding a crop of the decoded image. A trailing true flag asks for the
 * rating row unless the rating pref is already set. When decoding yields no bitmap, nothing is
 * published at all.
 */
package app.detectobject.result

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import ads.interstitial.AppDatabaseHolder
import app.util2.AppUtils.updateValue
import com.valvivia.translateapp.App
import com.valvivia.translateapp.domain.models.ImagePreviewDetectInfo
import com.valvivia.translateapp.domain.models.ResultObjectInfo
import java.io.File

class ImagePreviewLoader(private val viewModel: VolumeViewModel) {
    fun load() {
        val list = ArrayList<Any?>()
        val imagePath = viewModel.imagePath
        val valueObjectDetect = viewModel.valueObjectDetect
        val imagePreviewInfo = ImagePreviewDetectInfo(imagePath, valueObjectDetect)
        list.add(imagePreviewInfo)
        // A null bitmap skips every later step, including the state flow update, so the screen
        // keeps whatever list it had.
        val bitmap = BitmapFactory.decodeFile(imagePreviewInfo.imageUrl?.let { path -> File(path) }?.absolutePath)
        if (bitmap != null) {
            val labels = valueObjectDetect?.labelImage.orEmpty()
            val croppedBitmaps = mutableListOf<Pair<String, Bitmap>>()
            val width = bitmap.width
            val height = bitmap.height
            labels.forEach { detection ->
                val boxInfo = detection.boxInfo ?: return@forEach
                val xCenter = boxInfo.xCenter ?: return@forEach
                val yCenter = boxInfo.yCenter ?: return@forEach
                val boxWidth = boxInfo.width ?: return@forEach
                val boxHeight = boxInfo.height ?: return@forEach
                // Box values are relative to the image size; crop area is clamped to the bitmap bounds
                val left = (width * (xCenter - boxWidth / 2)).toInt().coerceIn(0, width)
                val top = (height * (yCenter - boxHeight / 2)).toInt().coerceIn(0, height)
                // Width is capped to the space right of left. For example, width 1000, xCenter 0.9
                // and boxWidth 0.4 give left 700 and croppedWidth min(400, 300) = 300.
                val croppedWidth = (width * boxWidth).toInt().coerceAtMost(width - left)
                val croppedHeight = (height * boxHeight).toInt().coerceAtMost(height - top)
                // A box lying fully outside the image clamps to zero size; createBitmap rejects
                // sizes of zero or less, so such boxes are skipped.
                if (croppedWidth <= 0 || croppedHeight <= 0) return@forEach
                val croppedBitmap = Bitmap.createBitmap(bitmap, left, top, croppedWidth, croppedHeight)
                croppedBitmaps.add((detection.label ?: "Unknown") to croppedBitmap)
            }
            // Ids are positions among the kept crops, so they run 0 to n-1 without gaps even when
            // detections were dropped. ResultDiffCallback matches result items by this id.
            croppedBitmaps.forEachIndexed { id, (label, croppedBitmap) ->
                list.add(ResultObjectInfo(id, croppedBitmap, label))
            }
            val prefs = AppDatabaseHolder.get(App.instance).prefs
            // The rating row is driven by a Boolean item, since ResultAdapter maps any Boolean to
            // the rate view type.
            if (prefs.getBoolean("KEY_RATE_FINISH", false) == false) {
                list.add(true)
            }
            viewModel.stateFlow.updateValue(list)
        }
    }
}
