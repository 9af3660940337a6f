/*
 * Abstract base for sequence producers: subclasses emit a single value, or all remaining values of
 * an iterator.
 */
package sequences;

import java.util.Iterator;

import kotlin.coroutines.Continuation;

public abstract class SequenceScope {
    public abstract void yieldValue(Object value, Continuation continuation);

    public abstract Object yieldAll(Iterator it, Continuation continuation);
}
