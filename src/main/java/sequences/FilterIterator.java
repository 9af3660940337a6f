/*
 * Lazily yields the elements of a FilterSequence's source whose predicate result equals
 * matchValue, looking ahead one element at a time. calcNext advances the source to the next match
 * and stores it in nextItem with state 1, or sets state 0 when the source ends. hasNext and next
 * both compute the next match on demand while state is -1.
 */
package sequences;

import java.util.Iterator;
import java.util.NoSuchElementException;

import kotlin.jvm.internal.markers.KMappedMarker;

public final class FilterIterator implements Iterator, KMappedMarker {
    public final Iterator source;
    // -1: not computed yet, 0: exhausted, 1: nextItem is ready
    public int state = -1;
    public Object nextItem;
    public final FilterSequence parent;

    public FilterIterator(FilterSequence parent) {
        this.parent = parent;
        this.source = parent.sequence.iterator();
    }

    public final void calcNext() {
        Iterator it;
        FilterSequence parent;
        while (true) {
            it = this.source;
            if (!it.hasNext()) {
                break;
            }
            Object next = it.next();
            parent = this.parent;
            // Example: with matchValue false, elements whose predicate returns true are skipped,
            // so the iterator yields the rejected ones.
            if (((Boolean) parent.predicate.invoke(next)).booleanValue() == parent.matchValue) {
                this.nextItem = next;
                this.state = 1;
                return;
            }
        }
        this.state = 0;
    }

    @Override
    public final boolean hasNext() {
        if (this.state == -1) {
            calcNext();
        }
        if (this.state == 1) {
            return true;
        }
        return false;
    }

    @Override
    public final Object next() {
        if (this.state == -1) {
            calcNext();
        }
        if (this.state == 0) {
            throw new NoSuchElementException();
        }
        Object obj = this.nextItem;
        // Clearing the item and resetting state to -1 makes the following call search again
        // instead of returning the same element. It also drops the reference to the value just
        // returned.
        this.nextItem = null;
        this.state = -1;
        return obj;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
