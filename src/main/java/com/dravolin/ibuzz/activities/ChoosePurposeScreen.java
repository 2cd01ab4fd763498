/*
 * Reads the chosen visitor, the visit purposes and the mobile number from the launching intent's
 * extras, then shows the name, the number and a list of purposes.
 */
package com.dravolin.ibuzz.activities;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.dravolin.ibuzz.R;
import com.dravolin.ibuzz.apis.interfaces.visitorManagement.VisitorSearchApiResponse;
import com.dravolin.ibuzz.apis.interfaces.visitorManagement.visitorPurpose.VisitorPurpose;

import java.util.ArrayList;

/**
 * Shows the visitor picked at check-in and the visit purposes to choose from.
 */
public class ChoosePurposeScreen extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_purpose);
        // The launching intent must carry a Visitor under "result"; without it the cast yields
        // null and reading visitor.name throws.
        VisitorSearchApiResponse.Visitor visitor = (VisitorSearchApiResponse.Visitor) getIntent().getSerializableExtra("result");
        // ArrayAdapter draws each item's toString into dropdown_item, and VisitorPurpose returns
        // its name, so each row shows a purpose name.
        ArrayList<VisitorPurpose> purposes = (ArrayList<VisitorPurpose>) getIntent().getSerializableExtra("purpose");
        ((TextView) findViewById(R.id.visitorName)).setText(visitor.name);
        ((TextView) findViewById(R.id.visitorMobile)).setText(getIntent().getStringExtra("mob_no"));
        ((ListView) findViewById(R.id.purposeList)).setAdapter(
                new ArrayAdapter<VisitorPurpose>(this, R.layout.dropdown_item, purposes));
    }
}
