/*
 * Plain settings holder whose fields stay null until the caller fills them. Each tracker's
 * settings pair an on/off flag with what that tracker needs to start: a key, a token, or nothing
 * for Firebase.
 */
package adconfig

/**
 * The ad and tracking settings App hands to EzAdManager: the app-open (resume) ad unit, the test
 * devices, the activities that never show a resume ad, and which trackers start. Only
 * "develop" as [environment] counts as a debug build.
 */
class AdConfig(val environment: String) {
    var adUnitId: String? = null
    var testDeviceIds: List<String>? = null
    var excludedActivities: List<Class<*>>? = null
    var appsFlyerSettings: AppsFlyerSettings? = null
    var adjustSettings: AdjustSettings? = null
    var firebaseSettings: FirebaseSettings? = null
}

class AppsFlyerSettings(val enabled: Boolean, val key: String?)

class AdjustSettings(val enabled: Boolean, val token: String?)

class FirebaseSettings(val enabled: Boolean)
