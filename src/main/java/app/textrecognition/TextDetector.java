/*
 * Declares a text detector that loads a model, detects text in an InputImage and can be released.
 * Loading and detection may throw ImageConversionException.
 */
package app.textrecognition;

import exceptions.ImageConversionException;
import image.InputImage;
import text.TextResult;

public interface TextDetector {

    void loadModel() throws ImageConversionException;

    TextResult detect(InputImage image) throws ImageConversionException;

    void release();
}
