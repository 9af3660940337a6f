/*
 * Records a star rating when a star image is clicked. Index i sets RateDialog.selectedRating to i
 * + 1, shows the rate_2 image on the first i + 1 stars and shows rate_1 on the rest. All five
 * images are set on every click, so only the latest choice shows. RatingSeekListener reuses these
 * listeners through performClick.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;

import com.eztg.all.translator.R;

public final class RatingClickListener implements View.OnClickListener {
    /**
     * Indexes 0 to 3 map to ratings 1 to 4, and 4 or any other value falls to the default and
     * gives 5. For example, index 2 gives rating 3, with stars 1 to 3 set to rate_2 and stars 4
     * and 5 set to rate_1.
     */
    public final int index;
    public final ImageView star1;
    public final ImageView star2;
    public final ImageView star3;
    public final ImageView star4;
    public final ImageView star5;

    /**
     * RateDialog passes the same five views to every instance in display order; only the index
     * differs, and it equals the clicked star's position minus one.
     */
    public RatingClickListener(ImageView star1, ImageView star2, ImageView star3, ImageView star4, ImageView star5, int index) {
        this.index = index;
        this.star1 = star1;
        this.star2 = star2;
        this.star3 = star3;
        this.star4 = star4;
        this.star5 = star5;
    }

    @Override
    public final void onClick(View view) {
        switch (index) {
            case 0:
                RateDialog.selectedRating = 1;
                this.star1.setImageResource(R.drawable.rate_2);
                this.star2.setImageResource(R.drawable.rate_1);
                this.star3.setImageResource(R.drawable.rate_1);
                this.star4.setImageResource(R.drawable.rate_1);
                this.star5.setImageResource(R.drawable.rate_1);
                break;
            case 1:
                RateDialog.selectedRating = 2;
                this.star1.setImageResource(R.drawable.rate_2);
                this.star2.setImageResource(R.drawable.rate_2);
                this.star3.setImageResource(R.drawable.rate_1);
                this.star4.setImageResource(R.drawable.rate_1);
                this.star5.setImageResource(R.drawable.rate_1);
                break;
            case 2:
                RateDialog.selectedRating = 3;
                this.star1.setImageResource(R.drawable.rate_2);
                this.star2.setImageResource(R.drawable.rate_2);
                this.star3.setImageResource(R.drawable.rate_2);
                this.star4.setImageResource(R.drawable.rate_1);
                this.star5.setImageResource(R.drawable.rate_1);
                break;
            case 3:
                RateDialog.selectedRating = 4;
                this.star1.setImageResource(R.drawable.rate_2);
                this.star2.setImageResource(R.drawable.rate_2);
                this.star3.setImageResource(R.drawable.rate_2);
                this.star4.setImageResource(R.drawable.rate_2);
                this.star5.setImageResource(R.drawable.rate_1);
                break;
            default:
                RateDialog.selectedRating = 5;
                this.star1.setImageResource(R.drawable.rate_2);
                this.star2.setImageResource(R.drawable.rate_2);
                this.star3.setImageResource(R.drawable.rate_2);
                this.star4.setImageResource(R.drawable.rate_2);
                this.star5.setImageResource(R.drawable.rate_2);
                break;
        }
    }
}
