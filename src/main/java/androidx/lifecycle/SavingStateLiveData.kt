/*
 * Writes go through i: it reads m once into a local, puts o into m.a under l, casts the m.d entry
 * for l to LiveDataObserverImpl to call update, and then calls super.i. The constructors only
 * store the key and m; the three-argument one hands o to the base constructor instead of passing
 * it through i.
 */
package androidx.lifecycle

import observers.LiveDataObserver
import observers.LiveDataObserverImpl

/**
 * LiveData tied to a handle: every value set is also stored in the handle's
 * map under the key [l] and passed on to the observer kept for that key.
 */

class SavingStateLiveData : n0_2<Any?> {
    /**
     * With m null, values go only to the base LiveData.
     */
    @JvmField
    var m: g1_2? = null

    @JvmField
    val l: String

    constructor(m: g1_2?, key: String) : super() {
        this.l = key
        this.m = m
    }

    constructor(m: g1_2?, key: String, o: Any?) : super(o) {
        this.l = key
        this.m = m
    }

    override fun i(o: Any?) {
        val m: g1_2? = this.m
        if (m != null) {
            // The handle's map and observer are updated before super.i, so the stored value
            // matches what observers receive.
            m.a.put(l, o)
            val d0 = m.d.get(l) as LiveDataObserver<*>?
            if (d0 != null) {
                (d0 as LiveDataObserverImpl<Any?>).update(o)
            }
        }
        super.i(o)
    }
}
