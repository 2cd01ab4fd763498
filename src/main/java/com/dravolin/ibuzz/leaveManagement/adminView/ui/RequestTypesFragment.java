package com.dravolin.ibuzz.leaveManagement.adminView.ui;

import com.dravolin.ibuzz.fragments.NavigationFragment;
import com.dravolin.ibuzz.fragments.NavigationFragmentType;

/**
 * A section whose screen is not part of this project.
 */
public class RequestTypesFragment extends NavigationFragment {
    @Override
    public NavigationFragmentType getFragmentType() {
        return NavigationFragmentType.Leave;
    }
}
