/*
 * One page of the onboarding pager. newInstance stores the page index under the "pager" argument.
 * onCreateView reads that index, logs it and inflates one of four layouts. onViewCreated logs a
 * show event for that page and for every later page up to the fourth.
 */
package onboarding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.eztg.all.translator.R;
import com.valvivia.translateapp.App;

public class OnBoardingPageFragment extends Fragment {
    /**
     * Use this factory instead of the constructor, because both view callbacks read the "pager"
     * argument from getArguments().
     */
    public static OnBoardingPageFragment newInstance(int page) {
        Bundle bundle = new Bundle();
        bundle.putInt("pager", page);
        OnBoardingPageFragment onBoardingPageFragment = new OnBoardingPageFragment();
        onBoardingPageFragment.setArguments(bundle);
        return onBoardingPageFragment;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        int i = getArguments().getInt("pager");
        App.instance.logEvent("onboarding_fragment " + i);
        // Indices 0 to 2 each pick their own layout; 3 and any other value fall through to the
        // fourth layout.
        if (i == 0) {
            return layoutInflater.inflate(R.layout.fragment_on_boarding_1, viewGroup, false);
        } else if (i == 1) {
            return layoutInflater.inflate(R.layout.fragment_on_boarding_2, viewGroup, false);
        } else if (i == 2) {
            return layoutInflater.inflate(R.layout.fragment_on_boarding_3, viewGroup, false);
        } else {
            return layoutInflater.inflate(R.layout.fragment_on_boarding_4, viewGroup, false);
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        int i = getArguments().getInt("pager");
        // The branches cascade, for example page 1 logs Onboarding2 and Onboarding3 and then
        // Onboarding4 after the branch, while page 0 logs all four. An index outside 0 to 3
        // returns before logging anything.
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    if (i != 3) {
                        return;
                    }
                } else {
                    App.instance.logEvent("Onboarding3_Show");
                }
            } else {
                App.instance.logEvent("Onboarding2_Show");
                App.instance.logEvent("Onboarding3_Show");
            }
        } else {
            App.instance.logEvent("Onboarding1_Show");
            App.instance.logEvent("Onboarding2_Show");
            App.instance.logEvent("Onboarding3_Show");
        }
        App.instance.logEvent("Onboarding4_Show");
    }
}
