/*
 * Builds the one Bundle that every tracker logs, so all of them report the same keys.
 */
package tracking

import ads.formats.AdFormat
import android.os.Bundle
import com.google.android.gms.ads.AdValue

/** The parameters every tracker reports a paid event with; the value is in currency units. */
internal fun adRevenueParams(value: AdValue, adapterName: String, format: AdFormat): Bundle = Bundle().apply {
    putString("ad_platform", "AdMob")
    putString("ad_source", adapterName)
    putString("ad_format", format.name)
    putString("currency", value.currencyCode)
    // Micros become currency units: 1,500,000 micros becomes 1.5.
    putDouble("value", value.valueMicros / 1_000_000.0)
}
