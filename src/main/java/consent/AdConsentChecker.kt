/*
 * Keeps the given context so callers can fetch the User Messaging Platform's ConsentInformation;
 * each call asks UserMessagingPlatform afresh.
 */
package consent

import android.content.Context
import com.google.android.ump.ConsentInformation
import com.google.android.ump.UserMessagingPlatform

/** The UMP consent state of this app: whether ads may be requested. */
class AdConsentChecker(private val context: Context) {
    fun consentInformation(): ConsentInformation = UserMessagingPlatform.getConsentInformation(context)
}
