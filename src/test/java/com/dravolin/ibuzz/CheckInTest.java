/*
 * Runs the guard's visitor check-in screen under Robolectric against the stub backend. Each test
 * logs in as "gate" of school 1001 through Driver, then works the search type spinner, the search
 * box and the visitors list, and checks what the screen shows, starts or reports. The search
 * helper is the shared path: select a type, settle, focus and fill the box, click search, settle
 * again. Rows are read only once laid out. Replies arrive off the main thread, so counts are
 * awaited with Driver.waitFor rather than asserted at once.
 */
package com.dravolin.ibuzz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dravolin.ibuzz.activities.ChoosePurposeScreen;
import com.dravolin.ibuzz.activities.MainActivity;
import com.dravolin.ibuzz.apis.interfaces.visitorManagement.VisitorSearchApiResponse;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;

/** The guard's visitor check-in, the landing section after login. */
@RunWith(RobolectricTestRunner.class)
public class CheckInTest {
    /**
     * Set again in every setUp. main is the MainActivity that Driver.login returned once its
     * landing section showed, and visitors is the result list looked up from it.
     */
    private MainActivity main;
    private RecyclerView visitors;

    @Before
    public void setUp() throws Exception {
        // Resets the session and active user first, so each login starts fresh rather than from a
        // previous test's state.
        Driver.start();
        main = Driver.login("1001", "gate");
        visitors = main.findViewById(R.id.visitors_list);
    }

    /**
     * type is a position in the search type spinner as the app lists it. The tests use positions 0
     * to 3 for typed searches; position 4 opens the student popup instead.
     */
    private void search(int type, String text) {
        ((Spinner) main.findViewById(R.id.searchTypeChooser)).setSelection(type);
        // Lets the spinner's selection listener run before any text is typed, so the search goes
        // out under the chosen type.
        Driver.settle();
        EditText box = main.findViewById(R.id.search_box);
        shadowOf(main).setCurrentFocus(box); // the field typed into has the focus, as on a device
        box.setText(text);
        // The settle after the click gives the request time to go out. Callers still wait on the
        // list count, because a reply may take longer than the settle.
        main.findViewById(R.id.searchBtn).performClick();
        Driver.settle();
    }

    /**
     * Reads the visitorName text of a row. Driver.row waits up to its 15 second limit for that row
     * to be laid out.
     */
    private String visitor(int row) {
        return ((TextView) Driver.row(visitors, row).findViewById(R.id.visitorName)).getText().toString();
    }

    @Test
    public void guardFindsAVisitorAndOpensThePurposeScreen() {
        // For type 1, "98765" matches two visitors in the stub data, and "Suresh Kumar" comes
        // first.
        search(1, "98765");
        Driver.waitFor(() -> visitors.getAdapter().getItemCount() == 2);
        assertEquals("Suresh Kumar", visitor(0));
        // Uses a real down and up touch at the row's centre rather than performClick, since
        // Driver.tap exists for the list's touch listener, which reacts to touches.
        Driver.tap(Driver.row(visitors, 1));

        // follow waits for the started activity, checks its class and builds it from the same
        // intent. The extras are then checked both as sent and as the screen displays them, e.g.
        // three purposes giving a three-row purposeList.
        ChoosePurposeScreen purpose = Driver.follow(main, ChoosePurposeScreen.class);
        assertEquals("9876500000", purpose.getIntent().getStringExtra("mob_no"));
        assertEquals("Lata Mehta", ((VisitorSearchApiResponse.Visitor) purpose.getIntent().getSerializableExtra("result")).name);
        assertEquals(3, ((ArrayList<?>) purpose.getIntent().getSerializableExtra("purpose")).size());
        assertEquals("9876500000", ((TextView) purpose.findViewById(R.id.visitorMobile)).getText().toString());
        assertEquals(3, ((ListView) purpose.findViewById(R.id.purposeList)).getAdapter().getCount());
    }

    @Test
    public void shortAndFruitlessSearchesAreToldAndKeepTheCards() {
        // Only two characters: the screen answers with an alert dialog, whose text is read from
        // the platform message view.
        search(3, "98");
        TextView alert = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals("Enter minimum three characters to search.", alert.getText().toString());

        search(2, "91234");
        Driver.waitFor(() -> visitors.getAdapter().getItemCount() == 1);
        search(0, "XX/0000");
        Driver.waitFor(() -> "No Data Found".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Vikram Shah", visitor(0));
    }

    @Test
    public void studentNamePopupFiltersPicksOneAndSearchesByAdmissionNumber() {
        ((Spinner) main.findViewById(R.id.searchTypeChooser)).setSelection(4);
        // Choosing position 4 opens an AlertDialog of students instead of searching; it lists four
        // students.
        Driver.settle();
        AlertDialog popup = (AlertDialog) ShadowDialog.getLatestDialog();
        RecyclerView students = popup.findViewById(R.id.recyclerViewItems);
        assertEquals(4, students.getAdapter().getItemCount());

        ((EditText) popup.findViewById(R.id.editTextSearch)).setText("mehta");
        // Checked right after setText with no wait, so the filter applies as the text changes:
        // "mehta" leaves two of the four.
        assertEquals(2, students.getAdapter().getItemCount());
        // Clicking row 0 and then row 1 leaves only row 1 checked, so picking a student clears the
        // previous pick.
        Driver.row(students, 0).performClick();
        Driver.row(students, 1).performClick();
        assertFalse(((CheckBox) Driver.row(students, 0).findViewById(R.id.checkBox)).isChecked());
        assertTrue(((CheckBox) Driver.row(students, 1).findViewById(R.id.checkBox)).isChecked());

        // Done closes the popup and runs a search for the picked student, which yields the single
        // card "Lata Mehta".
        popup.findViewById(R.id.doneBtn).performClick();
        assertFalse(popup.isShowing());
        Driver.waitFor(() -> visitors.getAdapter().getItemCount() == 1);
        assertEquals("Lata Mehta", visitor(0));
    }

    @Test
    public void doneWithNoStudentPickedIsTold() {
        ((Spinner) main.findViewById(R.id.searchTypeChooser)).setSelection(4);
        Driver.settle();
        AlertDialog popup = (AlertDialog) ShadowDialog.getLatestDialog();
        // Done with nothing picked shows a toast but still closes the popup.
        popup.findViewById(R.id.doneBtn).performClick();
        assertEquals("No student selected", ShadowToast.getTextOfLatestToast());
        assertFalse(popup.isShowing());
    }

    @Test
    public void leavingTheCheckInStopsItsClock() {
        TextView clock = main.findViewById(R.id.time);
        // Waits until the clock has written a time, so its ticking is known to have started before
        // the section is left.
        Driver.waitFor(() -> clock.getText().length() > 0);
        Driver.open(main, R.id.nav_settings);
        // Clearing the text makes any later tick visible. After two more seconds on the main
        // looper the text stays empty, so the clock no longer writes once settings is open.
        clock.setText("");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("", clock.getText().toString());
    }
}
