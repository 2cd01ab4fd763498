package com.dravolin.ibuzz.transport;

import com.dravolin.ibuzz.fragments.NavigationFragment;
import com.dravolin.ibuzz.fragments.NavigationFragmentType;

/**
 * A section whose screen is not part of this project.
 */
public class DriverRoutesListingFragment extends NavigationFragment {
    @Override
    public NavigationFragmentType getFragmentType() {
        return NavigationFragmentType.TransportRoute;
    }
}
