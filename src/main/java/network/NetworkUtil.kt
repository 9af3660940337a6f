/*
 * Every connectivity helper forwards to isConnected, which asks ConnectivityManager for the active
 * network. A missing service or no active network reads as offline. The aliases differ only in
 * name, so a change to isConnected changes them all.
 */
package network

import android.content.Context
import android.net.ConnectivityManager
import ads.interstitial.AppDatabaseHolder

/**
 * Connectivity checks, and the remote flag that picks the new or the old home screens.
 */
object NetworkUtil {

    /** Stored with the remote config in the app's prefs; absent means the new screens. */
    const val KEY_NEW_HOME = "KEY_ENABLE_NEW_HOME"

    @Suppress("DEPRECATION")
    @JvmStatic
    fun isConnected(context: Context): Boolean {
        // This reports whether the active network is connected, not whether a given server can be
        // reached.
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        return manager?.activeNetworkInfo?.isConnected == true
    }

    @JvmStatic
    fun isOnline(context: Context): Boolean = isConnected(context)

    @JvmStatic
    fun isInternetAvailable(context: Context): Boolean = isConnected(context)

    @JvmStatic
    fun isNetworkAvailable(context: Context): Boolean = isConnected(context)

    @JvmName("isNetworkAvailableExt")
    fun Context.isNetworkAvailable(): Boolean = isConnected(this)

    @JvmStatic
    fun isNewHomeEnabled(context: Context): Boolean =
        AppDatabaseHolder.get(context).prefs.getBoolean(KEY_NEW_HOME, true)
}
