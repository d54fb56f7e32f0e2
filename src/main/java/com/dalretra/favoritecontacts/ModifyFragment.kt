/*
 * Lets the user assign a phone contact to one of six slot buttons and stores it in the "MyPref"
 * preferences. When the view is created, the stored names C1..C6 are read and used to relabel the
 * buttons. Tapping a button records its slot number in sButton and opens the system contact
 * picker. When the pick comes back OK, onActivityResult looks up the contact. If the contact has a
 * phone number, it saves the first number and the display name under N<slot> and C<slot>. It then
 * starts CallActivity for that slot. sButton is kept in the instance state, so a pick still
 * resolves to the right slot if the fragment is recreated while the picker is in front.
 */
package com.dalretra.favoritecontacts

import android.app.Activity.RESULT_OK
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.provider.ContactsContract
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.dalretra.favoritecontacts.databinding.FragmentModifyBinding

class ModifyFragment : Fragment() {

    private var _binding: FragmentModifyBinding? = null
    /**
     * Non-null access to _binding; it holds a value only from onCreateView until onDestroyView
     * sets it back to null.
     */
    private val binding get() = _binding!!
    /**
     * Slot ("1".."6") that the pending pick belongs to. It is set before the picker starts and
     * read again when the result comes back, from the instance state if the fragment was created
     * again meanwhile.
     */
    var sButton: String? = null
    var sC1: String? = null
    var sC2: String? = null
    var sC3: String? = null
    var sC4: String? = null
    var sC5: String? = null
    var sC6: String? = null
    var sN1: String? = null
    var sN2: String? = null
    var sN3: String? = null
    var sN4: String? = null
    var sN5: String? = null
    var sN6: String? = null
    /**
     * Request code given to startActivityForResult and matched in onActivityResult; results
     * carrying any other code are ignored.
     */
    private val CONTACT_PICKER_RESULT = 1001

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentModifyBinding.inflate(inflater, container, false)
        val root: View = binding.root

        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This is null on a fresh start; a result that arrives while it is null matches no branch
        // of the slot switch below, so nothing is stored.
        sButton = savedInstanceState?.getString("sButton")

        // Récupération des préférences partagées
        val settings = requireActivity().getSharedPreferences("MyPref", Context.MODE_PRIVATE)
        // Only the names are read here; they drive the button labels below.
        sC1 = settings.getString("C1",null)
        sC2 = settings.getString("C2",null)
        sC3 = settings.getString("C3",null)
        sC4 = settings.getString("C4",null)
        sC5 = settings.getString("C5",null)
        sC6 = settings.getString("C6",null)

        val b1 = binding.button1
        val b2 = binding.button2
        val b3 = binding.button3
        val b4 = binding.button4
        val b5 = binding.button5
        val b6 = binding.button6

        // A slot counts as set when its stored name is neither missing nor "0". For example, a
        // stored C3 relabels button3 with that name at 30sp, while an unset slot keeps the text
        // and size from the layout.
        if (sC1 != null && sC1 != "0") {
            b1.text = sC1
            b1.textSize = 30.0F
        }
        if (sC2 != null && sC2 != "0") {
            b2.text = sC2
            b2.textSize = 30.0F
        }
        if (sC3 != null && sC3 != "0") {
            b3.text = sC3
            b3.textSize = 30.0F
        }
        if (sC4 != null && sC4 != "0") {
            b4.text = sC4
            b4.textSize = 30.0F
        }
        if (sC5 != null && sC5 != "0") {
            b5.text = sC5
            b5.textSize = 30.0F
        }
        if (sC6 != null && sC6 != "0") {
            b6.text = sC6
            b6.textSize = 30.0F
        }

        // Each listener stores its own slot number before launching the picker, because the result
        // handler only learns the slot from sButton.
        b1.setOnClickListener(
            object : View.OnClickListener {
                override fun onClick(v: View) {
                    sButton = "1"
                    doLaunchContactPicker(v)
                }
            })
        b2.setOnClickListener(
            object : View.OnClickListener {
                override fun onClick(v: View) {
                    sButton = "2"
                    doLaunchContactPicker(v)
                }
            })
        b3.setOnClickListener(
            object : View.OnClickListener {
                override fun onClick(v: View) {
                    sButton = "3"
                    doLaunchContactPicker(v)
                }
            })
        b4.setOnClickListener(
            object : View.OnClickListener {
                override fun onClick(v: View) {
                    sButton = "4"
                    doLaunchContactPicker(v)
                }
            })
        b5.setOnClickListener(
            object : View.OnClickListener {
                override fun onClick(v: View) {
                    sButton = "5"
                    doLaunchContactPicker(v)
                }
            })
        b6.setOnClickListener(
            object : View.OnClickListener {
                override fun onClick(v: View) {
                    sButton = "6"
                    doLaunchContactPicker(v)
                }
            })

    }

    /**
     * ACTION_PICK on the Contacts content URI opens a picker that returns the chosen contact's
     * URI; the view argument is not used.
     */
    fun doLaunchContactPicker(view: View?) {
        val contactPickerIntent = Intent(
            Intent.ACTION_PICK,
            ContactsContract.Contacts.CONTENT_URI
        )
        contactPickerIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        // The answer arrives in onActivityResult with CONTACT_PICKER_RESULT as its request code.
        startActivityForResult(contactPickerIntent, CONTACT_PICKER_RESULT)

    }

    /**
     * A cancelled pick (any result other than RESULT_OK) writes nothing and starts nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            CONTACT_PICKER_RESULT ->

                if (resultCode == RESULT_OK) {
                    val contactUri: Uri = data?.data!!
                    val cr = requireActivity().contentResolver

                    // Queries the picked contact's own URI with all columns; only the first row is
                    // read.
                    val cursor: Cursor? =
                        cr.query(contactUri, null, null, null, null)
                    if (cursor!!.moveToFirst()) {

                        // The contact's _ID, used below to select its rows in the phone table.
                        val id: String = cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.Contacts._ID))

                        val hasPhone = cursor.getString(
                            cursor.getColumnIndex(

                                ContactsContract.Contacts.HAS_PHONE_NUMBER
                            )
                        )
                        // HAS_PHONE_NUMBER is "1" when the contact has at least one number.
                        // Otherwise nothing is saved, but CallActivity is still started further
                        // down.
                        if (hasPhone.equals("1", ignoreCase = true)) {

                            // Selects the phone rows whose CONTACT_ID equals the picked id. Only
                            // the first row is read, so a contact with several numbers keeps just
                            // the first one returned.
                            val phones: Cursor? = requireActivity().contentResolver.query(
                                ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                                ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = " + id, null, null
                            )
                            phones!!.moveToFirst()
                            // "data1" is the column that Phone.NUMBER names in the contacts data
                            // table.
                            val cNumber = phones.getString(phones.getColumnIndex("data1"))
                            Log.i("phoneNUmber", "The phone number is $cNumber")

                            val name: String = phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME))
                            phones.close()

                            // Same "MyPref" file that onViewCreated reads, so the next time the
                            // view is built it shows the new name.
                            val settings = requireActivity().getSharedPreferences("MyPref", Context.MODE_PRIVATE)
                            val editor: SharedPreferences.Editor = settings.edit()

                            // Slot "n" writes the number to "Nn" and the name to "Cn"; for
                            // example, slot "4" fills N4 and C4. Any other value of sButton writes
                            // nothing.
                            when (sButton) {
                                "1" -> {
                                    editor.putString("N1", cNumber)
                                    editor.putString("C1", name)
                                }
                                "2" -> {
                                    editor.putString("N2", cNumber)
                                    editor.putString("C2", name)
                                }
                                "3" -> {
                                    editor.putString("N3", cNumber)
                                    editor.putString("C3", name)
                                }
                                "4" -> {
                                    editor.putString("N4", cNumber)
                                    editor.putString("C4", name)
                                }
                                "5" -> {
                                    editor.putString("N5", cNumber)
                                    editor.putString("C5", name)
                                }
                                "6" -> {
                                    editor.putString("N6", cNumber)
                                    editor.putString("C6", name)
                                }

                            }
                            // apply() updates the in-memory preferences at once and saves them to
                            // disk in the background.
                            editor.apply()
                        }
                    }
                    cursor.close()

                    super.onActivityResult(requestCode, resultCode, data)
                    // Opens CallActivity for the same slot, passing the slot number as the
                    // "sButton" extra.
                    startActivity(Intent(requireActivity(),CallActivity::class.java).putExtra("sButton", sButton))
                }

        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Keeps the pending slot if the fragment is recreated while the picker is shown;
        // onViewCreated reads it back.
        outState.putString("sButton", sButton)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
