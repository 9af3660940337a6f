/*
 * Function object that appends every string it is invoked with to the given list.
 */
package app.io.walk

private class ListCollector(val list: ArrayList<String>) : (String) -> Unit {
    fun add(data: String) {
        list.add(data)
    }

    override fun invoke(p1: String) {
        add(p1)
    }
}
