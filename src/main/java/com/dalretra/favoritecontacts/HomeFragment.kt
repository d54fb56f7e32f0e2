/*
 * Shows six favourite-contact slots as buttons, each backed by a name and number pair kept in the
 * "MyPref" shared preferences under keys C1..C6 and N1..N6. When the view is created, the stored
 * names are read and put on the buttons. Tapping a slot with no usable name opens the system
 * contact picker; tapping a filled slot starts CallActivity with the slot number as the "sButton"
 * extra. The picker's answer arrives in onActivityResult, which reads the contact's phone number
 * and display name, stores them under the slot held in sButton, relabels that button and then
 * starts CallActivity too. sButton must be set before the picker opens, which is why it is also
 * saved in the instance state.
 */
package com.dalretra.favoritecontacts

import android.app.Activity
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.provider.ContactsContract
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.dalretra.favoritecontacts.databinding.FragmentModifyBinding

class HomeFragment : Fragment() {

    var sN1: String? = null
    var sN2:String? = null
    var sN3:String? = null
    var sN4:String? = null
    var sN5:String? = null
    var sN6:String? = null
    /**
     * sC1..sC6 hold the display names read from preferences or saved by a pick, and each click
     * listener checks one of them; null or "0" counts as an empty slot.
     */
    var sC1:String? = null
    var sC2:String? = null
    var sC3:String? = null
    var sC4:String? = null
    var sC5:String? = null
    var sC6:String? = null
    /**
     * Holds the slot number "1".."6" of the last tapped button. It is set before the picker opens
     * so onActivityResult knows which key pair to write, and kept in the instance state for when
     * the fragment is created again meanwhile.
     */
    var sButton: String? = null
    /**
     * Request code passed to startActivityForResult; onActivityResult ignores results that carry
     * any other code.
     */
    private val CONTACT_PICKER_RESULT = 1001

    /**
     * Set in onCreateView and cleared in onDestroyView, so the fragment holds no reference to a
     * view that has been destroyed.
     */
    private var _binding: FragmentModifyBinding? = null

    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = FragmentModifyBinding.inflate(inflater, container, false)
        val root: View = binding.root

        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Null on a first start; after re-creation this restores the slot recorded before the
        // picker opened, to match what onSaveInstanceState wrote.
        sButton = savedInstanceState?.getString("sButton")

        // Same file name that onActivityResult writes to and that ModifyActivity reads, so all of
        // them see the same six slots.
        val sharedPreferences: SharedPreferences =
            requireActivity().getSharedPreferences("MyPref", Activity.MODE_PRIVATE)
        // Only the names are read here; this fragment writes the numbers but never reads them
        // back.
        sC1 = sharedPreferences.getString("C1", null)
        sC2 = sharedPreferences.getString("C2", null)
        sC3 = sharedPreferences.getString("C3", null)
        sC4 = sharedPreferences.getString("C4", null)
        sC5 = sharedPreferences.getString("C5", null)
        sC6 = sharedPreferences.getString("C6", null)

        // Change the Text in the Buttons
        val button1 = binding.button1
        val button2 = binding.button2
        val button3 = binding.button3
        val button4 = binding.button4
        val button5 = binding.button5
        val button6 = binding.button6

        // For example, if C1 is stored as "Ann", button1 shows "Ann" at 30 sp; if it is null or
        // "0", the label from the layout stays.
        if(sC1 != null && sC1 != "0"){
            button1.setText(sC1)
            button1.setTextSize(30F)
        }
        if(sC2 != null && sC2 != "0"){
            button2.setText(sC2)
            button2.setTextSize(30F)
        }
        if(sC3 != null && sC3 != "0"){
            button3.setText(sC3)
            button3.setTextSize(30F)
        }
        if(sC4 != null && sC4 != "0"){
            button4.setText(sC4)
            button4.setTextSize(30F)
        }
        if(sC5 != null && sC5 != "0"){
            button5.setText(sC5)
            button5.setTextSize(30F)
        }
        if(sC6 != null && sC6 != "0"){
            button6.setText(sC6)
            button6.setTextSize(30F)
        }

        // The six listeners are the same except for the slot number and the sC field they check;
        // each writes sButton first, so both the picker path and the CallActivity path carry the
        // slot.
        button1.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                sButton = "1"
                // This uses the value loaded in onViewCreated or saved by the last pick, not a
                // fresh read of the preferences.
                if (sC1 == "0" || sC1 == null) {
                    val intent = Intent(Intent.ACTION_PICK)
                    // Assigning flags replaces any flags already set. The data URI points the
                    // picker at the Contacts table, so it hands back a single contact's URI.
                    intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                    intent.data = ContactsContract.Contacts.CONTENT_URI
                    // The result comes back through onActivityResult under CONTACT_PICKER_RESULT.
                    startActivityForResult(intent, CONTACT_PICKER_RESULT)

                } else {
                    // A filled slot goes straight to CallActivity, which gets only the slot
                    // number, such as "1", and not the stored name or number.
                    val intent =
                        Intent(requireActivity(), CallActivity::class.java);// New activity
                    intent.putExtra("sButton", sButton)
                    startActivity(intent);
                }
            }
        });

        // Same flow as button1, for slot "2" and sC2.
        button2.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                sButton = "2"
                if (sC2 == "0" || sC2 == null) {
                    val intent = Intent(Intent.ACTION_PICK)
                    intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                    intent.data = ContactsContract.Contacts.CONTENT_URI
                    startActivityForResult(intent, CONTACT_PICKER_RESULT)

                } else {
                    val intent =
                        Intent(requireActivity(), CallActivity::class.java);// New activity
                    intent.putExtra("sButton", sButton)
                    startActivity(intent);
                }
            }
        });

        button3.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                sButton = "3"
                if (sC3 == "0" || sC3 == null) {
                    val intent = Intent(Intent.ACTION_PICK)
                    intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                    intent.data = ContactsContract.Contacts.CONTENT_URI
                    startActivityForResult(intent, CONTACT_PICKER_RESULT)

                } else {
                    val intent =
                        Intent(requireActivity(), CallActivity::class.java);// New activity
                    intent.putExtra("sButton", sButton)
                    startActivity(intent);
                }
            }
        });

        button4.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                sButton = "4"
                if (sC4 == "0" || sC4 == null) {
                    val intent = Intent(Intent.ACTION_PICK)
                    intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                    intent.data = ContactsContract.Contacts.CONTENT_URI
                    startActivityForResult(intent, CONTACT_PICKER_RESULT)

                } else {
                    val intent =
                        Intent(requireActivity(), CallActivity::class.java);// New activity
                    intent.putExtra("sButton", sButton)
                    startActivity(intent);
                }
            }
        });

        button5.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                sButton = "5"
                if (sC5 == "0" || sC5 == null) {
                    val intent = Intent(Intent.ACTION_PICK)
                    intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                    intent.data = ContactsContract.Contacts.CONTENT_URI
                    startActivityForResult(intent, CONTACT_PICKER_RESULT)

                } else {
                    val intent =
                        Intent(requireActivity(), CallActivity::class.java);// New activity
                    intent.putExtra("sButton", sButton)
                    startActivity(intent);
                }
            }
        });

        // Last slot, "6", which is checked against sC6; its key pair is N6 and C6.
        button6.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                sButton = "6"
                if (sC6 == "0" || sC6 == null) {
                    val intent = Intent(Intent.ACTION_PICK)
                    intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                    intent.data = ContactsContract.Contacts.CONTENT_URI
                    startActivityForResult(intent, CONTACT_PICKER_RESULT)

                } else {
                    val intent =
                        Intent(requireActivity(), CallActivity::class.java);// New activity
                    intent.putExtra("sButton", sButton)
                    startActivity(intent);
                }
            }
        });
    }

    // Launch the Contact Picker
        fun doLaunchContactPicker(view: View) {
            // The View parameter matches what a layout onClick attribute calls. Unlike the button
            // listeners, this does not set sButton, so its result is stored under whatever slot
            // sButton already holds; if sButton is null, nothing is stored.
            val intent = Intent(Intent.ACTION_PICK)
            intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            intent.data = ContactsContract.Contacts.CONTENT_URI
            startActivityForResult(intent, CONTACT_PICKER_RESULT)
        }

        // This method is called when the user selects a contact from the Contact list
        override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
            // Only the picker's request code together with RESULT_OK is handled. A cancelled pick
            // does nothing: super is not called and CallActivity is not started.
            if (requestCode == CONTACT_PICKER_RESULT) {
                if (resultCode == Activity.RESULT_OK) {
                    // Get the URI that points to the selected contact
                    val contactUri = data!!.data!!
                    // Query the selected contact to read its id and whether it has a phone number
                    val cursorId = requireActivity().contentResolver.query(contactUri, null, null, null, null)
                    // moveToFirst is false if the URI gives no row; then nothing is saved, but
                    // CallActivity still starts below.
                    if (cursorId!!.moveToFirst()) {
                        val contactId = cursorId.getString(cursorId.getColumnIndexOrThrow(ContactsContract.Contacts._ID))
                        // HAS_PHONE_NUMBER is "1" when the contact has at least one number. The
                        // comparison on the next line is false for any other value, including
                        // null, so such contacts are not stored.
                        val hasPhone = cursorId.getString(cursorId.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER))
                        if (hasPhone.equals("1", ignoreCase = true)) {
                            // The id is joined into the selection text; for example, contact id 42
                            // gives the selection "contact_id = 42", which matches every phone row
                            // of that contact.
                            val phones = requireActivity().contentResolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                                    null,
                                    ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = " + contactId,
                                    null,
                                    null)
                            // With no sort order given, the first row the provider returns
                            // supplies the number, even if the contact has several.
                            phones!!.moveToFirst()

                            // Retrieve the phone number from the NUMBER column
                            val sN = phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER))
                            Log.i("phoneNUmber","The phone number is $sN")
                            // The name comes from the same phone row as the number, so the stored
                            // pair always belongs to one contact.
                            val sCont = phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME))
                            // Only the phone cursor is closed here; the contact cursor is closed
                            // after the if block so that both of its branches reach the close.
                            phones.close()

                            val sharedPreferences: SharedPreferences = requireActivity().getSharedPreferences("MyPref", Activity.MODE_PRIVATE)
                            val editor: SharedPreferences.Editor = sharedPreferences.edit()

                            // The slot chosen before the picker opened selects the key pair; for
                            // example, "3" writes N3 and C3, and its button shows the name and calls
                            // from now on. Any other value leaves the editor empty.
                            when(sButton) {
                                "1" -> {
                                    // Updating sC1 in memory makes the next tap on button1 open
                                    // CallActivity without reading preferences again.
                                    editor.putString("N1",sN)
                                    editor.putString("C1",sCont)
                                    sC1 = sCont
                                    binding.button1.setText(sCont)
                                    binding.button1.setTextSize(30F)

                                }
                                "2" -> {
                                    editor.putString("N2",sN)
                                    editor.putString("C2",sCont)
                                    sC2 = sCont
                                    binding.button2.setText(sCont)
                                    binding.button2.setTextSize(30F)
                                }
                                "3" -> {
                                    editor.putString("N3",sN)
                                    editor.putString("C3",sCont)
                                    sC3 = sCont
                                    binding.button3.setText(sCont)
                                    binding.button3.setTextSize(30F)
                                }
                                "4" -> {
                                    editor.putString("N4",sN)
                                    editor.putString("C4",sCont)
                                    sC4 = sCont
                                    binding.button4.setText(sCont)
                                    binding.button4.setTextSize(30F)
                                }
                                "5" -> {
                                    editor.putString("N5",sN)
                                    editor.putString("C5",sCont)
                                    sC5 = sCont
                                    binding.button5.setText(sCont)
                                    binding.button5.setTextSize(30F)
                                }
                                "6" -> {
                                    editor.putString("N6",sN)
                                    editor.putString("C6",sCont)
                                    sC6 = sCont
                                    binding.button6.setText(sCont)
                                    binding.button6.setTextSize(30F)
                                }
                            }

                            // apply updates the in-memory preferences at once and writes to disk
                            // in the background, so CallActivity started just after sees the new
                            // pair.
                            editor.apply()
                        }
                    }
                    cursorId.close()
                    // super is called only on the handled path, after the cursors are closed.
                    super.onActivityResult(requestCode, resultCode, data)
                    // CallActivity starts after every successful pick with the same slot, even
                    // when nothing was stored because the contact had no phone or the cursor was
                    // empty.
                    val intent = Intent(requireActivity(), CallActivity::class.java);// New activity
                    intent.putExtra("sButton", sButton)
                    startActivity(intent);
                }
            }
        }

    /**
     * Pairs with the read in onViewCreated, so a pick that finishes after the fragment is
     * re-created is still stored under the right slot.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("sButton", sButton)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, any use of binding throws until onCreateView runs again.
        _binding = null
    }
}
