package action

import android.app.Activity

/** The screen behind a list adapter, for its rows' actions. */
interface ActionHandler {
    val realActivity: Activity
}
