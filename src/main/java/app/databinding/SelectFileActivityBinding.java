/*
 * Declares the fields for the file-translation screen's views and fills them in one constructor
 * call, leaving the work of the binding pass to a concrete ViewDataBinding subclass. The class is
 * abstract and has no inflate or bind, so an instance only exists through a subclass that finds
 * the views and passes them up. nativeAds is itself a binding rather than a view, so the shimmer's
 * own children are reached through it.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/**
 * The file-translation screen (select_file_activity): language picker, chosen file, how-to text and
 * the native-ad frame with its shimmer.
 */
public abstract class SelectFileActivityBinding extends ViewDataBinding {
    /**
     * No field carries a nullability annotation; each one holds exactly what the subclass passed,
     * null included.
     */
    public final FrameLayout flNative;
    public final AppCompatImageView ivBack;
    public final ImageView ivClose;
    public final ImageView ivTitle;
    public final LinearLayout llBackgroundSelectFile;
    public final LinearLayout llFileList;
    public final LinearLayout llLanguage;
    /**
     * A nested binding for the included shimmer layout, reached as nativeAds followed by the
     * child's field.
     */
    public final LayoutShimmerNativeBinding nativeAds;
    public final TextView tvContent;
    /**
     * The five how-to texts are named First, Second, Third, Four and Five; the fields follow
     * alphabetical order, not step order, so match them by name, not position.
     */
    public final TextView tvContentHowtoFirst;
    public final TextView tvContentHowtoFive;
    public final TextView tvContentHowtoFour;
    public final TextView tvContentHowtoSecond;
    public final TextView tvContentHowtoThird;
    public final TextView tvSelectFile;
    public final TextView tvTitle;
    public final TextView tvTitleHowto;
    public final AppCompatTextView tvTo;
    public final TextView tvTranslate;

    public SelectFileActivityBinding(Object component, View root, FrameLayout flNative,
                AppCompatImageView ivBack, ImageView ivClose, ImageView ivTitle, LinearLayout
                llBackgroundSelectFile, LinearLayout llFileList, LinearLayout llLanguage,
                LayoutShimmerNativeBinding nativeAds, TextView tvContent, TextView
                tvContentHowtoFirst, TextView tvContentHowtoFive, TextView tvContentHowtoFour,
                TextView tvContentHowtoSecond, TextView tvContentHowtoThird, TextView tvSelectFile,
                TextView tvTitle, TextView tvTitleHowto, AppCompatTextView tvTo, TextView
                tvTranslate) {
        // 0 means this binding tracks no observable local fields.
        super(root, 0, component);
        this.flNative = flNative;
        this.ivBack = ivBack;
        this.ivClose = ivClose;
        this.ivTitle = ivTitle;
        this.llBackgroundSelectFile = llBackgroundSelectFile;
        this.llFileList = llFileList;
        this.llLanguage = llLanguage;
        this.nativeAds = nativeAds;
        this.tvContent = tvContent;
        this.tvContentHowtoFirst = tvContentHowtoFirst;
        this.tvContentHowtoFive = tvContentHowtoFive;
        this.tvContentHowtoFour = tvContentHowtoFour;
        this.tvContentHowtoSecond = tvContentHowtoSecond;
        this.tvContentHowtoThird = tvContentHowtoThird;
        this.tvSelectFile = tvSelectFile;
        this.tvTitle = tvTitle;
        this.tvTitleHowto = tvTitleHowto;
        this.tvTo = tvTo;
        this.tvTranslate = tvTranslate;
    }
}
