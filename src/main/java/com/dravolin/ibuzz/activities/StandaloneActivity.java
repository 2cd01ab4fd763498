package com.dravolin.ibuzz.activities;

import com.dravolin.ibuzz.ConstantsFile;
import com.dravolin.ibuzz.entities.dravolin.User;

/**
 * An activity opened on its own, outside MainActivity's sections.
 */
public class StandaloneActivity extends BaseActivity {

    public User getActiveUser() {
        return ConstantsFile.getActiveUser();
    }
}
