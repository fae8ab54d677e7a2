/*
 * Serves a fixed list of fragments and tab titles to a ViewPager, reading both by position. With
 * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the page on screen is resumed, while the other pages
 * stay started.
 */
package com.belrivel.qzzj.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * ViewPager 的 Fragment 适配器（带标题）
 */
public class AskPagerAdapter extends FragmentPagerAdapter {

    private final List<Fragment> fragments;
    /**
     * Must have at least as many entries as fragments, since getPageTitle is asked for every
     * position below getCount().
     */
    private final List<String> titles;

    public AskPagerAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;
        this.titles = titles;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
