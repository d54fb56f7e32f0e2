/*
 * Shows the six favourite slots so they can be changed. onCreate reads the stored names and
 * numbers from the "MyPref" shared preferences and labels each button whose name is set and is not
 * "0". Each slot handler records its slot number in sButton and starts CreateLinkActivity with it
 * as the "sButton" extra, leaving the editing to that activity. The key strings in the companion
 * object are the same ones HomeFragment writes, so both screens work on the same six slots.
 */
package com.dalretra.favoritecontacts

import android.app.Activity
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity

class ModifyActivity : AppCompatActivity() {

    var sN1:String? = null
    var sN2:String? = null
    var sN3:String? = null
    var sN4:String? = null
    var sN5:String? = null
    var sN6:String? = null
    var sC1:String? = null
    var sC2:String? = null
    var sC3:String? = null
    var sC4:String? = null
    var sC5:String? = null
    var sC6:String? = null
    var sButton: String? = null
    var sUrl: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The activity_main layout must contain the ids button1 to button6, which the lookups
        // below use.
        setContentView(R.layout.activity_main)

        val sharedPreferences: SharedPreferences =
            getSharedPreferences(MY_PREFERENCES, Activity.MODE_PRIVATE)
        sC1 = sharedPreferences.getString(C1, null)
        sC2 = sharedPreferences.getString(C2, null)
        sC3 = sharedPreferences.getString(C3, null)
        sC4 = sharedPreferences.getString(C4, null)
        sC5 = sharedPreferences.getString(C5, null)
        sC6 = sharedPreferences.getString(C6, null)
        // The numbers are loaded with the names, but only the names decide how the buttons look on
        // this screen.
        sN1 = sharedPreferences.getString(N1, null)
        sN2 = sharedPreferences.getString(N2, null)
        sN3 = sharedPreferences.getString(N3, null)
        sN4 = sharedPreferences.getString(N4, null)
        sN5 = sharedPreferences.getString(N5, null)
        sN6 = sharedPreferences.getString(N6, null)


        // Change the Text in the Buttons
        val button1 = findViewById<Button>(R.id.button1)
        val button2 = findViewById<Button>(R.id.button2)
        val button3 = findViewById<Button>(R.id.button3)
        val button4 = findViewById<Button>(R.id.button4)
        val button5 = findViewById<Button>(R.id.button5)
        val button6 = findViewById<Button>(R.id.button6)

        // The labels here use 20 sp, against 30 sp in HomeFragment; a null or "0" name keeps the
        // layout's own label.
        if(sC1 != null && sC1 != "0"){
            button1.setText(sC1)
            button1.setTextSize(20F)
        }
        if(sC2 != null && sC2 != "0"){
            button2.setText(sC2)
            button2.setTextSize(20F)
        }
        if(sC3 != null && sC3 != "0"){
            button3.setText(sC3)
            button3.setTextSize(20F)
        }
        if(sC4 != null && sC4 != "0"){
            button4.setText(sC4)
            button4.setTextSize(20F)
        }
        if(sC5 != null && sC5 != "0"){
            button5.setText(sC5)
            button5.setTextSize(20F)
        }
        if(sC6 != null && sC6 != "0"){
            button6.setText(sC6)
            button6.setTextSize(20F)
        }
    }

    /**
     * Public and taking a View?, the signature a layout onClick attribute calls. Only the slot
     * number is passed on; CreateLinkActivity has to read the name and number itself.
     */
    fun Call1(view: View?) {
        sButton = "1"
        val intent = Intent(this@ModifyActivity, CreateLinkActivity::class.java);// New activity
        intent.putExtra("sButton", sButton)
        startActivity(intent);
    }

    fun Call2(view: View?) {
        sButton = "2"
        val intent = Intent(this@ModifyActivity, CreateLinkActivity::class.java);// New activity
        intent.putExtra("sButton", sButton)
        startActivity(intent);
    }
    fun Call3(view: View?) {
        sButton = "3"
        val intent = Intent(this@ModifyActivity, CreateLinkActivity::class.java);// New activity
        intent.putExtra("sButton", sButton)
        startActivity(intent);
    }
    fun Call4(view: View?) {
        sButton = "4"
        val intent = Intent(this@ModifyActivity, CreateLinkActivity::class.java);// New activity
        intent.putExtra("sButton", sButton)
        startActivity(intent);
    }
    fun Call5(view: View?) {
        sButton = "5"
        val intent = Intent(this@ModifyActivity, CreateLinkActivity::class.java);// New activity
        intent.putExtra("sButton", sButton)
        startActivity(intent);
    }
    fun Call6(view: View?) {
        sButton = "6"
        val intent = Intent(this@ModifyActivity, CreateLinkActivity::class.java);// New activity
        intent.putExtra("sButton", sButton)
        startActivity(intent);
    }

    /**
     * These values must match the literal strings used in HomeFragment ("MyPref", "C1".., "N1"..),
     * because that file repeats the strings instead of using these constants.
     */
    companion object {
        private const val MY_PREFERENCES = "MyPref"
        private const val C1 = "C1"
        private const val C2 = "C2"
        private const val C3 = "C3"
        private const val C4 = "C4"
        private const val C5 = "C5"
        private const val C6 = "C6"
        private const val N1 = "N1"
        private const val N2 = "N2"
        private const val N3 = "N3"
        private const val N4 = "N4"
        private const val N5 = "N5"
        private const val N6 = "N6"
    }
}
