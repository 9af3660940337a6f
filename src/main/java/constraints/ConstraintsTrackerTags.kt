/*
 * Holds the prefixed logging tag used by the constraints tracker.
 */
package constraints

import androidx.work.Logger

internal object ConstraintsTrackerTags {

    val TAG: String = Logger.tagWithPrefix("WorkConstraintsTracker")
}
