/*
 * Robolectric tests for FirstActivity's bottom navigation and its Home, Modify and Erase tabs.
 * open builds the activity, switches tab and drains the main looper so the fragment change
 * completes; shown reaches the visible tab fragment; pick taps a slot, checks the picker intent
 * and feeds a result back. Slot state lives in the "MyPref" keys Cn for the name and Nn for the
 * number, n being the slot from 1 to 6.
 */
package com.dalretra.favoritecontacts;

import static com.dalretra.favoritecontacts.TestSupport.addContact;
import static com.dalretra.favoritecontacts.TestSupport.assertLabel;
import static com.dalretra.favoritecontacts.TestSupport.assertStarted;
import static com.dalretra.favoritecontacts.TestSupport.picked;
import static com.dalretra.favoritecontacts.TestSupport.prefs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.provider.ContactsContract;
import android.widget.Button;

import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** FirstActivity and its Home, Modify and Erase tabs. */
@RunWith(RobolectricTestRunner.class)
public class FavouritesTest {

    /**
     * Selecting a tab only posts the fragment change; without idling the main looper the tab's
     * buttons would not yet exist when the test looks them up.
     */
    private FirstActivity open(int tab) {
        FirstActivity activity = Robolectric.setupActivity(FirstActivity.class);
        ((BottomNavigationView) activity.findViewById(R.id.nav_view)).setSelectedItemId(tab);
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * The tabs live in the nav host fragment's child fragment manager, so the activity's own
     * manager cannot name the visible tab.
     */
    private static Fragment shown(FirstActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_activity_main)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private static Button slot(Activity activity, int id) {
        return activity.findViewById(id);
    }

    /** Taps the slot, checks that the contact picker opens, and hands {@code result} back. */
    private static void pick(Activity activity, int id, int resultCode, Intent result) {
        slot(activity, id).performClick();
        Intent pick = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        assertEquals(ContactsContract.Contacts.CONTENT_URI, pick.getData());
        // The result reaches the activity here, and the idle lets work it posts to the main looper
        // run before the test asserts.
        shadowOf(activity).receiveResult(pick, resultCode, result);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void bottomNavigationShowsEachTab() {
        FirstActivity activity = open(R.id.navigation_home);
        BottomNavigationView nav = activity.findViewById(R.id.nav_view);
        assertEquals(3, nav.getMenu().size());
        assertTrue(shown(activity) instanceof HomeFragment);
        assertEquals("Home", activity.getSupportActionBar().getTitle().toString());

        nav.setSelectedItemId(R.id.navigation_modify);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown(activity) instanceof ModifyFragment);
        assertEquals("Modify", activity.getSupportActionBar().getTitle().toString());

        nav.setSelectedItemId(R.id.navigation_erase);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown(activity) instanceof EraseFragment);
        assertEquals("Erase", activity.getSupportActionBar().getTitle().toString());
    }

    @Test
    public void homeCallsFilledSlotsAndFillsEmptyOnes() {
        TestSupport.registerContacts();
        // Slot 1 is full, slot 2 has no key and slot 3 holds "0"; the test expects both of the
        // last two to count as empty, since tapping them opens the picker.
        prefs().edit().putString("C1", "Ann").putString("N1", "5550101").putString("C3", "0").commit();
        FirstActivity activity = open(R.id.navigation_home);
        // Home tab labels are expected at 30 sp; assertLabel converts that to pixels.
        assertLabel(slot(activity, R.id.button1), "Ann", 30);
        slot(activity, R.id.button1).performClick();
        assertStarted(activity, CallActivity.class, "1");

        pick(activity, R.id.button2, Activity.RESULT_CANCELED, null);
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertNull(prefs().getString("C2", null));

        // A contact with no phone number is picked, and neither C2 nor N2 is written.
        pick(activity, R.id.button2, Activity.RESULT_OK, picked(addContact("Nobody", null)));
        assertNull(prefs().getString("C2", null));
        assertNull(prefs().getString("N2", null));

        pick(activity, R.id.button3, Activity.RESULT_OK, picked(addContact("Bob", "5550103")));
        assertEquals("Bob", prefs().getString("C3", null));
        assertEquals("5550103", prefs().getString("N3", null));
        // Filling a slot starts CallActivity for that slot straight away.
        assertStarted(activity, CallActivity.class, "3");
        // The slot just filled shows its name and calls at once.
        assertLabel(slot(activity, R.id.button3), "Bob", 30);
        slot(activity, R.id.button3).performClick();
        assertStarted(activity, CallActivity.class, "3");
    }

    @Test
    public void homeSlotsKeepTheTappedSlotWhenRecreatedDuringThePick() {
        TestSupport.registerContacts();
        // Call2 starts the pick for slot 2 and the activity is recreated before the answer
        // arrives; delivering the result by its request code to the new instance must still fill
        // slot 2, so the tapped slot has to survive recreation.
        ActivityController<FirstActivity_Ex> controller = Robolectric.buildActivity(FirstActivity_Ex.class).setup();
        controller.get().Call2(null);
        int requestCode = shadowOf(controller.get()).getNextStartedActivityForResult().requestCode;
        controller.recreate();
        shadowOf(controller.get()).internalCallDispatchActivityResult(null, requestCode, Activity.RESULT_OK,
                picked(addContact("Cy", "5550102")));
        assertEquals("Cy", prefs().getString("C2", null));
        assertEquals("5550102", prefs().getString("N2", null));
    }

    @Test
    public void modifyPicksAContactForAnySlot() {
        TestSupport.registerContacts();
        // Slot 4 is already full; on the Modify tab a fresh pick is expected to overwrite it.
        prefs().edit().putString("C4", "Old").putString("N4", "5550000").commit();
        FirstActivity activity = open(R.id.navigation_modify);
        pick(activity, R.id.button4, Activity.RESULT_OK, picked(addContact("Dee", "5550104")));
        assertEquals("Dee", prefs().getString("C4", null));
        assertEquals("5550104", prefs().getString("N4", null));
        assertStarted(activity, CallActivity.class, "4");
    }

    @Test
    public void eraseTabOpensEraseLinkForTheSlot() {
        prefs().edit().putString("C5", "Eve").commit();
        FirstActivity activity = open(R.id.navigation_erase);
        // The Erase tab shows labels at 20 sp, unlike Home's 30.
        assertLabel(slot(activity, R.id.button5), "Eve", 20);
        slot(activity, R.id.button5).performClick();
        assertStarted(activity, EraseLinkActivity.class, "5");
    }
}
