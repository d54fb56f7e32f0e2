/*
 * Robolectric tests for the activities that edit slots by hand: CreateLinkActivity saves a typed
 * name and number, EraseLinkActivity blanks one slot, EraseActivity and EraseDoActivity blank all
 * six, BadSaveLinkActivity explains a failed save, and ModifyActivity opens CreateLinkActivity for
 * a slot. start builds any of them with one string extra, which is how the slot or message is
 * handed over.
 */
package com.dalretra.favoritecontacts;

import static com.dalretra.favoritecontacts.TestSupport.assertLabel;
import static com.dalretra.favoritecontacts.TestSupport.assertStarted;
import static com.dalretra.favoritecontacts.TestSupport.click;
import static com.dalretra.favoritecontacts.TestSupport.prefs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The screens that edit and erase slots, and the bad-entry message. */
@RunWith(RobolectricTestRunner.class)
public class SlotScreensTest {

    /**
     * Runs setup so the lifecycle reaches resumed and the layout exists before the test types or
     * clicks.
     */
    private static <T extends Activity> T start(Class<T> type, String extra, String value) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type).putExtra(extra, value);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void eraseLinkClearsTheSlot() {
        // C1 is set so the test can show that erasing slot 4 leaves other slots alone.
        prefs().edit().putString("C4", "Dee").putString("N4", "5550104").putString("C1", "Ann").commit();
        EraseLinkActivity activity = start(EraseLinkActivity.class, "sButton", "4");
        click(activity, "Save");
        // Erasing writes the string "0" rather than removing the key, the value the Home tab
        // treats as empty.
        assertEquals("0", prefs().getString("C4", null));
        assertEquals("0", prefs().getString("N4", null));
        assertEquals("Ann", prefs().getString("C1", null));
        assertStarted(activity, MainActivity.class, null);
    }

    /**
     * Fills both fields before Save and returns the activity so the caller can check what it
     * started.
     */
    private static CreateLinkActivity typeAndSave(String slot, String name, String number) {
        CreateLinkActivity activity = start(CreateLinkActivity.class, "sButton", slot);
        ((EditText) activity.findViewById(R.id.EditName)).setText(name);
        ((EditText) activity.findViewById(R.id.EditLink)).setText(number);
        click(activity, "Save");
        return activity;
    }

    @Test
    public void createLinkSavesTheTypedNameAndNumber() {
        assertStarted(typeAndSave("5", "Eve", "5550105"), MainActivity.class, null);
        assertEquals("Eve", prefs().getString("C5", null));
        assertEquals("5550105", prefs().getString("N5", null));

        // Empty fields are not saved.
        assertStarted(typeAndSave("6", "", ""), MainActivity.class, null);
        assertNull(prefs().getString("C6", null));
        assertNull(prefs().getString("N6", null));
    }

    @Test
    public void badSaveShowsWhatIsMissingAndGoesHome() {
        BadSaveLinkActivity name = start(BadSaveLinkActivity.class, "sMessage", "Name Null");
        // The sMessage extra picks the text: "Name Null" shows InsertName and "Link Null" shows
        // InsertLink.
        assertEquals(name.getString(R.string.InsertName), ((TextView) name.findViewById(R.id.Message)).getText().toString());
        BadSaveLinkActivity link = start(BadSaveLinkActivity.class, "sMessage", "Link Null");
        assertEquals(link.getString(R.string.InsertLink), ((TextView) link.findViewById(R.id.Message)).getText().toString());
        click(link, link.getString(R.string.Home));
        assertStarted(link, MainActivity.class, null);
    }

    @Test
    public void eraseAllSetsEveryKeyToZero() {
        EraseActivity erase = Robolectric.setupActivity(EraseActivity.class);
        // The Erase screen's buttons only navigate: Erase opens EraseDoActivity and Home returns
        // to FirstActivity, neither with an sButton extra.
        click(erase, erase.getString(R.string.Erase));
        assertStarted(erase, EraseDoActivity.class, null);
        click(erase, erase.getString(R.string.Home));
        assertStarted(erase, FirstActivity.class, null);

        prefs().edit().putString("C2", "Bob").putString("N6", "5550106").commit();
        // Starting EraseDoActivity is enough: during setup it sets all twelve keys to "0",
        // including ones never set, and returns to FirstActivity.
        EraseDoActivity activity = Robolectric.setupActivity(EraseDoActivity.class);
        for (int slot = 1; slot <= 6; slot++) {
            assertEquals("0", prefs().getString("C" + slot, null));
            assertEquals("0", prefs().getString("N" + slot, null));
        }
        assertStarted(activity, FirstActivity.class, null);
    }

    @Test
    public void modifyActivityOpensCreateLinkForTheSlot() {
        prefs().edit().putString("C6", "Fay").commit();
        ModifyActivity activity = Robolectric.setupActivity(ModifyActivity.class);
        Button six = activity.findViewById(R.id.button6);
        assertLabel(six, "Fay", 20);
        six.performClick();
        assertStarted(activity, CreateLinkActivity.class, "6");
    }
}
