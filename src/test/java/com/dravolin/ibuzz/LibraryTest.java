/*
 * Tests the parent's library section against the stub backend. A parent opens it from the drawer
 * and picks a child in ParentsChildrenFragmentGeneric, and LibraryManagementFragment then loads
 * that child's books per tab. openChild follows that path and returns the fragment. rows waits
 * until the list's adapter holds an exact count, because each load arrives off the main thread.
 * The tests cover rows, back navigation, tabs including the locked one, search and failed loads.
 */
package com.dravolin.ibuzz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dravolin.ibuzz.activities.MainActivity;
import com.dravolin.ibuzz.adapters.LockedLibraryManagementAdapter;
import com.dravolin.ibuzz.fragments.LibraryManagementFragment;
import com.dravolin.ibuzz.fragments.ParentsChildrenFragmentGeneric;
import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The parent's library section, from the drawer of the main screen. */
@RunWith(RobolectricTestRunner.class)
public class LibraryTest {

    /**
     * Only resets the session; each test logs in as the user it needs, "rahul" or "anita".
     */
    @Before
    public void setUp() throws Exception {
        Driver.start();
    }

    /**
     * child is the row position in the children list. The click replaces the container, so the
     * method waits until it holds a LibraryManagementFragment before returning it.
     */
    private static LibraryManagementFragment openChild(MainActivity main, int child) {
        Driver.open(main, R.id.nav_library);
        Driver.row(main.findViewById(R.id.childrenRecyclerView), child).performClick();
        Driver.waitFor(() -> main.getSupportFragmentManager().findFragmentById(R.id.container) instanceof LibraryManagementFragment);
        return (LibraryManagementFragment) main.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /**
     * Waits for an adapter that exists and has exactly count items; with count 0 it needs an empty
     * adapter, not a missing one. Fails after Driver's 15 second limit if the count never matches.
     */
    private static RecyclerView.Adapter<?> rows(LibraryManagementFragment library, int count) {
        Driver.waitFor(() -> library.getBinding().recyclerView.getAdapter() != null
                && library.getBinding().recyclerView.getAdapter().getItemCount() == count);
        return library.getBinding().recyclerView.getAdapter();
    }

    @Test
    public void parentReadsAChildsIssuedBooks() {
        MainActivity main = Driver.login("1001", "rahul");
        // Row 1 is rahul's second child, who has one issued book.
        LibraryManagementFragment library = openChild(main, 1);

        rows(library, 1);
        TextView title = Driver.row(library.getBinding().recyclerView, 0).findViewById(R.id.title);
        assertEquals("Green Eggs and Ham", title.getText().toString());
        // The progress dialog shown for the load is closed once the rows are in.
        assertFalse(library.getProgressDialog().isShowing());
    }

    @Test
    public void backFromAChildReturnsToTheListButNotUnderAnotherSection() {
        MainActivity main = Driver.login("1001", "anita");
        // anita's first child: back from the library returns to the children list.
        openChild(main, 0);
        main.onBackPressed();
        Driver.waitFor(() -> main.getSupportFragmentManager().findFragmentById(R.id.container) instanceof ParentsChildrenFragmentGeneric);

        openChild(main, 0);
        // Opening settings from inside a child's library and then pressing back does not restore
        // the children list; settings, with its notifications switch, stays shown.
        Driver.open(main, R.id.nav_settings);
        main.onBackPressed();
        Driver.settle();
        assertNull(main.findViewById(R.id.childrenRecyclerView));
        assertNotNull(main.findViewById(R.id.notifications_switch));
    }

    @Test
    public void tabsLoadTheirListsAndTheLockedTabNeedsTheFeature() throws Exception {
        LibraryManagementFragment library = openChild(Driver.login("1001", "rahul"), 0);
        TabLayout tabs = library.getBinding().tabLayout;
        // rahul's first child gets three tabs. The first lists two books, the second one, and the
        // third uses LockedLibraryManagementAdapter.
        assertEquals(3, tabs.getTabCount());
        rows(library, 2);

        tabs.getTabAt(1).select();
        rows(library, 1);
        tabs.getTabAt(2).select();
        Driver.waitFor(() -> library.getBinding().recyclerView.getAdapter() instanceof LockedLibraryManagementAdapter);
        rows(library, 1);
        // Waits for row 0 to be laid out before its view holder is fetched directly and cast to
        // the locked adapter's type.
        Driver.row(library.getBinding().recyclerView, 0);
        LockedLibraryManagementAdapter.ViewHolder row =
                (LockedLibraryManagementAdapter.ViewHolder) library.getBinding().recyclerView.findViewHolderForAdapterPosition(0);
        assertEquals("Reserved", row.getBinding().mediaState.getText().toString());
        assertEquals("State", row.getBinding().mediaStateLabel.getText().toString());

        // Resets the session so anita can log in within the same test. For her the third, locked
        // tab is absent, leaving two.
        Driver.start();
        assertEquals(2, openChild(Driver.login("1001", "anita"), 0).binding.tabLayout.getTabCount());
    }

    @Test
    public void searchFiltersByAccessionNumberOrTitleAndEmptyRestores() {
        LibraryManagementFragment library = openChild(Driver.login("1001", "rahul"), 0);
        rows(library, 2);
        EditText search = library.getBinding().etSearch;

        // One filter box matches by accession number or by title; a text with no match empties the
        // list, and clearing the text brings back both rows.
        search.setText("acc-1002");
        assertEquals(1, rows(library, 1).getItemCount());
        search.setText("JUNGLE");
        assertEquals(1, rows(library, 1).getItemCount());
        search.setText("nothing like it");
        rows(library, 0);
        search.setText("");
        rows(library, 2);
    }

    @Test
    public void failedRequestLeavesTheScreenAndClosesTheDialog() {
        MainActivity main = Driver.login("1001", "rahul");
        // The fragment is placed directly with child id "s999" instead of through the children
        // list, so its request fails.
        LibraryManagementFragment library = new LibraryManagementFragment();
        Bundle args = new Bundle();
        args.putString("childId", "s999");
        library.setArguments(args);
        main.getSupportFragmentManager().beginTransaction().replace(R.id.container, library).commit();
        // Waits for the dialog to exist, since it is created when the load starts, and then to
        // close. The settle lets any late reply land before checking that no adapter was ever set.
        Driver.waitFor(() -> library.getProgressDialog() != null && !library.getProgressDialog().isShowing());
        Driver.settle();
        assertNull(library.getBinding().recyclerView.getAdapter());
    }

    @Test
    public void aTabThatFailsToLoadDropsTheLastTabsRowsAndSaysSo() {
        LibraryManagementFragment library = openChild(Driver.login("1001", "rahul"), 0);
        rows(library, 2);
        // The expired token makes the next tab's request fail while the first tab's rows are still
        // shown.
        Driver.expireSession();

        library.getBinding().tabLayout.getTabAt(1).select();
        Driver.waitFor(() -> "Something went wrong".equals(ShadowToast.getTextOfLatestToast()));
        // The failed tab clears the adapter rather than leaving the first tab's rows, shows
        // "Something went wrong", and closes the progress dialog.
        assertNull(library.getBinding().recyclerView.getAdapter());
        assertFalse(library.getProgressDialog().isShowing());
    }
}
