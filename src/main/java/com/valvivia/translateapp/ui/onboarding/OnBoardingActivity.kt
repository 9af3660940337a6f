/*
 * Runs four onboarding pages in a ViewPager with a dots indicator. The Binding wrapper looks up
 * the content view's pager, ad frame, shimmer, dots and next button. Two NativeAdLoaders are built
 * alike, with the same ad unit, layout, frame and shimmer. PageChangeListener receives this
 * activity to react as pages change. It is called once by hand for page 0, because adding the
 * listener does not report the page already showing. The next button moves through pages 0 to 2.
 * On page 3 it logs an event, stores onboarding as done, opens the home chosen by NetworkUtil and
 * finishes.
 */
package com.valvivia.translateapp.ui.onboarding

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import locale.LocalizedActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import ads.interstitial.AppDatabaseHolder
import app.adimage.AppUtils
import app.nativead.NativeAdLoader
import com.eztg.all.translator.R
import com.facebook.shimmer.ShimmerFrameLayout
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator
import com.valvivia.translateapp.App
import com.valvivia.translateapp.ui.home.HomeActivity
import com.valvivia.translateapp.ui.home.ui_new.HomeNewActivity
import onboarding.OnBoardingPagerAdapter
import onboarding.PageChangeListener
import network.NetworkUtil

/**
 * The four first-run pages. The first and last page show a native ad; the button goes to the
 * next page, and on the last one marks onboarding done and opens home.
 */
class OnBoardingActivity : LocalizedActivity() {

    /**
     * Each property is a non-null view found once from android.R.id.content; a missing id throws
     * as soon as Binding is built.
     */
    class Binding(root: View) {
        @JvmField val pager: ViewPager = root.findViewById(R.id.vpOnboarding)
        @JvmField val adFrame: FrameLayout = root.findViewById(R.id.frAds)
        @JvmField val shimmer: ShimmerFrameLayout = root.findViewById(R.id.shimmerContainerNative)
        @JvmField val dotsIndicator: DotsIndicator = root.findViewById(R.id.dotsIndicator)
        @JvmField val textView: AppCompatTextView = root.findViewById(R.id.tvNext)
    }

    lateinit var binding: Binding
    lateinit var firstPageAdLoader: NativeAdLoader
    lateinit var lastPageAdLoader: NativeAdLoader

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.onboarding_activity)
        // Must follow setContentView, or the lookups in Binding find nothing.
        binding = Binding(findViewById(android.R.id.content))
        val adsEnabled = AppDatabaseHolder.get(this).getNativeAdConfig()
        // Both pages take the ad the splash preloaded for onboarding; the slot then loads the next.
        firstPageAdLoader = AppUtils.createNativeAd(this, PRELOADED_AD_ID, adsEnabled, R.layout.native_ads_medium_cta_bottom, null, false, true, this)
        lastPageAdLoader = AppUtils.createNativeAd(this, PRELOADED_AD_ID, adsEnabled, R.layout.native_ads_medium_cta_bottom, null, false, true, this)
        firstPageAdLoader.attachNativeContainer(binding.adFrame)
        lastPageAdLoader.attachNativeContainer(binding.adFrame)
        firstPageAdLoader.attachShimmer(binding.shimmer)
        lastPageAdLoader.attachShimmer(binding.shimmer)
        // Only the visible page's fragment reaches RESUMED; the other pages stop at STARTED.
        binding.pager.adapter = OnBoardingPagerAdapter(
            supportFragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
        )
        binding.dotsIndicator.attachTo(binding.pager)
        val pageListener = PageChangeListener(this)
        binding.pager.addOnPageChangeListener(pageListener)
        // Gives page 0 the state a later page gets from a real change.
        pageListener.onPageSelected(0)
        binding.textView.setOnClickListener {
            val page = binding.pager.currentItem
            // Pages 0, 1 and 2 advance; 3 is the last of four. ViewPager clamps an index past its
            // page count, so with fewer pages the button would never reach the else branch.
            if (page < 3) {
                binding.pager.currentItem = page + 1
            } else {
                App.instance.logEvent("Onboarding_Start_Click")
                // Stored before leaving, so the flag is set even though this activity finishes
                // right after.
                AppDatabaseHolder.get(this).setOnboardingDone(true)
                val home = if (NetworkUtil.isNewHomeEnabled(App.instance)) HomeNewActivity::class.java else HomeActivity::class.java
                // NEW_TASK with CLEAR_TOP starts home; finish then takes onboarding off the back
                // stack.
                startActivity(Intent(this, home).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP))
                finish()
                // Called after finish, so the custom animation applies to this closing transition.
                overridePendingTransition(R.anim.anim_in, R.anim.anim_out)
            }
        }
    }

    private companion object {
        /** The second of the ads the splash preloads on the first run (TranslatorAction 5). */
        const val PRELOADED_AD_ID = "ca-app-pub-0000000000000000/0000000002"
    }
}
