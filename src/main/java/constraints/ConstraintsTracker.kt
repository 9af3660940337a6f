/*
 * Checks work specs against a fixed array of constraint controllers, and every method reads or
 * changes controller state under one shared lock. The secondary constructor builds seven
 * controllers from the a, b, d and c fields of the given m_2, so their order in the array is
 * fixed. isWorkAllowed looks for the first controller that blocks an id. replaceWorkSpecs detaches
 * each controller, hands every one the new specs and then reattaches each. reset clears each
 * non-empty b collection.
 */
package constraints

import androidx.work.Logger
import constraints.b_2
import constraints.c_2
import l6.f_2
import l6.h_2
import l6.i_2
import l6.j_2
import m6.m_2

class ConstraintsTracker(
    callback: b_2,
    constraintControllers: Array<l6.c_2>
): c_2 {

    val callback: b_2
    val constraintControllers: Array<l6.c_2>

    /**
     * Single monitor shared by isWorkAllowed, replaceWorkSpecs and reset, so a check never sees a
     * controller halfway through a spec swap.
     */
    val lock = Any()

    constructor(trackers: m_2, callback: b_2) : this(
        callback,
        arrayOf(
            l6.a_2(trackers.a),
            l6.b_2(trackers.b),
            j_2(trackers.d),
            l6.d_2(trackers.c),
            i_2(trackers.c),
            h_2(trackers.c),
            f_2(trackers.c)
        )
    )

    init {
        this.callback = callback
        this.constraintControllers = constraintControllers
    }

    fun isWorkAllowed(workSpecId: String): Boolean {
        synchronized(lock) {
            // A controller blocks the id only when its d is non-null, b(d) returns true and c
            // contains the id; find stops at the first match, so only that controller is named in
            // the log.
            val constraintController = constraintControllers.find { ctrl ->
                ctrl.d != null && ctrl.b(ctrl.d) && ctrl.c.contains(workSpecId)
            }
            if (constraintController != null) {
                Logger.get().a(
                    ConstraintsTrackerTags.TAG,
                    "Work $workSpecId constrained by ${constraintController.javaClass.simpleName}"
                )
            }
            // True only when no controller matched, so an empty controller array allows every id.
            return constraintController == null
        }
    }

    fun replaceWorkSpecs(workSpecs: Iterable<*>) {
        synchronized(lock) {
            // First pass: any controller with e set gets e cleared and d(null, d) called before
            // its specs change.
            for (controller in constraintControllers) {
                if (controller.e != null) {
                    controller.e = null
                    controller.d(null, controller.d)
                }
            }
            for (controller in constraintControllers) {
                controller.c(workSpecs)
            }
            // Third pass runs only after every controller has received the new specs; any
            // controller whose e is not this tracker by identity gets it set and d(this, d)
            // called.
            for (controller in constraintControllers) {
                if (controller.e !== this@ConstraintsTracker) {
                    controller.e = this@ConstraintsTracker
                    controller.d(this@ConstraintsTracker, controller.d)
                }
            }
        }
    }

    fun reset() {
        synchronized(lock) {
            for (controller in constraintControllers) {
                // Only non-empty collections are cleared, so a.b(controller) runs just for
                // controllers that held entries.
                if (controller.b.isNotEmpty()) {
                    controller.b.clear()
                    controller.a.b(controller)
                }
            }
        }
    }
}
