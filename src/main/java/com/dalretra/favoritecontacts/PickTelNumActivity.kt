/*
 * Lets the user pick a contact, saves that contact's first phone number in private shared
 * preferences, then opens CallActivity. doLaunchContactPicker starts the system picker with
 * request code 1001. onActivityResult handles only that code with RESULT_OK: it reads the picked
 * contact, then its phone rows, and stores the number under "TelNum" in "MyPref".
 */
package com.dalretra.favoritecontacts

import android.app.Activity
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.provider.ContactsContract
import android.util.Log
import android.view.View

class PickTelNumActivity : Activity() {
    private var cursor: Cursor? = null
    private var email: String? = null

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_picktelnum)
    }

    /**
     * The view argument is never read. The picker's answer comes back to onActivityResult, matched
     * by CONTACT_PICKER_RESULT.
     */
    fun doLaunchContactPicker(view: View?) {
        val contactPickerIntent = Intent(
            Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI
        )
        contactPickerIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivityForResult(
            contactPickerIntent,
            CONTACT_PICKER_RESULT
        );
    }

    /**
     * Cancelled picks and other request codes fall through with no action.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == CONTACT_PICKER_RESULT) {
            if (resultCode == RESULT_OK) {
                val contactData: Uri? = data?.data
                val cr: ContentResolver = contentResolver
                val contactCursor: Cursor = cr.query(
                    contactData!!,
                    null,
                    null,
                    null,
                    null
                )!!
                if (contactCursor.moveToFirst()) {
                    // _ID is looked up strictly and throws if the column is absent, while
                    // HAS_PHONE_NUMBER uses the lenient getColumnIndex.
                    val id: String? = contactCursor.getString(contactCursor.getColumnIndexOrThrow(ContactsContract.Contacts._ID))
                    val hasPhone: String? = contactCursor.getString(contactCursor.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER))
                    // HAS_PHONE_NUMBER is "1" when the contact has at least one number. A null
                    // value makes this check false, so nothing is saved.
                    if (hasPhone.equals("1", ignoreCase = true)) {
                        val phones: Cursor = contentResolver.query(
                            ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                            ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = " + id,
                            null, null)!!
                        // Only the first phone row is used when the contact has several.
                        phones.moveToFirst()
                        // For phone rows, "data1" is the column holding the number.
                        val cNumber: String? = phones.getString(phones.getColumnIndex("data1"))
                        phones.close()
                        Log.i("phoneNUmber", "The phone number is " + cNumber)
                        val sharedPreferences: SharedPreferences = getSharedPreferences(MY_PREFERENCES, Context.MODE_PRIVATE)
                        val editor: SharedPreferences.Editor = sharedPreferences.edit()
                        editor.putString(TEXT_DATA_KEY, cNumber)
                        // apply writes to disk in the background, but later reads of "MyPref" in
                        // this process see the new value at once.
                        editor.apply()
                    }
                }
                contactCursor.close()
                super.onActivityResult(requestCode, resultCode, data)
                // Reached on every OK result, even when no number was stored, so the next screen
                // may find an earlier value or none.
                val myIntent = Intent(this, CallActivity::class.java)
                startActivity(myIntent)
            }
        }
    }

    companion object {
        private const val CONTACT_PICKER_RESULT = 1001
        private const val TEXT_DATA_KEY = "TelNum"
        private const val MY_PREFERENCES = "MyPref"
    }
}
