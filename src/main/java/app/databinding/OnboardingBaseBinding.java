/*
 * Base for an onboarding screen binding: the constructor stores ten views, from layouts and text
 * views to the ViewPager2, in final public fields. Each field is assigned exactly once from the
 * argument in the matching position.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

public abstract class OnboardingBaseBinding extends ViewDataBinding {
    public final ImageView closeIcon;
    public final LinearLayout topLayout;
    public final LinearLayout bottomLayout;
    public final FrameLayout pagerFrame;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView actionText;
    /**
     * Typed as plain View, so any view class can serve as a divider without a cast.
     */
    public final View leftDivider;
    public final View rightDivider;
    /**
     * Stored as given; the constructor sets no adapter or page on it.
     */
    public final ViewPager2 onboardingPager;
    public OnboardingBaseBinding(Object component, View root, ImageView closeIcon, LinearLayout topLayout,
                                 LinearLayout bottomLayout, FrameLayout pagerFrame, TextView titleText, TextView subtitleText,
                                 TextView actionText, View leftDivider, View rightDivider, ViewPager2 onboardingPager) {
        // Root and component go to ViewDataBinding before any field is assigned, since Java
        // requires the super call first.
        super(root, 0, component);
        this.closeIcon = closeIcon;
        this.topLayout = topLayout;
        this.bottomLayout = bottomLayout;
        this.pagerFrame = pagerFrame;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.actionText = actionText;
        this.leftDivider = leftDivider;
        this.rightDivider = rightDivider;
        this.onboardingPager = onboardingPager;
    }
}
