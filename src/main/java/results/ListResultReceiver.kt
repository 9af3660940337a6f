/*
 * Declared as a fun interface, so Kotlin callers can pass a lambda.
 */
package results

/** Receives the list that an app API call answered; DispatchHolder hands it an empty list on failure. */
fun interface ListResultReceiver {
    fun deliver(list: ArrayList<Any?>)
}
