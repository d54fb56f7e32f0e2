/*
 * Keeps six favourite-contact slots, labelling buttons button1 to button6 with the names stored
 * under C1 to C6 in the "MyPref" shared preferences. Tapping a slot whose name is absent or "0"
 * opens the system contact picker. Tapping a filled slot opens CallActivity with the slot number.
 * The chosen slot travels through sButton, which each CallN handler sets before launching the
 * picker. onActivityResult then reads it to decide which Nn/Cn key pair receives the picked
 * contact's first phone number and name, and starts MainActivity afterwards.
 */
package com.dalretra.favoritecontacts;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Objects;

public class FirstActivity_Ex extends AppCompatActivity {

    /**
     * Request code that ties the picker launched from each CallN handler to the branch taken in
     * onActivityResult.
     */
    private static final int CONTACT_PICKER_RESULT = 1001;
    /**
     * Same preferences file name MainActivity opens, so the slot keys here and its TelNum key
     * share one store.
     */
    private static final String MY_PREFERENCES = "MyPref";
    /**
     * Keys C1 to C6 hold each slot's display name; a missing key or the value "0" marks the slot
     * as empty throughout this class.
     */
    private static final String C1 = "C1";
    private static final String C2 = "C2";
    private static final String C3 = "C3";
    private static final String C4 = "C4";
    private static final String C5 = "C5";
    private static final String C6 = "C6";

    /**
     * Names read once in onCreate; onActivityResult writes preferences but does not update these
     * fields, so the labels and the empty/filled test change only when onCreate runs again.
     */
    String sC1, sC2, sC3, sC4, sC5, sC6;

    /**
     * Keys N1 to N6 hold each slot's phone number; this class only writes them, in
     * onActivityResult.
     */
    private static final String N1 = "N1";
    private static final String N2 = "N2";
    private static final String N3 = "N3";
    private static final String N4 = "N4";
    private static final String N5 = "N5";
    private static final String N6 = "N6";

    /**
     * Slot tapped last, "1" to "6". onActivityResult uses it to choose the Cn/Nn keys, so it must
     * be set before the picker starts; it is kept in the instance state for when the activity is
     * created again meanwhile.
     */
    String sButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_first);
        // Restoring the slot lets a picker result that arrives after the activity was recreated
        // still reach the right key pair.
        if (savedInstanceState != null) sButton = savedInstanceState.getString("sButton");

        // getString with a null default returns null for slots never filled, which the checks
        // below treat like "0".
        SharedPreferences sharedpreferences = getSharedPreferences(MY_PREFERENCES, Context.MODE_PRIVATE);
        sC1 = sharedpreferences.getString(C1,null);
        sC2 = sharedpreferences.getString(C2,null);
        sC3 = sharedpreferences.getString(C3,null);
        sC4 = sharedpreferences.getString(C4,null);
        sC5 = sharedpreferences.getString(C5,null);
        sC6 = sharedpreferences.getString(C6,null);

        // Only filled slots are relabelled; setTextSize(float) takes scaled pixels, so 30 enlarges
        // the name, while empty slots keep the layout's own text.
        if(sC1 != null && !Objects.equals(sC1, "0")) {
            Button b = findViewById(R.id.button1);
            b.setText(sC1);
            b.setTextSize(30);
        }
        if(sC2 != null && !Objects.equals(sC2, "0")) {
            Button b = findViewById(R.id.button2);
            b.setText(sC2);
            b.setTextSize(30);
        }
        if(sC3 != null && !Objects.equals(sC3, "0")) {
            Button b = findViewById(R.id.button3);
            b.setText(sC3);
            b.setTextSize(30);
        }
        if(sC4 != null && !Objects.equals(sC4, "0")) {
            Button b = findViewById(R.id.button4);
            b.setText(sC4);
            b.setTextSize(30);
        }
        if(sC5 != null && !Objects.equals(sC5, "0")) {
            Button b = findViewById(R.id.button5);
            b.setText(sC5);
            b.setTextSize(30);
        }
        if(sC6 != null && !Objects.equals(sC6, "0")) {
            Button b = findViewById(R.id.button6);
            b.setText(sC6);
            b.setTextSize(30);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Pairs with the restore in onCreate so sButton survives recreation while the picker is in
        // front.
        outState.putString("sButton", sButton);
    }

    /**
     * Call1 to Call6 differ only in the slot string they set and the name field they test. For
     * example, with sC1 null, Call1 sets sButton to "1" and launches the picker; with sC1 set, it
     * opens CallActivity instead.
     */
    public void Call1(View view) {
        sButton = "1";
        if(sC1 == null || Objects.equals(sC1, "0")) {
            // ACTION_PICK on the contacts table returns the chosen contact's URI as the result
            // data.
            Intent intent = new Intent(Intent.ACTION_PICK,
                    ContactsContract.Contacts.CONTENT_URI);
            // setFlags replaces every flag on the intent with this single one.
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivityForResult(intent, CONTACT_PICKER_RESULT);
        }
        else {
            // Only the slot number is passed; no name or number goes in the extras.
            Intent intent = new Intent(FirstActivity_Ex.this, CallActivity.class);
            intent.putExtra("sButton", sButton);
            startActivity(intent);
        }
    }

    public void Call2(View view) {
        sButton = "2";
        if(sC2 == null || Objects.equals(sC2, "0")) {
            Intent intent = new Intent(Intent.ACTION_PICK,
                    ContactsContract.Contacts.CONTENT_URI);
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivityForResult(intent, CONTACT_PICKER_RESULT);
        }
        else {
            Intent intent = new Intent(FirstActivity_Ex.this, CallActivity.class);
            intent.putExtra("sButton", sButton);
            startActivity(intent);
        }
    }

    public void Call3(View view) {
        sButton = "3";
        if(sC3 == null || Objects.equals(sC3, "0")) {
            Intent intent = new Intent(Intent.ACTION_PICK,
                    ContactsContract.Contacts.CONTENT_URI);
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivityForResult(intent, CONTACT_PICKER_RESULT);
        }
        else {
            Intent intent = new Intent(FirstActivity_Ex.this, CallActivity.class);
            intent.putExtra("sButton", sButton);
            startActivity(intent);
        }
    }

    public void Call4(View view) {
        sButton = "4";
        if(sC4 == null || Objects.equals(sC4, "0")) {
            Intent intent = new Intent(Intent.ACTION_PICK,
                    ContactsContract.Contacts.CONTENT_URI);
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivityForResult(intent, CONTACT_PICKER_RESULT);
        }
        else {
            Intent intent = new Intent(FirstActivity_Ex.this, CallActivity.class);
            intent.putExtra("sButton", sButton);
            startActivity(intent);
        }
    }

    public void Call5(View view) {
        sButton = "5";
        if(sC5 == null || Objects.equals(sC5, "0")) {
            Intent intent = new Intent(Intent.ACTION_PICK,
                    ContactsContract.Contacts.CONTENT_URI);
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivityForResult(intent, CONTACT_PICKER_RESULT);
        }
        else {
            Intent intent = new Intent(FirstActivity_Ex.this, CallActivity.class);
            intent.putExtra("sButton", sButton);
            startActivity(intent);
        }
    }

    public void Call6(View view) {
        sButton = "6";
        if(sC6 == null || Objects.equals(sC6, "0")) {
            Intent intent = new Intent(Intent.ACTION_PICK,
                    ContactsContract.Contacts.CONTENT_URI);
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivityForResult(intent, CONTACT_PICKER_RESULT);
        }
        else {
            Intent intent = new Intent(FirstActivity_Ex.this, CallActivity.class);
            intent.putExtra("sButton", sButton);
            startActivity(intent);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled pick or another request code does nothing here: no preference is written and
        // no activity is started.
        if (requestCode == CONTACT_PICKER_RESULT) {
            if (resultCode == RESULT_OK) {
                String phoneNUmber = null, phoneName = null;
                // URI of the single contact row the user chose.
                Uri contactURI = data.getData();
                // A null projection returns all columns of that contact row.
                Cursor cursor = getContentResolver().query(contactURI, null, null, null, null);
                if (cursor.moveToFirst()) {
                    // The contact _ID is the key used below to find the contact's rows in the
                    // phone table.
                    String id = cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.Contacts._ID));
                    String hasPhone = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER));
                    // HAS_PHONE_NUMBER is "1" when the contact has at least one number. A contact
                    // without one stores nothing, yet still leads to MainActivity below.
                    if (hasPhone.equalsIgnoreCase("1")) {
                        // Selects every phone row of the contact by concatenating the ID into the
                        // selection. Only the first row is read, so for a contact with several
                        // numbers the one stored depends on the row order.
                        Cursor phones = getContentResolver().query(
                                ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                                ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = " + id, null, null);
                        phones.moveToFirst();
                        // "data1" is the column behind Phone.NUMBER, and "display_name" holds the
                        // contact's display name.
                        phoneNUmber = phones.getString(phones.getColumnIndex("data1"));
                        phoneName = phones.getString(phones.getColumnIndex("display_name"));
                        phones.close();
                        Log.i("phoneNUmber","The phone number is " + phoneNUmber);

                        SharedPreferences.Editor editor = getSharedPreferences(MY_PREFERENCES, Context.MODE_PRIVATE).edit();
                        // sButton = "1....6"
                        switch (sButton) {
                            case "1":
                                editor.putString(N1, phoneNUmber);
                                editor.putString(C1, phoneName);
                                break;
                            case "2":
                                editor.putString(N2, phoneNUmber);
                                editor.putString(C2, phoneName);
                                break;
                            case "3":
                                editor.putString(N3, phoneNUmber);
                                editor.putString(C3, phoneName);
                                break;
                            case "4":
                                editor.putString(N4, phoneNUmber);
                                editor.putString(C4, phoneName);
                                break;
                            case "5":
                                editor.putString(N5, phoneNUmber);
                                editor.putString(C5, phoneName);
                                break;
                            case "6":
                                editor.putString(N6, phoneNUmber);
                                editor.putString(C6, phoneName);
                                break;
                        }
                        // apply updates the in-memory preferences at once and writes to disk in
                        // the background, so activities started next already read the new values.
                        editor.apply();
                    }
                }
                cursor.close();
                super.onActivityResult(requestCode, resultCode, data);
                // Runs after every successful pick, whether or not a number was stored. This
                // activity is not finished, so it stays on the back stack beneath the new
                // MainActivity.
                Intent intent = new Intent(FirstActivity_Ex.this, MainActivity.class);
                startActivity(intent);
            }
        }
    }

}
