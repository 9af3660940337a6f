/*
 * Reacts to service-registration outcomes from NsdManager by cleaning up the advertisement under
 * failureTag when registration fails or lands under another name; unregistration callbacks do
 * nothing.
 */
package nsd

import android.net.nsd.NsdManager
import android.net.nsd.NsdServiceInfo
import com.facebook.devicerequests.internal.DeviceRequestsHelper

class NsdRegistrationListener(
    private val serviceName: String,
    private val failureTag: String,
) : NsdManager.RegistrationListener {

    override fun onRegistrationFailed(info: NsdServiceInfo, errorCode: Int) {
        DeviceRequestsHelper.cleanUpAdvertisementService(failureTag)
    }

    override fun onUnregistrationFailed(serviceInfo: NsdServiceInfo, errorCode: Int) {
    }

    override fun onServiceRegistered(info: NsdServiceInfo) {
        // NsdManager may rename a service on a name conflict, and such a mismatch is treated like
        // a failure.
        if (serviceName != info.serviceName) {
            DeviceRequestsHelper.cleanUpAdvertisementService(failureTag)
        }
    }

    override fun onServiceUnregistered(info: NsdServiceInfo) {
    }

}
