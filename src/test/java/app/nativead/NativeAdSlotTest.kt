/*
 * Drives NativeAdLoader through its UI state. It attaches a container and a shimmer, emits
 * CreateLoad and advances the main looper one second. It then expects LoadedAdState, a
 * NativeAdView as the container's first child, a visible container and the shimmer gone.
 */
package app.nativead

import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import androidx.activity.ComponentActivity
import com.eztg.all.translator.R
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.ads.nativead.NativeAdView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** A screen's native slot, asked to load, fills with the ad in its layout and drops the shimmer. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NativeAdSlotTest {

    @Test
    fun slotFillsWithTheLoadedAd() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val loader = NativeAdLoader(
            activity, activity,
            NativeAdRequest("ca-app-pub-0000000000000000/0000000001", true, true, R.layout.native_ads_no_medium_cta_bottom),
        )
        val container = FrameLayout(activity)
        val shimmer = ShimmerFrameLayout(activity)
        // Both views are attached before the load is requested, so the loaded state has a
        // container and a shimmer to update.
        loader.attachNativeContainer(container)
        loader.attachShimmer(shimmer)

        loader.emitUiState(CreateLoad)
        // The load result is delivered on the main looper, so the state changes only after idling.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        assertTrue(loader.stateFlow.value is LoadedAdState)
        // Before an ad is shown getChildAt(0) is null, which fails this check.
        assertTrue(container.getChildAt(0) is NativeAdView)
        assertEquals(View.VISIBLE, container.visibility)
        assertEquals(View.GONE, shimmer.visibility)
    }
}
