/*
 * Shows six favourite-contact buttons and, on a tap, either hands the slot number to CallActivity
 * or opens the system contact picker to fill that slot. onCreate reads the display names stored
 * under C1 to C6 in the "MyPref" preferences and gives each button with a stored name that name as
 * its label. Each CallN handler records its slot in sButton before it branches. onActivityResult
 * later uses that value to choose which N/C key pair receives the picked contact's phone number
 * and display name, and it then starts MainActivity.
 */
package com.dalretra.favoritecontacts

import android.content.Intent
import android.os.Bundle
import android.provider.ContactsContract
import android.util.Log
import android.view.View
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity

class FirstActivity_Bad : AppCompatActivity() {

    /**
     * Slot display names read once in onCreate. Every CallN handler treats null or "0" as an empty
     * slot and opens the picker instead of calling. onActivityResult writes only to preferences
     * and never updates these fields.
     */
    var sC1 : String? = null  //i contatti:
    var sC2 : String? = null
    var sC3 : String? = null
    var sC4 : String? = null
    var sC5 : String? = null
    var sC6 : String? = null
    /**
     * Set by the CallN handler just before the picker starts, so onActivityResult knows which slot
     * pair to write. It is kept in the instance state for when the activity is created again
     * meanwhile. If it is still null there, the editor is applied with no changes.
     */
    var sButton: String? = null  //la voce del contatto selezionato (se "1" "2" "3" "4" "5" "6"


    companion object {
        /**
         * One request code is shared by all six buttons, so sButton, not the request code, tells
         * onActivityResult which slot is being filled.
         */
        private const val CONTACT_PICKER_RESULT = 1001
        /**
         * Preference file name used both for loading in onCreate and for saving in
         * onActivityResult.
         */
        private const val MY_PREFERENCES = "MyPref"
        /**
         * Key n of this group holds the phone number of slot n. This activity writes these keys
         * but never reads them back.
         */
        private const val N1 = "N1"
        private const val N2 = "N2"
        private const val N3 = "N3"
        private const val N4 = "N4"
        private const val N5 = "N5"
        private const val N6 = "N6"
        /**
         * Key n of this group holds the display name of slot n. onCreate reads it to label button
         * n.
         */
        private const val C1 = "C1"
        private const val C2 = "C2"
        private const val C3 = "C3"
        private const val C4 = "C4"
        private const val C5 = "C5"
        private const val C6 = "C6"
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_first)
        sButton = savedInstanceState?.getString("sButton")
        val mySPrefs =  getSharedPreferences(MY_PREFERENCES, MODE_PRIVATE) //dei nomi e nomi dei contatti
        sC1= mySPrefs.getString(C1, null)
        sC2= mySPrefs.getString(C2, null)
        sC3= mySPrefs.getString(C3, null)
        sC4= mySPrefs.getString(C4, null)
        sC5= mySPrefs.getString(C5, null)
        sC6= mySPrefs.getString(C6, null)

        //impostare il titolo e lo stile della voce in caso esista un contatto con quella voce
        if((sC1!=null)and(sC1!="0")) {
            val buttonR: Button = findViewById(R.id.button1)
            buttonR.text=sC1
            buttonR.textSize = 30F
        }
        if((sC2!=null)and(sC2!="0")) {
            val buttonR: Button = findViewById(R.id.button2)
            buttonR.text=sC2
            buttonR.textSize = 30F
        }
        if((sC3!=null)and(sC3!="0")) {
            val buttonR: Button = findViewById(R.id.button3)
            buttonR.text=sC3
            buttonR.textSize = 30F
        }
        if((sC4!=null)and(sC4!="0")) {
            val buttonR: Button = findViewById(R.id.button4)
            buttonR.text=sC4
            buttonR.textSize = 30F
        }
        if((sC5!=null)and(sC5!="0")) {
            val buttonR: Button = findViewById(R.id.button5)
            buttonR.text=sC5
            buttonR.textSize = 30F
        }
        if((sC6!=null)and(sC6!="0")) {
            val buttonR: Button = findViewById(R.id.button6)
            buttonR.text=sC6
            buttonR.textSize = 30F
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("sButton", sButton)
    }

    // chiamate ai bottoni collegati ai contatti
    // o apre lista contatti (da editare e salvare) oppure chiama
    fun Call1(view: View) {
        // The view argument is not read. Setting sButton first matters on both branches:
        // CallActivity receives it as the "sButton" extra, and onActivityResult reads it to choose
        // the N1/C1 keys.
        sButton = "1" //contatto=contatto1
        if((sC1!=null)and(sC1!="0")){
            // passa a CallActivity per effettuare la chiamata
            val intent = Intent(this, CallActivity::class.java)
            intent.putExtra("sButton",sButton)
            startActivity(intent)
        }else {
            val i = Intent(Intent.ACTION_PICK,
            ContactsContract.Contacts.CONTENT_URI)
            // The content URI the picker returns is queried in onActivityResult.
            i.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            startActivityForResult(i, CONTACT_PICKER_RESULT) }
    }
    /**
     * Call2 to Call6 repeat Call1, differing only in the slot string and the sCn field tested. Any
     * change to the flow must be made in all six handlers and matched by a branch of the when in
     * onActivityResult.
     */
    fun Call2(view: View){
        sButton = "2" //contatto=contatto2
        if((sC2!=null)and(sC2!="0")){
            // passa a CallActivity per effettuare la chiamata
            val intent = Intent(this, CallActivity::class.java)
            intent.putExtra("sButton",sButton)
            startActivity(intent)
        }else {
            val i = Intent(Intent.ACTION_PICK,
                ContactsContract.Contacts.CONTENT_URI)
            i.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            startActivityForResult(i, CONTACT_PICKER_RESULT) }
    }
    fun Call3(view: View){
        sButton = "3" //contatto=contatto3
        if((sC3!=null)and(sC3!="0")){
            // passa a CallActivity per effettuare la chiamata
            val intent = Intent(this, CallActivity::class.java)
            intent.putExtra("sButton",sButton)
            startActivity(intent)
        }else {
            val i = Intent(Intent.ACTION_PICK,
                ContactsContract.Contacts.CONTENT_URI)
            i.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            startActivityForResult(i, CONTACT_PICKER_RESULT) }
    }
    fun Call4(view: View){
        sButton = "4" //contatto=contatto4
        if((sC4!=null)and(sC4!="0")){
            // passa a CallActivity per effettuare la chiamata
            val intent = Intent(this, CallActivity::class.java)
            intent.putExtra("sButton",sButton)
            startActivity(intent)
        }else {
            val i = Intent(Intent.ACTION_PICK,
                ContactsContract.Contacts.CONTENT_URI)
            i.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            startActivityForResult(i, CONTACT_PICKER_RESULT) }
    }
    fun Call5(view: View){
        sButton = "5" //contatto=contatto5
        if((sC5!=null)and(sC5!="0")){
            // passa a CallActivity per effettuare la chiamata
            val intent = Intent(this, CallActivity::class.java)
            intent.putExtra("sButton",sButton)
            startActivity(intent)
        }else {
            val i = Intent(Intent.ACTION_PICK,
                ContactsContract.Contacts.CONTENT_URI)
            i.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            startActivityForResult(i, CONTACT_PICKER_RESULT) }
    }
    fun Call6(view: View){
        sButton = "6" //contatto=contatto6
        if((sC6!=null)and(sC6!="0")){
            // passa a CallActivity per effettuare la chiamata
            val intent = Intent(this, CallActivity::class.java)
            intent.putExtra("sButton",sButton)
            startActivity(intent)
        }else {
            val i = Intent(Intent.ACTION_PICK,
                ContactsContract.Contacts.CONTENT_URI)
            i.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            startActivityForResult(i, CONTACT_PICKER_RESULT) }
    }

    //onActivityResult si attiva quando viene preso un valore da contatti (che ha restituito a questa activity un valore con un risultato)
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Both values stay null unless a phone row is read below.
        var sContact :String?= null
        var sNum :String?= null
        // A cancelled pick or any other request code falls through. Nothing is saved, super is not
        // called and MainActivity is not started.
        if (requestCode == CONTACT_PICKER_RESULT && resultCode == RESULT_OK) {
            val contactData = data!!.data
            val cursor = this.contentResolver.query(contactData!!, null, null, null, null)
            // The returned URI names one contact, so only the first row is read. If the cursor is
            // empty, nothing is saved, but the cursor is still closed and MainActivity still
            // starts.
            if (cursor!!.moveToFirst()) {
                var number: String? = ""
                val id = cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.Contacts._ID))
                val hasPhone = cursor.getString(cursor.getColumnIndex(ContactsContract.Data.HAS_PHONE_NUMBER))
                // HAS_PHONE_NUMBER is read as a string and compared with "1". A contact without a
                // number saves nothing yet still leads to MainActivity.
                if ((hasPhone).equals("1", ignoreCase = true)) {
                    // Selects the phone data rows of the picked contact, binding its _ID as the
                    // selection argument. No sort order is given, so with several numbers the
                    // provider decides which row comes first.
                    val phones = this.contentResolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                        null,
                        ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?", arrayOf(id), null)
                    phones!!.moveToFirst()
                    // "data1" is the column that Phone.NUMBER names, so this reads the number
                    // itself.
                    number = phones.getString(phones.getColumnIndex("data1"))
                    sNum = number
                    sContact = phones.getString(phones.getColumnIndex(ContactsContract.Data.DISPLAY_NAME))
                    phones.close()
                    Log.i("phoneNUmber", "The phone number is $number")
                    //salvataggio in locale numero e il suo nome
                    val mySNeditor = getSharedPreferences(MY_PREFERENCES, MODE_PRIVATE).edit()
                    if (sButton != null) {
                        // The when has no else branch. Any value other than "1" to "6" leaves the
                        // editor empty.
                        when (sButton) {
                            "1" -> {
                                mySNeditor.putString(N1, sNum)
                                mySNeditor.putString(C1, sContact)
                            }
                            "2" -> {
                                mySNeditor.putString(N2, sNum)
                                mySNeditor.putString(C2, sContact)
                            }
                            "3" -> {
                                mySNeditor.putString(N3, sNum)
                                mySNeditor.putString(C3, sContact)
                            }
                            "4" -> {
                                mySNeditor.putString(N4, sNum)
                                mySNeditor.putString(C4, sContact)
                            }
                            "5" -> {
                                mySNeditor.putString(N5, sNum)
                                mySNeditor.putString(C5, sContact)
                            }
                            "6" -> {
                                mySNeditor.putString(N6, sNum)
                                mySNeditor.putString(C6, sContact)
                            }
                        }
                    }
                    // apply() updates the in-memory preferences at once and writes to disk in the
                    // background, so a later read in this process sees the new values.
                    mySNeditor.apply()
                }
            }
            cursor.close()
            // super is reached only on the successful-pick path.
            super.onActivityResult(requestCode, resultCode, data)
            //riavvia il main activity
            val c = Intent(this, MainActivity::class.java)
            // finish() is not called, so this activity stays on the back stack under the new
            // MainActivity.
            startActivity(c)
        }
    }


}
