package com.dravolin.ibuzz.leaveManagement.interfaces;

/**
 * Told when a ViewPager page is left or shown again.
 */
public interface FragmentLifecycle {
    void onPauseFragment();

    void onResumeFragment();
}
