/*
 * Picks a topics manager by SDK level and h5.a_2.a.a(), and returns null when no case applies.
 */
package topics

import android.content.Context
import android.os.Build

abstract class TopicsClientFactory {

    companion object {
        @JvmStatic
        fun create(context: Context): TopicsClient? {
            // On API 30 and up, a value of 5 or more selects m5.i_2 and exactly 4 selects m5.h_2;
            // a lower API or a value under 4 gives null.
            val topicsManager = if (Build.VERSION.SDK_INT >= 30 && h5.a_2.a.a() >= 5) {
                m5.i_2(context)

            } else if (Build.VERSION.SDK_INT >= 30 && h5.a_2.a.a() == 4) {
                m5.h_2(context)

            } else {
                null
            }
            return topicsManager?.let { TopicsClient(it) }
        }
    }
}
