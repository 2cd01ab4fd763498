package com.dravolin.ibuzz.directMessage.ui;

import com.dravolin.ibuzz.fragments.NavigationFragment;
import com.dravolin.ibuzz.fragments.NavigationFragmentType;

/**
 * A section whose screen is not part of this project.
 */
public class DirectMessageFragment extends NavigationFragment {
    @Override
    public NavigationFragmentType getFragmentType() {
        return NavigationFragmentType.Messages;
    }
}
