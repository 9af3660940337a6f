package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * The views of one rv_item_phrase row; phrase.PhraseAdapter looks them up and hands them in.
 */
public final class RvItemPhraseBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final AppCompatImageView btCopyResult;
    public final AppCompatImageView btSpeakResult;
    public final ConstraintLayout clResult;
    public final AppCompatImageView ivDrop;
    public final AppCompatTextView tvPhrase;
    public final AppCompatTextView tvResult;

    public RvItemPhraseBinding(ConstraintLayout rootView, AppCompatImageView btCopyResult, AppCompatImageView btSpeakResult,
                               ConstraintLayout clResult, AppCompatImageView ivDrop, AppCompatTextView tvPhrase, AppCompatTextView tvResult) {
        this.rootView = rootView;
        this.btCopyResult = btCopyResult;
        this.btSpeakResult = btSpeakResult;
        this.clResult = clResult;
        this.ivDrop = ivDrop;
        this.tvPhrase = tvPhrase;
        this.tvResult = tvResult;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
