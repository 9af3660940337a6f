/*
 * Groups a TextRecognizerFactory with an ExecutorPool so both can be passed together; both final
 * fields are set only in the constructor.
 */
package app.textrecognition;

import common.ExecutorPool;

public final class RecognizerComponents {

    public final TextRecognizerFactory recognizer;
    public final ExecutorPool component;

    public RecognizerComponents(TextRecognizerFactory recognizer, ExecutorPool executorPool) {
        this.recognizer = recognizer;
        this.component = executorPool;
    }

}
