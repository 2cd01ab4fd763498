package com.dravolin.ibuzz.PostAssignment.schoolwork.ui;

import com.dravolin.ibuzz.fragments.NavigationFragment;
import com.dravolin.ibuzz.fragments.NavigationFragmentType;

/**
 * A section whose screen is not part of this project.
 */
public class SchoolWorkFragment extends NavigationFragment {
    @Override
    public NavigationFragmentType getFragmentType() {
        return NavigationFragmentType.TeacherSchoolWork;
    }
}
