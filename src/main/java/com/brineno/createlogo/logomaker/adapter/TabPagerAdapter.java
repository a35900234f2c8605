/*
 * Feeds the template pager: each position gets a new TemplateFragment built from the drawable at
 * the same index in TEMPLATES, and the page count is whatever tab count the caller passes in.
 */
package com.brineno.createlogo.logomaker.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.brineno.createlogo.logomaker.R;
import com.brineno.createlogo.logomaker.TemplateFragment;

public class TabPagerAdapter extends FragmentStatePagerAdapter {
    // One template a category, in the order of TabActivity's tabs.
    private static final int[] TEMPLATES = {R.drawable.ic3d, R.drawable.colorful, R.drawable.art, R.drawable.eco,
            R.drawable.valentine, R.drawable.iconic, R.drawable.food_cooking, R.drawable.simple1, R.drawable.women,
            R.drawable.program, R.drawable.nature, R.drawable.human, R.drawable.simple, R.drawable.shape,
            R.drawable.sport, R.drawable.car, R.drawable.people, R.drawable.animal, R.drawable.office};
    /**
     * Must not exceed the 19 entries of TEMPLATES, or getItem indexes past the end of the array.
     */
    private final int tabCount;

    public TabPagerAdapter(FragmentManager fm, int tabCount) {
        super(fm);
        this.tabCount = tabCount;
    }

    @Override
    public Fragment getItem(int position) {
        // Example: position 13 gives R.drawable.shape, which LogoTest checks after selecting tab
        // 13.
        return TemplateFragment.newInstance(TEMPLATES[position]);
    }

    @Override
    public int getCount() {
        return tabCount;
    }
}
