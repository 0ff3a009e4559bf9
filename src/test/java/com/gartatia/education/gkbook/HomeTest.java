/*
 * Drives the home screen Hindi through Robolectric: its thirteen two-cell grids, the toolbar menu,
 * the drawer's info screens, the double-back exit and the rate prompt's launch counting and
 * routing. Each test starts fresh home activities and reads what they started from their shadows
 * rather than running the targets, except where follow starts one.
 */
package com.gartatia.education.gkbook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.widget.GridView;
import android.widget.RatingBar;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.security.Permission;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

public class HomeTest extends AppCase {

    /**
     * Thirteen grids times two cells gives the 26 topic screens the first test expects.
     */
    static final int[] GRIDS = {R.id.gridView0, R.id.gridView1, R.id.gridView2, R.id.gridView3,
            R.id.gridView4, R.id.gridView5, R.id.gridView6, R.id.gridView7, R.id.gridView8,
            R.id.gridView9, R.id.gridView10, R.id.gridView11, R.id.gridView12};

    @Test
    public void everyGridCellOpensItsOwnTopicScreen() {
        Hindi home = start(Hindi.class, new Intent());
        Set<String> opened = new HashSet<String>();
        for (int id : GRIDS) {
            GridView grid = (GridView) home.findViewById(id);
            // Each grid must hold exactly two cells, matching the fixed inner loop below.
            assertEquals(2, grid.getAdapter().getCount());
            for (int position = 0; position < 2; position++) {
                grid.performItemClick(null, position, position);
                String target = shadowOf(home).getNextStartedActivity().getComponent().getClassName();
                assertTrue(target, target.startsWith("com.gartatia.education.gkbook.pageradapterhindi."));
                opened.add(target);
            }
        }
        // Targets go into a set, so 26 proves no two cells share a target class.
        assertEquals(26, opened.size());
        ((GridView) home.findViewById(R.id.gridView1)).performItemClick(null, 0, 0);
        follow(home, com.gartatia.education.gkbook.pageradapterhindi.AncientAdapterHindi.class);
    }

    @Test
    public void toolbarFeedbackMailsSupportAndExitCloses() {
        Hindi home = start(Hindi.class, new Intent());
        Toolbar toolbar = (Toolbar) home.findViewById(R.id.toolbar2);
        assertEquals("GK Book", toolbar.getTitle().toString());
        // performIdentifierAction runs the menu item's handler directly, without drawing the menu.
        toolbar.getMenu().performIdentifierAction(R.id.feedbacks, 0);
        Intent chooser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("support@mail.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        toolbar.getMenu().performIdentifierAction(R.id.action_exit, 0);
        assertTrue(home.isFinishing());
    }

    @Test
    public void drawerOpensTheInfoScreensWithTheirTexts() {
        Hindi home = start(Hindi.class, new Intent());
        NavigationView drawer = (NavigationView) home.findViewById(R.id.navigation_view2);
        Object[][] items = {{R.id.term, TermCondition.class, R.string.term_text},
                {R.id.contactus, Contactus.class, R.string.contact_text},
                {R.id.aboutus, aboutus.class, R.string.about_text}};
        for (Object[] item : items) {
            drawer.getMenu().performIdentifierAction((Integer) item[0], 0);
            @SuppressWarnings("unchecked")
            TextScreen screen = follow(home, (Class<TextScreen>) item[1]);
            assertEquals(home.getString((Integer) item[2]),
                    ((TextView) screen.findViewById(R.id.textBody)).getText().toString());
        }
        // The contact text itself must name the same address that the feedback mail uses.
        assertTrue(home.getString(R.string.contact_text).contains("support@mail.example"));
    }

    @Test
    public void backTwiceWithinThreeSecondsLeaves() {
        Hindi home = start(Hindi.class, new Intent());
        home.onBackPressed();
        assertEquals("Please Press BACK again to Exit", ShadowToast.getTextOfLatestToast());
        // Idling three seconds of looper time lets the first press's window run out.
        shadowOf(Looper.getMainLooper()).idleFor(3, TimeUnit.SECONDS);
        home.onBackPressed();
        assertFalse("a press after 3 s only warns again", home.isFinishing());
        SecurityManager before = System.getSecurityManager();
        // The SecurityManager turns System.exit into an exception so the test survives the exit
        // call; its empty checkPermission allows every other action.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit");
            }
        });
        try {
            // This press follows the re-warning at once, inside the window, so it must leave.
            home.onBackPressed();
            fail("the second press leaves the app");
        } catch (SecurityException expected) {
            assertTrue(home.isFinishing());
            // Leaving must both finish the screen and start the home launcher.
            assertTrue(shadowOf(home).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
        } finally {
            // Restored in finally so later tests run without the exit trap.
            System.setSecurityManager(before);
        }
    }

    @Test
    public void ratePromptShowsOnTheThirdLaunchUntilAnswered() {
        // Preferences persist across activities within a test and Robolectric clears them between
        // tests, so each start counts one launch from zero.
        start(Hindi.class, new Intent());
        start(Hindi.class, new Intent());
        // Two launches count 1 and 2, below LAUNCHES_BEFORE_PROMPT, so no dialog yet.
        assertNull(ShadowDialog.getLatestDialog());
        Hindi third = start(Hindi.class, new Intent());
        AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        // The bar is found by type, since the dialog holds it as its view without an id.
        find(prompt.getWindow().getDecorView(), RatingBar.class).setRating(5);
        prompt.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling lets the button's posted click handling run before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        // Five stars meets HIGH_RATING, so the market url with the package name is expected rather
        // than the mail.
        assertEquals("market://details?id=com.gartatia.education.gkbook",
                shadowOf(third).getNextStartedActivity().getData().toString());
        // Cleared so a null latest dialog proves the fourth launch showed none.
        ShadowDialog.reset();
        start(Hindi.class, new Intent());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void lowRatingMailsTheAddressSet() {
        for (int i = 0; i < 2; i++) {
            start(Hindi.class, new Intent());
        }
        Hindi third = start(Hindi.class, new Intent());
        AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
        // Two stars is below HIGH_RATING, so the mail chooser opens instead of the store.
        find(prompt.getWindow().getDecorView(), RatingBar.class).setRating(2);
        prompt.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent mail = shadowOf(third).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("support@mail.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
    }
}
