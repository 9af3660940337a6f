/*
 * Builds a RecognizerComponents from the TextRecognizerFactory and ExecutorPool that the given
 * container returns when looked up by class.
 */
package app.textrecognition;

import common.ExecutorPool;
import components.ComponentFactory;
import injection.AdSessionStore;

public final class RecognizerComponentFactory implements ComponentFactory {
    @Override
    public final Object create(AdSessionStore componentContainer) {
        return new RecognizerComponents(((TextRecognizerFactory) componentContainer.get(TextRecognizerFactory.class)), (ExecutorPool) componentContainer.get(ExecutorPool.class));
    }
}
