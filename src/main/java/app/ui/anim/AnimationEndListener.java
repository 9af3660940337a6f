/*
 * Animator listener that acts only when an animation ends, invoking the onAnimationFinished
 * callback of the CircularMovingView it was built with.
 */
package app.ui.anim;

import android.animation.Animator;

import com.valvivia.translateapp.ui.widget.CircularMovingView;

import kotlin.jvm.functions.Function0;

public final class AnimationEndListener implements Animator.AnimatorListener {
    public final CircularMovingView view;

    public AnimationEndListener(CircularMovingView circularMovingView) {
        this.view = circularMovingView;
    }

    /**
     * Cancel needs no handling here, because Android follows a cancel with onAnimationEnd, which
     * runs the callback.
     */
    @Override
    public final void onAnimationCancel(Animator animation) {
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        // The callback is read at end time rather than at construction, so a callback set or
        // cleared later is honored; null means nothing runs.
        Function0 callback = this.view.onAnimationFinished;
        if (callback != null) {
            callback.invoke();
        }
    }

    @Override
    public final void onAnimationRepeat(Animator animation) {
    }

    @Override
    public final void onAnimationStart(Animator animation) {
    }
}
