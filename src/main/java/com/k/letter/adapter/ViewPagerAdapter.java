/*
 * Serves pages from the given fragment list: position n returns the nth fragment and the page
 * count is the list size; behavior goes straight to FragmentPagerAdapter.
 */
package com.k.letter.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/** Pages over a fixed list of fragments. */
public class ViewPagerAdapter extends FragmentPagerAdapter {
    /**
     * Kept by reference, so pages and count follow this list.
     */
    private final List<Fragment> fragments;

    public ViewPagerAdapter(@NonNull FragmentManager fm, List<Fragment> fragments, int behavior) {
        super(fm, behavior);
        this.fragments = fragments;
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
}
