/*
 * Sequence of a BufferedReader's lines; all its iterators share that one reader, so each line is
 * consumed only once.
 */
package app.io.walk

import java.io.BufferedReader

class LineSequence(val reader: BufferedReader) : Sequence<String> {
    override fun iterator(): Iterator<String> = LineIterator(this)
}
