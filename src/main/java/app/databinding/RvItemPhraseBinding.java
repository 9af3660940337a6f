/*
 * Groups the six views of one expandable phrase row around its ConstraintLayout root. Unlike the
 * other bindings here it has no bind or inflate method, and its constructor is public. Whoever
 * builds it therefore has to look the views up and supply them, and getRoot hands back the root it
 * was given.
 */
package app.databinding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for rv_item_phrase: a phrase row that drops down to its translation with copy and
 * speak buttons. PhraseAdapter finds the views itself and hands them to the constructor.
 */
public final class RvItemPhraseBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final AppCompatImageView btCopyResult;
    @NonNull
    public final AppCompatImageView btSpeakResult;
    @NonNull
    public final ConstraintLayout clResult;
    @NonNull
    public final AppCompatImageView ivDrop;
    @NonNull
    public final AppCompatTextView tvPhrase;
    @NonNull
    public final AppCompatTextView tvResult;

    public RvItemPhraseBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView btCopyResult,
            @NonNull AppCompatImageView btSpeakResult, @NonNull ConstraintLayout clResult,
            @NonNull AppCompatImageView ivDrop, @NonNull AppCompatTextView tvPhrase,
            @NonNull AppCompatTextView tvResult) {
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
