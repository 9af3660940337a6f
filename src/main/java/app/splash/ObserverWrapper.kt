package app.splash

import androidx.lifecycle.Observer

/** Observer that forwards to [function]; two wrappers are equal when their functions are. */
class ObserverWrapper<T>(private val function: (T) -> Unit) : Observer<T> {

    override fun onChanged(value: T) {
        function(value)
    }

    /**
     * Wrappers around the same function instance compare equal, so a new wrapper can match a
     * registered one when removing it.
     */
    override fun equals(other: Any?): Boolean {
        if (other is Observer<*> && other is ObserverWrapper<*>) {
            return function == other.function
        }
        return false
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }

}
