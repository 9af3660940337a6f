/*
 * A Sequence that can also return a Sequence for a given index.
 */
package sequences;

import kotlin.sequences.Sequence;

public interface IndexedSequence extends Sequence {
    Sequence sequenceAt(final int index);
}
