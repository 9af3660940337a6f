/*
 * Turns seek-bar progress into a star rating by clicking the matching star image, which runs that
 * star's RatingClickListener. Progress above 80 picks star five, 61 to 80 star four, 41 to 60 star
 * three, 21 to 40 star two and 1 to 20 star one. At 0 nothing is clicked, so the previous rating
 * stays; for example, progress 55 gives rating 3.
 */
package app.ui;

import android.widget.ImageView;
import android.widget.SeekBar;

public final class RatingSeekListener implements android.widget.SeekBar.OnSeekBarChangeListener {
    public final ImageView star1;
    public final ImageView star2;
    public final ImageView star3;
    public final ImageView star4;
    public final ImageView star5;

    /**
     * The parameters run from star5 down, but each one is stored in its same-named field.
     */
    public RatingSeekListener(ImageView star5, ImageView star4, ImageView star3, ImageView star2, ImageView star1) {
        this.star5 = star5;
        this.star4 = star4;
        this.star3 = star3;
        this.star2 = star2;
        this.star1 = star1;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int i, boolean z) {
        if (i > 80) {
            this.star5.performClick();
        } else if (i > 60) {
            this.star4.performClick();
        } else if (i > 40) {
            this.star3.performClick();
        } else if (i > 20) {
            this.star2.performClick();
        } else if (i > 0) {
            this.star1.performClick();
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
