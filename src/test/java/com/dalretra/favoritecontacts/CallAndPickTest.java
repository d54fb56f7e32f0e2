/*
 * Robolectric tests for PickTelNumActivity, which sends the user to the contact picker and saves
 * the chosen contact's number under TelNum, and for CallActivity, which turns a slot or TelNum
 * into an ACTION_CALL intent and finishes. Results are read through the shared "MyPref"
 * preferences and the shadow's queue of started activities.
 */
package com.dalretra.favoritecontacts;

import static com.dalretra.favoritecontacts.TestSupport.addContact;
import static com.dalretra.favoritecontacts.TestSupport.picked;
import static com.dalretra.favoritecontacts.TestSupport.prefs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.ContactsContract;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Picking the single favourite number, and the call itself. */
@RunWith(RobolectricTestRunner.class)
public class CallAndPickTest {

    @Test
    public void pickedContactsFirstNumberBecomesTelNum() {
        // The Contacts provider must be registered before a picked URI is read, or the number
        // lookup has no provider to answer it.
        TestSupport.registerContacts();
        Uri contact = addContact("Ann", "5550101");
        PickTelNumActivity activity = Robolectric.setupActivity(PickTelNumActivity.class);
        TestSupport.click(activity, "Pick a contact");
        Intent pick = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        assertEquals(ContactsContract.Contacts.CONTENT_URI, pick.getData());

        // A cancelled pick comes first: nothing is saved and nothing starts, so only the later OK
        // result can write TelNum.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_CANCELED, null);
        assertNull(prefs().getString("TelNum", null));
        assertNull(shadowOf(activity).getNextStartedActivity());

        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, picked(contact));
        assertEquals("5550101", prefs().getString("TelNum", null));
        assertEquals(CallActivity.class, TestSupport.classOf(shadowOf(activity).getNextStartedActivity()));
    }

    /**
     * Builds CallActivity with the given intent, checks it finished itself during setup, and
     * returns the ACTION_CALL intent it started.
     */
    private static Intent dialled(Intent start) {
        CallActivity activity = Robolectric.buildActivity(CallActivity.class, start).setup().get();
        assertTrue(activity.isFinishing());
        Intent call = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        return call;
    }

    @Test
    public void callDialsTheSlotsNumberOrTelNum() {
        // Both keys are set so one start shows which wins: with sButton "2" the call uses N2,
        // without it TelNum.
        prefs().edit().putString("N2", "5550102").putString("TelNum", "5550100").commit();
        Intent start = new Intent(RuntimeEnvironment.getApplication(), CallActivity.class);
        // new Intent(start) copies start, so the sButton extra added here does not reach the next
        // line's start.
        assertEquals("tel:5550102", dialled(new Intent(start).putExtra("sButton", "2")).getDataString());
        assertEquals("tel:5550100", dialled(start).getDataString());
    }
}
