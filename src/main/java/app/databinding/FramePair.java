/*
 * Holds two frames and an optional shimmer binding. Neither constructor keeps its first argument;
 * one takes both frames before the shimmer binding, the other places the shimmer binding between
 * them.
 */
package app.databinding;

import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

public final class FramePair {
    public final FrameLayout primaryFrame;
    public final FrameLayout secondaryFrame;
    public final LayoutShimmerNativeBinding extraView;

    public FramePair(LinearLayout topFrame, FrameLayout bottomFrame, FrameLayout divider, LayoutShimmerNativeBinding overlay) {
        // topFrame is dropped; the next two frames fill primaryFrame and secondaryFrame.
        this.primaryFrame = bottomFrame;
        this.secondaryFrame = divider;
        this.extraView = overlay;
    }

    /**
     * Unlike the other constructor, the shimmer argument comes before the second frame.
     */
    public FramePair(RelativeLayout header, FrameLayout title, LayoutShimmerNativeBinding badge, FrameLayout icon) {
        this.primaryFrame = title;
        this.extraView = badge;
        this.secondaryFrame = icon;
    }
}
