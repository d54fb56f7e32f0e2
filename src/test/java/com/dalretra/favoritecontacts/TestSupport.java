/*
 * Helpers shared by the tests: prefs reads the "MyPref" file the app writes, classOf and
 * assertStarted inspect started intents, assertLabel and click work through visible buttons, and
 * registerContacts, addContact and picked build a contact picker result. registerContacts must run
 * before addContact, which inserts through the ContentResolver.
 */
package com.dalretra.favoritecontacts;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.provider.ContactsContract;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.dalretra.favoritecontacts.stubs.ContactsProviderStandIn;

import java.util.ArrayList;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Helpers shared by the tests. */
final class TestSupport {
    private TestSupport() {
    }

    static SharedPreferences prefs() {
        // Mode 0 is Context.MODE_PRIVATE.
        return RuntimeEnvironment.getApplication().getSharedPreferences("MyPref", 0);
    }

    static Class<?> classOf(Intent intent) {
        try {
            // Loads the class named by the intent's explicit component; a class that does not load
            // becomes an assertion failure, so the test fails instead of erroring.
            return Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The activity last started by {@code from}, with the slot it was handed in "sButton". */
    static void assertStarted(Activity from, Class<?> expected, String sButton) {
        // Each call removes the intent it reads, so two calls in a row check two different starts;
        // passing null for sButton expects no extra.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected, classOf(intent));
        assertEquals(sButton, intent.getStringExtra("sButton"));
    }

    static void assertLabel(Button button, String text, float sp) {
        assertEquals(text, button.getText().toString());
        // The expected size in sp is converted with the display metrics, so 30 sp at a scale of 1
        // is 30 px; the 0.01 tolerance absorbs float rounding.
        assertEquals(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp,
                button.getResources().getDisplayMetrics()), button.getTextSize(), 0.01f);
    }

    /** Taps the button that shows {@code text}, as a person would. */
    static void click(Activity activity, String text) {
        ArrayList<View> found = new ArrayList<>();
        // findViewsWithText matches substrings without regard to case, so the loop keeps only a
        // Button whose text equals text exactly.
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        for (View view : found) {
            if (view instanceof Button && ((TextView) view).getText().toString().equals(text)) {
                view.performClick();
                return;
            }
        }
        throw new AssertionError("No button " + text);
    }

    /** Registers the stand-in Contacts provider, as the phone has one. */
    static void registerContacts() {
        Robolectric.setupContentProvider(ContactsProviderStandIn.class, ContactsContract.AUTHORITY);
    }

    /** Adds a contact, with a phone number unless {@code number} is null; returns the picker's URI. */
    static Uri addContact(String name, String number) {
        ContentValues contact = new ContentValues();
        contact.put(ContactsContract.Contacts.DISPLAY_NAME, name);
        // The new contact's URI ends in its id, which links the phone row to it and is what the
        // picker hands back.
        Uri uri = RuntimeEnvironment.getApplication().getContentResolver()
                .insert(ContactsContract.Contacts.CONTENT_URI, contact);
        if (number != null) {
            ContentValues phone = new ContentValues();
            phone.put(ContactsContract.CommonDataKinds.Phone.CONTACT_ID, uri.getLastPathSegment());
            phone.put(ContactsContract.CommonDataKinds.Phone.NUMBER, number);
            RuntimeEnvironment.getApplication().getContentResolver()
                    .insert(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, phone);
        }
        return uri;
    }

    /** What the phone's contact picker hands back. */
    static Intent picked(Uri contact) {
        return new Intent().setData(contact);
    }
}
