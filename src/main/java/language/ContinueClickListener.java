/*
 * Handles taps on the language screen (LanguageAppActivity): actions 0 and 1 confirm the choice,
 * and any other action goes back. Confirming needs the activity's adapter to have a selection. It
 * then saves the activity's languageCode and languageName through LanguageStore before opening the
 * next screen. On first open that screen is onboarding; otherwise it is HomeNewActivity when the
 * network is available and HomeActivity when not. The language activity then finishes with a
 * custom transition.
 */
package language;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.eztg.all.translator.R;
import com.valvivia.translateapp.App;
import com.valvivia.translateapp.ui.home.HomeActivity;
import com.valvivia.translateapp.ui.home.ui_new.HomeNewActivity;
import com.valvivia.translateapp.ui.language.LanguageAppActivity;
import com.valvivia.translateapp.ui.onboarding.OnBoardingActivity;

import network.NetworkUtil;
import setup.LanguageStore;

public final class ContinueClickListener implements View.OnClickListener {
   /**
    * Chooses the branch in onClick; 0 and 1 run the same steps.
    */
   public final int action;
   public final LanguageAppActivity activity;

   public ContinueClickListener(LanguageAppActivity activity, int action) {
      this.action = action;
      this.activity = activity;
   }

   public void onClick(View view) {
      LanguageAppActivity current = this.activity;
      LanguageAppActivity target;
      switch (this.action) {
         case 0:
            target = this.activity;
            // A negative selectedPosition means nothing is picked. In that case only a toast is
            // shown and nothing is saved.
            if (target.languageAdapter.selectedPosition >= 0) {
               LanguageStore.saveLanguageCode(target, target.languageCode);
               LanguageStore.saveLanguageName(target.languageName, target);
               // On first launch an analytics event is logged and the user goes to onboarding
               // instead of a home screen.
               if (LanguageStore.isFirstOpen(this.activity)) {
                  App.instance.logEvent("First_Language_Tick_Click");
                  Intent onBoardingIntent = new Intent(this.activity, OnBoardingActivity.class);
                  // With CLEAR_TOP, if the target already runs in the task, the activities above
                  // it are closed instead of a new copy being added on top.
                  onBoardingIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                  this.activity.startActivity(onBoardingIntent);
               } else if (NetworkUtil.isNetworkAvailable(App.instance)) {
                  Intent homeNewIntent = new Intent(this.activity, HomeNewActivity.class);
                  homeNewIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                  this.activity.startActivity(homeNewIntent);
               } else {
                  Intent homeIntent = new Intent(this.activity, HomeActivity.class);
                  homeIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                  this.activity.startActivity(homeIntent);
               }

               // finish follows startActivity so the language screen leaves the back stack.
               // overridePendingTransition, called right after, sets the animation for that
               // switch.
               this.activity.finish();
               this.activity.overridePendingTransition(R.anim.anim_in, R.anim.anim_out);
            } else {
               Toast.makeText(target, target.getString(R.string.please_select_1_language), Toast.LENGTH_SHORT).show();
            }
            break;
         case 1:
            target = this.activity;
            if (target.languageAdapter.selectedPosition >= 0) {
               LanguageStore.saveLanguageCode(target, target.languageCode);
               LanguageStore.saveLanguageName(target.languageName, target);
               if (LanguageStore.isFirstOpen(this.activity)) {
                  App.instance.logEvent("First_Language_Tick_Click");
                  Intent onBoardingIntent = new Intent(this.activity, OnBoardingActivity.class);
                  onBoardingIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                  this.activity.startActivity(onBoardingIntent);
               } else if (NetworkUtil.isNetworkAvailable(App.instance)) {
                  Intent homeNewIntent = new Intent(this.activity, HomeNewActivity.class);
                  homeNewIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                  this.activity.startActivity(homeNewIntent);
               } else {
                  Intent homeIntent = new Intent(this.activity, HomeActivity.class);
                  homeIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                  this.activity.startActivity(homeIntent);
               }

               this.activity.finish();
               this.activity.overridePendingTransition(R.anim.anim_in, R.anim.anim_out);
            } else {
               Toast.makeText(target, target.getString(R.string.please_select_1_language), Toast.LENGTH_SHORT).show();
            }
            break;
         default: {
            int launchSource = LanguageAppActivity.launchSource;
            // Any other action behaves like the back button.
            current.onBackPressed();
         }
      }
   }
}
