/*
 * Builds and shows the rating dialog and keeps the chosen star count in the static selectedRating,
 * which is reset to 0 on every show and written by the star and seek-bar listeners. showRateDialog
 * pulses the rating layout, wires five star images and a seek bar to the same rating logic, and
 * then gives the two buttons their click handlers.
 */
package app.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.eztg.all.translator.R;

public final class RateDialog {
    public static int selectedRating = 0;

    public static long getShowedCount(Context context) {
        // Returns 1 when the preference file has no showed_count entry yet.
        return context.getSharedPreferences("rate_utils_new", Context.MODE_PRIVATE).getLong("showed_count", 1L);
    }

    public static void showRateDialog(Context context) {
        selectedRating = 0;
        Dialog dialog = new Dialog(context, R.style.Translucent100);
        dialog.setContentView(R.layout.dialog_rate);
        View rateLayout = dialog.findViewById(R.id.ln_rate);
        // Scales the layout up to 1.2 over 1000 ms, after which ViewRunnable code 0 animates it
        // back to normal size.
        rateLayout.animate().scaleX(1.2f).scaleY(1.2f).setDuration(1000).withEndAction(new ViewRunnable(rateLayout, 0)).start();

        TextView rateButton = dialog.findViewById(R.id.bt_rate);
        ImageView rate1 = dialog.findViewById(R.id.rate1);
        ImageView rate2 = dialog.findViewById(R.id.rate2);
        ImageView rate3 = dialog.findViewById(R.id.rate3);
        ImageView rate4 = dialog.findViewById(R.id.rate4);
        ImageView rate5 = dialog.findViewById(R.id.rate5);

        rate1.setOnClickListener(new RatingClickListener(rate1, rate2, rate3, rate4, rate5, 0));
        rate2.setOnClickListener(new RatingClickListener(rate1, rate2, rate3, rate4, rate5, 1));
        rate3.setOnClickListener(new RatingClickListener(rate1, rate2, rate3, rate4, rate5, 2));
        rate4.setOnClickListener(new RatingClickListener(rate1, rate2, rate3, rate4, rate5, 3));
        rate5.setOnClickListener(new RatingClickListener(rate1, rate2, rate3, rate4, rate5, 4));

        SeekBar seekBar = dialog.findViewById(R.id.sb_rate);
        // The stars are passed highest first because RatingSeekListener's constructor takes them
        // in that order.
        seekBar.setOnSeekBarChangeListener(new RatingSeekListener(rate5, rate4, rate3, rate2, rate1));

        dialog.findViewById(R.id.bt_later).setOnClickListener(new DismissClickListener(dialog,0));
        rateButton.setOnClickListener(new MultiClickListener(0,context,dialog));
        dialog.show();
    }
}
