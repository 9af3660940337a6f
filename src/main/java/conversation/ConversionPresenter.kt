/*
 * Two callbacks, each given the ConversionInfo of the message whose copy or speak button was
 * pressed.
 */
package conversation

import com.valvivia.translateapp.domain.models.ConversionInfo

/**
 * What a face-to-face pane's bubble buttons do; OppositeConversionFragment gives each pane one.
 */
interface ConversionPresenter {
    fun copyMsgDes(item: ConversionInfo)

    fun speakMessage(item: ConversionInfo)
}
