/*
 * Maps each rollout in the state to a b_2 record, with its third value cut to 256 characters, and
 * stores the list on the user metadata while holding its f lock. An l0_2 task is built and passed
 * to b.a only when f.b returns true.
 */
package crashlytics

import com.facebook.internal.l0_2
import crashlytics.f_2
import od.b_2
import od.p_2

class CrashlyticsRolloutsSync(
    val userMetadata: p_2,
) {
    fun updateRolloutsState(rolloutsState: te.d_2) {
        val assignments = userMetadata
        val assignmentList: List<b_2> = rolloutsState.a.map {
            // the third value is limited to 256 characters
            val value = it.b()
            // Example: a 300-character value keeps its first 256 characters, while a value of 256
            // or fewer passes unchanged.
            b_2(
                it.c(),
                it.a(),
                if (value.length > 256) value.substring(0, 256) else value,
                it.e(),
                it.d()
            )
        }

        synchronized(assignments.f) {
            if (assignments.f.b(assignmentList)) {
                val updatedAssignments = assignments.f.a()
                assignments.b.a(
                    l0_2(
                        3,
                        assignments,
                        updatedAssignments
                    )
                )
            }
        }
        // Logged whether or not the assignments were accepted.
        f_2.c.b("Updated Crashlytics Rollout State", null)
    }
}
