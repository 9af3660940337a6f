/*
 * Lazily applies a MappingSequence's transformer to each source element as it is pulled. hasNext
 * passes straight through to the source, and removal is rejected.
 */
package sequences;

import java.util.Iterator;

import kotlin.jvm.internal.markers.KMappedMarker;

public final class MappingIterator implements Iterator, KMappedMarker {
    public final Iterator iterator;
    public final MappingSequence parent;

    public MappingIterator(MappingSequence mappingSequence) {
        this.parent = mappingSequence;
        this.iterator = mappingSequence.sequence.iterator();
    }

    @Override
    public final boolean hasNext() {
        return this.iterator.hasNext();
    }

    @Override
    public final Object next() {
        // The transformer runs once for each call to next, and its results are not cached.
        return this.parent.transformer.invoke(this.iterator.next());
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
