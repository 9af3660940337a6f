/*
 * Exposes one existing iterator as a Sequence. Every iterator() call returns the same object, so
 * all callers share one position.
 */
package sequences;

import java.util.Iterator;

import kotlin.sequences.Sequence;

public final class IteratorSequence implements Sequence {
    public final Iterator iterator;

    public IteratorSequence(Iterator it) {
        this.iterator = it;
    }

    @Override
    public final Iterator iterator() {
        return this.iterator;
    }
}
