/*
 * Builds l1_2 process records through the k1_2 builder. getRunningProcesses asks ActivityManager
 * for running processes, keeps those sharing the app's uid and flags the one whose name matches
 * the app's main process name. getCurrentProcess picks the entry whose b() equals this pid. When
 * no entry matches, it builds a record from whatever process name the SDK level offers.
 */
package crashlytics

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Process
import pd.j3_2
import pd.k1_2
import pd.l1_2

object ProcessInfoProvider {
    /**
     * Importance defaults to 0, and d is always false here because the process is not compared
     * with the main process name.
     */
    fun createProcessInfo(processName: String, pid: Int, importance: Int = 0): l1_2 {
        return k1_2().apply {
            a = processName
            b = pid
            c = importance
            d = false
            // flags pid, importance and the default-process flag as set
            e = (e.toInt() or 7).toByte()
        }.a()
    }

    fun getRunningProcesses(context: Context): ArrayList<l1_2> {
        val packageUid = context.applicationInfo.uid
        val packageProcessName = context.applicationInfo.processName

        // The as? cast yields null when the service is not an ActivityManager; orEmpty then makes
        // the method return an empty list.
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager

        val runningAppProcesses = activityManager?.runningAppProcesses.orEmpty().filterNotNull()

        return runningAppProcesses.filter { it.uid == packageUid }
            .map {
                k1_2()
                    .also { builder ->
                        builder.a = it.processName ?: throw NullPointerException("Null processName")
                        builder.b = it.pid
                        builder.c = it.importance
                        // True only for the process whose name equals the application's configured
                        // processName.
                        builder.d = it.processName == packageProcessName
                        // Sets the same low three bits of e as createProcessInfo does.
                        builder.e = (builder.e.toInt() or 7).toByte()
                    }
                    .a()
            } as ArrayList<l1_2>
    }

    fun getCurrentProcess(context: Context): j3_2 {
        val currentPid = Process.myPid()
        // Fallback order: API 33 and up uses Process.myProcessName(), API 28 and up uses
        // Application.getProcessName() with an empty name for null, and older levels use an empty
        // name.
        return getRunningProcesses(context).find { it.b() == currentPid }
            ?: if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                createProcessInfo(Process.myProcessName(), currentPid)
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                createProcessInfo(Application.getProcessName() ?: "", currentPid)
            } else {
                createProcessInfo("", currentPid)
            }
    }

}
