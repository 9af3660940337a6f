/*
 * Reads lines lazily from the shared BufferedReader, one line ahead. hasNext caches the line until
 * next consumes it.
 */
package app.io.walk

class LineIterator(val reader: LineSequence) : Iterator<String> {
    private var nextValue: String? = null
    /**
     * Set once readLine returns null, so end of input is not read again.
     */
    private var done = false

    override fun hasNext(): Boolean {
        if (nextValue == null && !done) {
            nextValue = reader.reader.readLine()
            if (nextValue == null) done = true
        }
        return nextValue != null
    }

    override fun next(): String {
        if (!hasNext()) {
            throw NoSuchElementException()
        }
        val answer = nextValue
        nextValue = null
        return answer!!
    }
}
