/*
 * An iterator with two modes, chosen by its constructor. Mode 0 wraps a SkippingSequence's
 * iterator and discards its first count elements lazily, on the first hasNext or next call. Mode 1
 * walks a ViewGroup's children by index and supports removing the child it last returned.
 */
package sequences;

import android.view.View;
import android.view.ViewGroup;

import java.util.Iterator;

import kotlin.jvm.internal.markers.KMappedMarker;

public final class ChildViewIterator implements Iterator, KMappedMarker {
    public final Object source;
    public int index;
    // 0: skips the first elements of a sequence, 1: walks the children of a ViewGroup
    public final int mode;

    public ChildViewIterator(SkippingSequence skippingSequence) {
        mode = 0;
        this.source = skippingSequence.sequence.iterator();
        this.index = skippingSequence.count;
    }

    @Override
    public final boolean hasNext() {
        switch (mode) {
            case 0:
                while (true) {
                    int i = this.index;
                    Iterator iterator = (Iterator) this.source;
                    // Example: with count 2 over a, b, c, the first call discards a and b, and the
                    // iterator then yields c. If the source runs out first, the result is empty.
                    if (i <= 0 || !iterator.hasNext()) {
                        return iterator.hasNext();
                    }
                    iterator.next();
                    this.index--;
                }
            default:
                return this.index < ((ViewGroup) this.source).getChildCount();
        }
    }

    @Override
    public final Object next() {
        switch (mode) {
            case 0:
                while (true) {
                    int i = this.index;
                    Iterator iterator = (Iterator) this.source;
                    if (i <= 0 || !iterator.hasNext()) {
                        // Once skipping is done, the source's own next decides the value, or what
                        // is thrown when nothing is left.
                        return iterator.next();
                    }
                    iterator.next();
                    this.index--;
                }
            default:
                // index is advanced before the lookup, so it always points one past the child
                // being returned.
                int i = this.index++;
                View child = ((ViewGroup) this.source).getChildAt(i);
                if (child != null) {
                    return child;
                }
                throw new IndexOutOfBoundsException();
        }
    }

    @Override
    public final void remove() {
        switch (mode) {
            case 0:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            default:
                // Steps index back to the child last returned and removes it, so the next call to
                // next returns the child that moved into its slot.
                int i = --index;
                ((ViewGroup) source).removeViewAt(i);
        }
    }

    /**
     * index starts at 0, the first child.
     */
    public ChildViewIterator(ViewGroup viewGroup) {
        mode = 1;
        source = viewGroup;
    }
}
