/*
 * Hosts two mood feeds, the user's own and friends', in a ViewPager with a custom two-tab header.
 * Tab taps move the pager, and page changes restyle the tabs through setTabState, which relies on
 * tabTexts and tabLines sharing the pager's indices. The filter dialog calls back into this
 * activity, which applies the choice to whichever page is current: the first page only refreshes,
 * while the friends page receives a type code.
 */
package com.k.letter.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dasc.base_self_innovate.base_.BaseActivity;
import com.dlhh.hh4.R;
import com.k.letter.adapter.ViewPagerAdapter;
import com.k.letter.databinding.ActivityMoodBinding;
import com.k.letter.dialog.FilterMoodDialog;
import com.k.letter.fragment.FriendMoodFragment;
import com.k.letter.fragment.MoodFragment;
import com.k.letter.my_interface.FilterMoodClickListener;

import java.util.ArrayList;
import java.util.List;

public class MoodActivity extends BaseActivity implements ViewPager.OnPageChangeListener, FilterMoodClickListener {

    public ActivityMoodBinding moodBinding;
    public MoodFragment moodFragment;
    public FriendMoodFragment friendMoodFragment;

    /**
     * Page order here fixes the indices used by the tab handlers and filter callbacks: 0 is the
     * own-mood page and 1 the friends page.
     */
    public List<Fragment> fragments = new ArrayList<>();
    /**
     * Parallel to tabLines: index i in both lists belongs to page i.
     */
    public List<TextView> tabTexts = new ArrayList<>();
    public List<View> tabLines = new ArrayList<>();
    public ViewPagerAdapter moodViewPagerAdapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        moodBinding = DataBindingUtil.setContentView(this, R.layout.activity_mood);
        moodBinding.setMoodHandler(new MoodHandler());
        setContentView(moodBinding.getRoot());
        init();
    }

    private void init() {
        initTabTextLineList();
        initViewPagerAdapter();
    }

    private void initTabTextLineList() {
        tabTexts.add(moodBinding.moodTabText);
        tabTexts.add(moodBinding.friendMoodTabText);
        tabLines.add(moodBinding.moodTabLine);
        tabLines.add(moodBinding.friendMoodTabLine);
    }

    private void initViewPagerAdapter() {
        moodFragment = new MoodFragment();
        friendMoodFragment = new FriendMoodFragment();
        // After a recreation the pager shows the fragments the FragmentManager restored, so the
        // fields must point at those.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MoodFragment) moodFragment = (MoodFragment) fragment;
            if (fragment instanceof FriendMoodFragment) friendMoodFragment = (FriendMoodFragment) fragment;
        }
        fragments.add(moodFragment);
        fragments.add(friendMoodFragment);
        // BEHAVIOR_SET_USER_VISIBLE_HINT keeps the FragmentPagerAdapter behavior in which page
        // fragments are told of visibility changes through setUserVisibleHint.
        moodViewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), fragments, FragmentPagerAdapter.BEHAVIOR_SET_USER_VISIBLE_HINT);
        moodBinding.viewPager.setAdapter(moodViewPagerAdapter);
        // Registers this activity, so onPageSelected restyles the tabs after both swipes and tab
        // taps.
        moodBinding.viewPager.addOnPageChangeListener(this);
    }

    private void setTabState(int position) {
        for (int i = 0; i < tabTexts.size(); i++) {
            // The selected tab gets text size 16 and a visible underline; the others get 13 and
            // INVISIBLE, which keeps their space so the header does not shift.
            tabTexts.get(i).setTextSize(i == position ? 16f : 13f);
            tabLines.get(i).setVisibility(i == position ? View.VISIBLE : View.INVISIBLE);
        }
    }

    @Override
    public void onPageSelected(int position) {
        setTabState(position);
    }

    private void showFilterDialog() {
        // This activity is passed as the listener, so the dialog's choices arrive in the
        // onFilterMood callbacks below.
        FilterMoodDialog filterMoodDialog = new FilterMoodDialog(this, this);
        filterMoodDialog.show();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onFilterMoodAllClick() {
        // On page 0 every option just refreshes the own feed; on page 1 All maps to -1, Positive
        // to 1, Negative to 0 and Unknown to 2.
        if (moodBinding.viewPager.getCurrentItem() == 0) {
            moodFragment.refreshMood();
        } else {
            friendMoodFragment.refreshMoodType(-1);
        }
    }

    @Override
    public void onFilterMoodPositiveClick() {
        if (moodBinding.viewPager.getCurrentItem() == 0) {
            moodFragment.refreshMood();
        } else {
            friendMoodFragment.refreshMoodType(1);
        }
    }

    @Override
    public void onFilterMoodNegativeClick() {
        if (moodBinding.viewPager.getCurrentItem() == 0) {
            moodFragment.refreshMood();
        } else {
            friendMoodFragment.refreshMoodType(0);
        }
    }

    @Override
    public void onFilterMoodUnknownClick() {
        if (moodBinding.viewPager.getCurrentItem() == 0) {
            moodFragment.refreshMood();
        } else {
            friendMoodFragment.refreshMoodType(2);
        }
    }

    /**
     * Cancel changes nothing on either page.
     */
    @Override
    public void onFilterMoodCancelClick() {

    }

    public class MoodHandler {
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.back:
                    finish();
                    break;
                case R.id.moodTabLl:
                    // setCurrentItem fires onPageSelected when the page actually changes, which
                    // updates the tab styles.
                    moodBinding.viewPager.setCurrentItem(0);
                    break;
                case R.id.friendMoodTabLl:
                    moodBinding.viewPager.setCurrentItem(1);
                    break;
                case R.id.release:
                    // Only opens the release screen; neither feed is refreshed here.
                    Intent intent = new Intent(getBaseContext(), ReleaseMoodActivity.class);
                    startActivity(intent);
                    break;
                case R.id.filter:
                    showFilterDialog();
                    break;
            }
        }
    }
}
