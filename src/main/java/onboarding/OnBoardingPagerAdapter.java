/*
 * Supplies the four onboarding pages to a ViewPager through FragmentPagerAdapter, creating a page
 * fragment whose index matches the position.
 */
package onboarding;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public final class OnBoardingPagerAdapter extends FragmentPagerAdapter {
    @Override
    public final OnBoardingPageFragment getItem(int position) {
        // Positions 0 to 2 map to themselves, and any other position, including 3, gets page 3.
        if (position == 0) {
            return OnBoardingPageFragment.newInstance(0);
        }
        if (position == 1) {
            return OnBoardingPageFragment.newInstance(1);
        }
        if (position == 2) {
            return OnBoardingPageFragment.newInstance(2);
        }
        return OnBoardingPageFragment.newInstance(3);
    }

    @Override
    public final int getCount() {
        // Matches the four layouts that OnBoardingPageFragment can inflate.
        return 4;
    }

    public OnBoardingPagerAdapter(FragmentManager fm, int behavior) {
        super(fm, behavior);
    }
}
