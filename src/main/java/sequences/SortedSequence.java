/*
 * A Sequence that yields its source in comparator order. Each iterator() call copies the whole
 * source into a new ArrayList and sorts it, so the source must be finite and is read again every
 * time.
 */
package sequences;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;

import kotlin.collections.CollectionsKt;
import kotlin.sequences.SequencesKt;
import kotlin.sequences.Sequence;

public final class SortedSequence implements Sequence {
    public final Comparator comparator;
    public final Sequence source;

    public SortedSequence(Sequence sortableSequence, Comparator comparator) {
        this.source = sortableSequence;
        this.comparator = comparator;
    }

    @Override
    public final Iterator iterator() {
        ArrayList list = SequencesKt.toCollection(this.source, new ArrayList());
        Comparator comparator = this.comparator;
        // The sort is stable, so elements that compare equal keep their source order.
        CollectionsKt.sortWith(list, comparator);
        return list.iterator();
    }
}
