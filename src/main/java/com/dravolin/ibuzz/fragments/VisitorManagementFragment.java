/*
 * Sets up the visitor management section as a ViewPager with one page and reports the section type
 * VisitorManagment.
 */
package com.dravolin.ibuzz.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dravolin.ibuzz.R;

/**
 * The guard's landing section: a ViewPager whose page is the visitor check-in.
 */
public class VisitorManagementFragment extends NavigationFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_visitor_management, container, false);
        final ViewPager viewPager = v.findViewById(R.id.viewPager);
        // Pages are nested inside this fragment, so they use the child fragment manager.
        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT lets only the visible page reach the resumed
        // state.
        viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                // Each call creates a new CheckInFragment and passes it the pager. getCount
                // returns 1, so only position 0 is ever requested.
                return new CheckInFragment(viewPager);
            }

            @Override
            public int getCount() {
                return 1;
            }
        });
        return v;
    }

    @Override
    public NavigationFragmentType getFragmentType() {
        return NavigationFragmentType.VisitorManagment;
    }
}
