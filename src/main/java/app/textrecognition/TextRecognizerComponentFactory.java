/*
 * Creates a TextRecognizerFactory around the ComponentContainer fetched from the given store, so
 * the factory can later get its Context from that container.
 */
package app.textrecognition;

import common.ComponentContainer;
import components.ComponentFactory;
import injection.AdSessionStore;

public final class TextRecognizerComponentFactory implements ComponentFactory {
    @Override
    public final Object create(AdSessionStore componentContainer) {
        return new TextRecognizerFactory((ComponentContainer) componentContainer.get(ComponentContainer.class));
    }
}
