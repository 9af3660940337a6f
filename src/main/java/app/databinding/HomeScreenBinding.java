/*
 * Abstract holder for the home screen's 19 views, filled once through a positional constructor.
 * HomeScreenBindingImpl finds and casts the views and passes them in parameter order, and each
 * argument is copied into the field at the same position. The views include four CardViews, two
 * frames, five icons, two LinearLayouts, a Lottie animation, three texts and a divider. The
 * shimmer binding is the only field the subclass may set to null.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.airbnb.lottie.LottieAnimationView;

public abstract class HomeScreenBinding extends ViewDataBinding {
    /**
     * The four cards are filled in this order: conversion, dictionary, phrase, screen.
     */
    public final CardView conversionCard;
    public final CardView dictionaryCard;
    public final CardView phraseCard;
    public final CardView screenCard;
    public final FrameLayout inputFrame;
    public final FrameLayout rootFrame;
    public final ImageView historyIcon;
    public final ImageView settingIcon;
    public final ImageView swapIcon;
    public final ImageView cameraIcon;
    public final ImageView voiceIcon;
    public final LinearLayout fileLayout;
    public final LinearLayout lensLayout;
    public final LottieAnimationView iapAnimation;
    /**
     * Null when the layout has no view at slot 2, since HomeScreenBindingImpl only binds a present
     * view.
     */
    public final LayoutShimmerNativeBinding shimmerView;
    public final TextView languageFromText;
    public final TextView languageToText;
    public final TextView pasteText;
    public final View dividerView;

    /**
     * The parameter names do not describe their targets, so go by position: topFrame becomes
     * conversionCard, icon becomes inputFrame, content becomes historyIcon, headerTitle becomes
     * iapAnimation, and actionThird becomes dividerView. Neighbouring arguments of the same type
     * can be swapped without a compile error, which would store the wrong view.
     */
    public HomeScreenBinding(Object component, View root, CardView topFrame, CardView bottomFrame, CardView divider, CardView overlay, FrameLayout icon, FrameLayout title, ImageView content, ImageView badge, ImageView iconSecond, ImageView topSwipe, ImageView bottomSwipe, LinearLayout topSwipeSecond, LinearLayout bottomSwipeSecond, LottieAnimationView headerTitle, LayoutShimmerNativeBinding headerContent, TextView subTitle, TextView actionOne, TextView actionTwo, View actionThird) {
        super(root, 0, component);
        // A one-to-one copy with no checks; a null argument stays null in its field.
        this.conversionCard = topFrame;
        this.dictionaryCard = bottomFrame;
        this.phraseCard = divider;
        this.screenCard = overlay;
        this.inputFrame = icon;
        this.rootFrame = title;
        this.historyIcon = content;
        this.settingIcon = badge;
        this.swapIcon = iconSecond;
        this.cameraIcon = topSwipe;
        this.voiceIcon = bottomSwipe;
        this.fileLayout = topSwipeSecond;
        this.lensLayout = bottomSwipeSecond;
        this.iapAnimation = headerTitle;
        this.shimmerView = headerContent;
        this.languageFromText = subTitle;
        this.languageToText = actionOne;
        this.pasteText = actionTwo;
        this.dividerView = actionThird;
    }
}
