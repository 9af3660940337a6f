/*
 * Adapts one object to several callbacks: each method casts the stored target to the type it
 * needs, so the target given at construction decides which methods can run without a
 * ClassCastException. The static bind checks that a native ad layout has all its required children
 * and wraps the layout. The language, Retrofit and hierarchy callbacks each forward their data
 * into the target.
 */
package app.dispatch

import accessibility.AccessibilityTreeCollector
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.viewbinding.ViewBindings
import com.eztg.all.translator.R
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.ads.nativead.MediaView
import com.valvivia.translateapp.domain.models.Languages
import com.valvivia.translateapp.services.HierarchyView
import com.valvivia.translateapp.ui.language.LanguageAppActivity as LanguageAppDupActivity
import java.util.ArrayList
import java.util.HashSet
import language.LanguageItemListener
import results.ListResultReceiver
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

// Shared callback adapter; [kind] selects the behavior applied to [target]. The members that were
// libraries' code merged in by the optimiser (CameraX's JPEG extraction, Material's FAB sizes and
// insets, ViewPager2's page step, Media3's audio attributes, AdColony's heartbeat, Glide's
// fragment names, future callbacks) wait, left out, in DispatchHolderLibraryCases.kt. Nothing in
// the tree constructs this class.
class DispatchHolder : LanguageItemListener, Callback<Any?> {
    /**
     * Held untyped and cast in every callback, so a target of the wrong type fails only when that
     * callback runs.
     */
    @JvmField
    val target: Any?
    @JvmField
    val kind: Int

    /**
     * The target and kind are stored as given; bind passes the root layout with kind 20.
     */
    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    companion object {
        @Volatile
        @JvmField var instance: DispatchHolder? = null

        /**
         * Looks up children in a fixed order and keeps the last ID tried in __viewId, so the
         * exception names the first missing view; if ad_body is absent, the message ends with the
         * resource name of ad_body.
         */
        @JvmStatic
        fun bind(view: View): DispatchHolder {
            var __viewId = R.id.ad_app_icon
            var imageView: ImageView? = ViewBindings.findChildViewById<View>(view, __viewId) as ImageView?
            if (imageView != null) {
                __viewId = R.id.ad_body
                var adBody: TextView? = ViewBindings.findChildViewById<View>(view, __viewId) as TextView?
                if (adBody != null) {
                    __viewId = R.id.ad_call_to_action
                    var adCallToAction: TextView? = ViewBindings.findChildViewById<View>(view, __viewId) as TextView?
                    if (adCallToAction != null) {
                        __viewId = R.id.ad_headline
                        var adHeadline: TextView? = ViewBindings.findChildViewById<View>(view, __viewId) as TextView?
                        if (adHeadline != null) {
                            __viewId = R.id.ad_media
                            var adMedia: MediaView? = ViewBindings.findChildViewById<View>(view, __viewId) as MediaView?
                            if (adMedia != null) {
                                __viewId = R.id.cvAppIcon
                                var cvAppIcon: CardView? = ViewBindings.findChildViewById<View>(view, __viewId) as CardView?
                                if (cvAppIcon != null) {
                                    // The cast runs only after cvAppIcon is found, so a root that
                                    // is not a ShimmerFrameLayout throws ClassCastException
                                    // instead of the missing-view error.
                                    val rootView: ShimmerFrameLayout = view as ShimmerFrameLayout
                                    __viewId = R.id.textView6
                                    var textView6: TextView? = ViewBindings.findChildViewById<View>(view, __viewId) as TextView?
                                    if (textView6 != null) {
                                        // The children found above are not kept; only the root
                                        // layout is wrapped.
                                        return DispatchHolder(rootView, 20)
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // getResourceName returns the package:type/entry form of the ID, which makes the
            // message readable.
            val missingId: String = view.resources.getResourceName(__viewId)
            throw NullPointerException("Missing required view with ID: ".plus(missingId))
        }
    }

    /**
     * With an empty HashSet as target, each callback's cast fails.
     */
    constructor() {
        kind = 0
        target = HashSet<Any>()
    }
    /**
     * The new position is copied to the adapter's selectedPosition before notifyDataSetChanged, so
     * the redraw shows the new selection.
     */
    override fun onItemSelected(position: Int, language: Languages)
    {

        (target as LanguageAppDupActivity).selectedIndex = position
        (target as LanguageAppDupActivity).languageCode = language.key
        language.name
        (target as LanguageAppDupActivity).languageAdapter.selectedPosition =
            (target as LanguageAppDupActivity).selectedIndex
        (target as LanguageAppDupActivity).languageAdapter.notifyDataSetChanged()
    }

    /**
     * An empty list is delivered here, so the receiver sees a network failure the same way as an
     * empty result.
     */
    override fun onFailure(call: Call<Any?>, e: Throwable) {
        val errors = ArrayList<Any?>()
        (target as ListResultReceiver).deliver(errors)
    }
    override fun onResponse(call: Call<Any?>, response: Response<Any?>) {
        // A failed response and a missing body both deliver an empty list, as onFailure does, so
        // the receiver always gets a list.
        val successful = response.raw().isSuccessful
        // The target is cast once, before the branch, so both delivery paths use the same
        // receiver.
        val receiver = target as ListResultReceiver
        if (successful) {
            val body = response.body()
            if (body != null) {
                // isSuccessful covers HTTP codes 200 to 299; a body that is not an ArrayList
                // throws here.
                receiver.deliver(body as ArrayList<Any?>)
                return
            }
        }
        val errors = ArrayList<Any?>()
        receiver.deliver(errors)
    }

    fun bindHierarchyView(view: View) {
        // findViewById returns null when no view has this ID, and the collector then receives
        // null.
        val hierarchyView = view.findViewById<HierarchyView>(R.id.hierarchy_view)
        (target as AccessibilityTreeCollector).hierarchyView = hierarchyView
    }

    private fun handleError(throwable: Throwable) {
    }
}
