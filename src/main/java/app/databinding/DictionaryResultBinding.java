/*
 * Abstract holder for the dictionary result screen's 37 views, filled once through one long
 * positional constructor. DictionaryResultBindingImpl locates the views, casts them and passes
 * them in parameter order, and each argument is copied into the field at the same position. Most
 * views come in matched pairs for a Des side and a Source side: a language label, a content text
 * in a scroll view, a loading bar, and volume, copy, share and zoom icons. The shimmer binding is
 * the only field the subclass may set to null.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.flexbox.FlexboxLayout;

public abstract class DictionaryResultBinding extends ViewDataBinding {
    /**
     * Set from the first view argument, slot 1 in the subclass, which also has its tag cleared
     * there.
     */
    public final FrameLayout contentFrame;
    public final FlexboxLayout dictionaryFlexbox;
    /**
     * Eleven icons: back, home and star, plus copy, share, volume and zoom, each with one icon for
     * the Des side and one for the Source side.
     */
    public final ImageView backIcon;
    public final ImageView copyDesIcon;
    public final ImageView copySourceIcon;
    public final ImageView homeIcon;
    public final ImageView shareDesIcon;
    public final ImageView shareSourceIcon;
    public final ImageView starIcon;
    public final ImageView volumeDesIcon;
    public final ImageView volumeSourceIcon;
    public final ImageView zoomDesIcon;
    public final ImageView zoomSourceIcon;
    /**
     * Six LinearLayout containers; the constructor takes them in the order antonyms, dictionary,
     * dictionary all, result antonyms, result synonyms, synonyms.
     */
    public final LinearLayout antonymsLayout;
    public final LinearLayout dictionaryLayout;
    public final LinearLayout dictionaryAllLayout;
    public final LinearLayout resultAntonymsLayout;
    public final LinearLayout resultSynonymsLayout;
    public final LinearLayout synonymsLayout;
    /**
     * One loading bar per side; the constructor takes the Des one before the Source one.
     */
    public final ProgressBar speakDesProgress;
    public final ProgressBar speakSourceProgress;
    public final FrameLayout toolbarFrame;
    /**
     * Null when the inflated layout has no shimmer view, because the subclass only calls
     * LayoutShimmerNativeBinding.bind for a present slot 2; check for null before use.
     */
    public final LayoutShimmerNativeBinding shimmerView;
    /**
     * Scroll containers around contentDesText and contentSourceText, passed Des first.
     */
    public final ScrollView contentDesScroll;
    public final ScrollView contentSourceScroll;
    /**
     * Nine text views, including a content text and a language label for each side; the rest
     * follow the parameter order of tvAntonyms through tvSynonyms.
     */
    public final TextView antonymsText;
    public final TextView contentDesText;
    public final TextView dictionaryContentText;
    public final TextView contentSourceText;
    public final TextView dictionaryText;
    public final TextView languageDesText;
    public final TextView languageSourceText;
    public final TextView newTranslateText;
    public final TextView synonymsText;
    /**
     * Three plain View separators, copied from v11, v22 and v33 in that order.
     */
    public final View divider1;
    public final View divider2;
    public final View divider3;

    /**
     * Parameter order is the contract with DictionaryResultBindingImpl: each argument goes into
     * the field at the same position, so the fourth view argument, ivCopyDes, becomes copyDesIcon.
     * Many neighbouring parameters share a type, so swapping two ImageView or TextView arguments
     * still compiles but stores the wrong view under a field name.
     */
    public DictionaryResultBinding(Object component, View root, FrameLayout contentFrameLayout, FlexboxLayout dictionaryFlexboxLayout,
                                   ImageView ivBack, ImageView ivCopyDes, ImageView ivCopySource, ImageView ivHome, ImageView ivShareDes,
                                   ImageView ivShareSource, ImageView ivStar, ImageView ivVolumeDes, ImageView ivVolumeSource,
                                   ImageView ivZoomDes, ImageView ivZoomSource, LinearLayout llAntonyms, LinearLayout llDictionary,
                                   LinearLayout llDictionaryAll, LinearLayout llResultAntonyms, LinearLayout llResultSynonyms, LinearLayout llSynonyms,
                                   ProgressBar pbLoadingSpeakDes, ProgressBar pbLoadingSpeakSource, FrameLayout rlToolbar,
                                   LayoutShimmerNativeBinding shimmerNative, ScrollView svContentDes, ScrollView svContentSource,
                                   TextView tvAntonyms, TextView tvContentDes, TextView tvContentDictionary, TextView tvContentSource,
                                   TextView tvDictionary, TextView tvLanguageDes, TextView tvLanguageSource, TextView tvNewTranslate, TextView tvSynonyms,
                                   View v11, View v22, View v33) {
        super(root, 0, component);
        // A one-to-one copy with no checks; any null argument stays null in its field.
        this.contentFrame = contentFrameLayout;
        this.dictionaryFlexbox = dictionaryFlexboxLayout;
        this.backIcon = ivBack;
        this.copyDesIcon = ivCopyDes;
        this.copySourceIcon = ivCopySource;
        this.homeIcon = ivHome;
        this.shareDesIcon = ivShareDes;
        this.shareSourceIcon = ivShareSource;
        this.starIcon = ivStar;
        this.volumeDesIcon = ivVolumeDes;
        this.volumeSourceIcon = ivVolumeSource;
        this.zoomDesIcon = ivZoomDes;
        this.zoomSourceIcon = ivZoomSource;
        this.antonymsLayout = llAntonyms;
        this.dictionaryLayout = llDictionary;
        this.dictionaryAllLayout = llDictionaryAll;
        this.resultAntonymsLayout = llResultAntonyms;
        this.resultSynonymsLayout = llResultSynonyms;
        this.synonymsLayout = llSynonyms;
        this.speakDesProgress = pbLoadingSpeakDes;
        this.speakSourceProgress = pbLoadingSpeakSource;
        this.toolbarFrame = rlToolbar;
        // Can be null; see the field declaration.
        this.shimmerView = shimmerNative;
        this.contentDesScroll = svContentDes;
        this.contentSourceScroll = svContentSource;
        this.antonymsText = tvAntonyms;
        this.contentDesText = tvContentDes;
        this.dictionaryContentText = tvContentDictionary;
        this.contentSourceText = tvContentSource;
        this.dictionaryText = tvDictionary;
        this.languageDesText = tvLanguageDes;
        this.languageSourceText = tvLanguageSource;
        this.newTranslateText = tvNewTranslate;
        this.synonymsText = tvSynonyms;
        // The three divider arguments are kept in order, so v11, v22 and v33 become divider1,
        // divider2 and divider3.
        this.divider1 = v11;
        this.divider2 = v22;
        this.divider3 = v33;
    }
}
