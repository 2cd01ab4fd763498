/*
 * Runs the app by hand inside one Robolectric test. It launches LoginActivity, then reads commands
 * from standard input in a loop. Each command acts on the top activity; the loop then settles,
 * follows any activities started or finished, and prints a text picture of the screen. A list of
 * activities serves as the back stack: top() is its last entry, and every lookup, command and
 * print goes through it. find matches a view by its id name first and by its shown text second,
 * searching visible dialogs before the activity window.
 */
package com.dravolin.ibuzz;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dravolin.ibuzz.activities.LoginActivity;
import com.dravolin.ibuzz.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The app's start (see the README): the launcher activity under Robolectric, with the stub backend
 * running. It prints what the screen shows and takes commands from standard input.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    /**
     * Printed once at start and again for any unknown command word.
     */
    private static final String HELP = "commands: type <id> <text> | click <id or text> | tap <list id> <row>"
            + " | pick <spinner id> <row> | menu <drawer item id> | back | quit";
    /**
     * Activities in start order; follow never removes the last one left, so top() always has an
     * activity.
     */
    private final List<Activity> stack = new ArrayList<>();
    /**
     * How many toasts have been printed so far, so print reports a toast only when a newer one
     * exists.
     */
    private int toasts;

    @Test
    public void run() throws Exception {
        Driver.start();
        stack.add(Robolectric.buildActivity(LoginActivity.class).setup().get());
        System.out.println(HELP);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        // The first pass runs with an empty line, which is a no-op command, so the launch screen
        // is printed before any input is read.
        String line = "";
        long waited = System.currentTimeMillis();
        do {
            try {
                // The app's clock follows the time spent waiting for the command.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(System.currentTimeMillis() - waited));
                // Splitting into at most three parts keeps any text after the id whole, spaces
                // included; e.g. "type note hello there" gives type, note and "hello there".
                command(line.trim().split("\\s+", 3));
                Driver.settle();
                follow();
            } catch (RuntimeException | AssertionError e) {
                System.out.println("! " + e);
            }
            print();
            System.out.println(">");
            waited = System.currentTimeMillis();
        } while ((line = in.readLine()) != null && !line.trim().equals("quit"));
    }

    private Activity top() {
        return stack.get(stack.size() - 1);
    }

    private void command(String[] words) {
        // A blank line trims to "", which splits to a single empty word and matches the "" case.
        switch (words[0]) {
            case "type":
                EditText edit = (EditText) find(words[1]);
                // The field becomes the activity's current focus before its text is set, as it
                // would when typed into.
                shadowOf(top()).setCurrentFocus(edit);
                // type with an id and no text clears the field.
                edit.setText(words.length > 2 ? words[2] : "");
                break;
            case "click":
                // The second and third words are joined again so a label with spaces can be
                // clicked, e.g. "click Sign in"; runs of spaces inside the label collapse to one.
                String name = words.length > 2 ? words[1] + " " + words[2] : words[1];
                View view = find(name);
                // A disabled view is reported and not clicked.
                if (!view.isEnabled()) {
                    System.out.println("! " + name + " is disabled");
                    break;
                }
                // A row of an AdapterView is clicked through the list's performItemClick, so the
                // list's item click listener runs with the row's position and id.
                if (view.getParent() instanceof AdapterView) {
                    AdapterView<?> list = (AdapterView<?>) view.getParent();
                    int row = list.getPositionForView(view);
                    list.performItemClick(view, row, list.getItemIdAtPosition(row));
                } else {
                    while (!view.isClickable() && view.getParent() instanceof View) view = (View) view.getParent();
                    view.performClick();
                }
                break;
            case "tap":
                // The row index is a 0-based adapter position; findViewByPosition gives null for a
                // row that is not laid out.
                Driver.tap(((RecyclerView) find(words[1])).getLayoutManager().findViewByPosition(Integer.parseInt(words[2])));
                break;
            case "pick":
                ((Spinner) find(words[1])).setSelection(Integer.parseInt(words[2]));
                break;
            case "menu":
                MainActivity main = (MainActivity) top();
                // Calls the drawer's handler directly with the menu item found by id name; if the
                // top activity is not a MainActivity, the cast fails and the error is printed.
                main.onNavigationItemSelected(main.navigationView.getMenu().findItem(id(words[1])));
                break;
            case "back":
                // A shown dialog is closed first; only with none does the top activity get back
                // handling.
                if (Driver.shownDialog() != null) Driver.shownDialog().dismiss();
                else top().onBackPressed();
                break;
            case "":
                break;
            default:
                System.out.println(HELP);
        }
    }

    /** Shows the activities that the top one started, and drops the finished ones. */
    private void follow() throws ClassNotFoundException {
        // Repeats until a pass changes nothing, because a new activity can start another or finish
        // during setup; each pass takes at most one started intent from the current top.
        for (boolean changed = true; changed; ) {
            changed = false;
            Intent intent = shadowOf(top()).getNextStartedActivity();
            if (intent != null) {
                // The activity is built with the same intent so its extras reach it, and setup
                // takes it through its start-up steps before it is pushed.
                Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
                stack.add(Robolectric.buildActivity(cls, intent).setup().get());
                changed = true;
            }
            for (Activity activity : new ArrayList<>(stack)) {
                // The size check keeps the last remaining activity even while it finishes, so the
                // screen can still be printed.
                if (activity.isFinishing() && stack.size() > 1) {
                    stack.remove(activity);
                    changed = true;
                }
            }
            Driver.settle();
        }
    }

    /**
     * getIdentifier returns 0 when no id resource has that name, and that case becomes a readable
     * error.
     */
    private int id(String name) {
        int id = top().getResources().getIdentifier(name, "id", top().getPackageName());
        if (id == 0) throw new IllegalArgumentException("no id " + name);
        return id;
    }

    /**
     * Dialogs still showing are inserted at the front, which reverses their order, so the last one
     * in getShownDialogs comes first; the contains check skips a window already added, and the
     * activity window always comes last.
     */
    private List<View> roots() {
        List<View> roots = new ArrayList<>();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            View decor = dialog.getWindow().getDecorView();
            if (dialog.isShowing() && !roots.contains(decor)) roots.add(0, decor);
        }
        roots.add(top().getWindow().getDecorView());
        return roots;
    }

    /** The view with that id, else the one showing that text; dialogs first. */
    private View find(String name) {
        // The id pass covers every root before the text pass starts, so an id match in the
        // activity wins over a text match in a dialog.
        for (boolean byId : new boolean[]{true, false}) {
            for (View root : roots()) {
                View found = find(root, name, byId);
                if (found != null) return found;
            }
        }
        throw new IllegalArgumentException("nothing called " + name + " on the screen");
    }

    /**
     * Depth-first search that skips hidden views together with their subtrees; a text match
     * compares the whole text and ignores case.
     */
    private View find(View view, String name, boolean byId) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (byId ? name.equals(idName(view))
                : view instanceof TextView && name.equalsIgnoreCase(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), name, byId);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Views with no positive id, or an id without an entry name, give "", so they never match by
     * id and print without a label.
     */
    private static String idName(View view) {
        try {
            return view.getId() <= 0 ? "" : view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return "";
        }
    }

    /**
     * Prints the top activity's class and title, then the drawer items as id=title when the top is
     * the main screen, then every root, then any new toast.
     */
    private void print() {
        System.out.println("==== " + top().getClass().getSimpleName() + ": " + top().getTitle());
        if (top() instanceof MainActivity) {
            StringBuilder drawer = new StringBuilder("  drawer (menu <id>):");
            android.view.Menu menu = ((MainActivity) top()).navigationView.getMenu();
            for (int i = 0; i < menu.size(); i++) {
                drawer.append(" ").append(top().getResources().getResourceEntryName(menu.getItem(i).getItemId()))
                        .append("=").append(menu.getItem(i).getTitle());
            }
            System.out.println(drawer);
        }
        List<View> roots = roots();
        // Walks the roots backwards, so the activity window prints first and each dialog follows
        // under a separator.
        for (int i = roots.size() - 1; i >= 0; i--) {
            if (i < roots.size() - 1) System.out.println("---- dialog");
            print(roots.get(i), "  ");
        }
        // The shown-toast count only grows, so a higher count means at least one toast not yet
        // printed, and only the latest one's text is shown.
        if (ShadowToast.shownToastCount() > toasts) {
            toasts = ShadowToast.shownToastCount();
            System.out.println("---- toast: " + ShadowToast.getTextOfLatestToast());
        }
    }

    private void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) return;
        String id = idName(view);
        String label = id.isEmpty() ? "" : "[" + id + "] ";
        // The checks run from the most specific type down: EditText extends TextView and
        // CompoundButton extends Button, so reordering would print them as plain text or as
        // buttons.
        if (view instanceof EditText) {
            EditText edit = (EditText) view;
            // An empty field shows its hint in parentheses.
            System.out.println(indent + label + "input: " + edit.getText() + (edit.length() == 0 && edit.getHint() != null ? "(" + edit.getHint() + ")" : ""));
        } else if (view instanceof CompoundButton) {
            CompoundButton box = (CompoundButton) view;
            System.out.println(indent + label + (box.isChecked() ? "[x] " : "[ ] ") + box.getText());
        } else if (view instanceof Button) {
            System.out.println(indent + label + "button: " + ((Button) view).getText() + (view.isEnabled() ? "" : " (disabled)"));
        } else if (view instanceof TextView) {
            // Text views with no text are skipped to keep the output short.
            if (((TextView) view).length() > 0) System.out.println(indent + label + ((TextView) view).getText());
        } else if (view instanceof Spinner) {
            System.out.println(indent + label + "choice: " + ((Spinner) view).getSelectedItem());
        } else if (view instanceof WebView) {
            System.out.println(indent + label + "web page: " + shadowOf((WebView) view).getLastLoadedUrl());
        } else if (view instanceof ImageView && !id.isEmpty()) {
            System.out.println(indent + label + "image");
        } else if (view instanceof RecyclerView) {
            RecyclerView.Adapter<?> adapter = ((RecyclerView) view).getAdapter();
            System.out.println(indent + label + "list of " + (adapter == null ? 0 : adapter.getItemCount()) + ":");
        }
        // A spinner's children are not printed because its choice line already shows the
        // selection; each RecyclerView child gets "#" and its index among the laid-out children.
        if (view instanceof ViewGroup && !(view instanceof Spinner)) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), view instanceof RecyclerView ? indent + "  #" + i + " " : indent);
            }
        }
    }
}
