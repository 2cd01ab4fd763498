package com.dravolin.ibuzz.landingPage;

import com.dravolin.ibuzz.fragments.NavigationFragment;
import com.dravolin.ibuzz.fragments.NavigationFragmentType;

/**
 * A section whose screen is not part of this project.
 */
public class NewGroupsFragment extends NavigationFragment {
    @Override
    public NavigationFragmentType getFragmentType() {
        return NavigationFragmentType.Groups;
    }
}
