package com.dravolin.ibuzz.fragments;

/**
 * A section whose screen is not part of this project.
 */
public class VehicleAttandanceFragment extends NavigationFragment {
    @Override
    public NavigationFragmentType getFragmentType() {
        return NavigationFragmentType.VehicleAttendance;
    }
}
