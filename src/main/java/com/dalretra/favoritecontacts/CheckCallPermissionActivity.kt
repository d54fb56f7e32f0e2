/*
 * Makes sure the CALL_PHONE permission is granted, then sends the user to the next screen based on
 * whether a phone number is saved. onCreate either goes straight to Go or asks for the permission.
 * onRequestPermissionsResult calls Go when the permission is granted, or shows a dialog whose OK
 * asks again. Go keeps no state: each time it runs, it reads the saved number from the "MyPref"
 * preferences and opens either PickTelNumActivity or CallActivity.
 */
package com.dalretra.favoritecontacts

import android.Manifest
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

class CheckCallPermissionActivity : AppCompatActivity() {

    companion object {
        /**
         * Only results that come back with this request code are handled in
         * onRequestPermissionsResult.
         */
        private const val PERMISSION_REQUEST_CODE = 200
        /**
         * Preference file name; EraseFragment opens the same "MyPref" file.
         */
        private const val MY_PREFERENCES = "MyPref"
        /**
         * Key of the saved phone number; whether it is present decides where Go goes.
         */
        private const val TEXT_DATA_KEY = "TelNum"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        if (checkPermission()) {

            // It will execute if the permission is already given.
            Go()

        } else {
            // The request is asynchronous, so activity_main stays on screen until
            // onRequestPermissionsResult is called.
            requestPermission()
        }
    }

    private fun checkPermission(): Boolean {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED
    }

    private fun requestPermission() {
        ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.CALL_PHONE), PERMISSION_REQUEST_CODE)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            // grantResults is empty when the request is interrupted, hence the size check; only
            // index 0 is read because exactly one permission was requested.
            PERMISSION_REQUEST_CODE -> if (grantResults.size > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                //   permission was granted, yay! Do the task you need to do.
                Go()

            } else {

                // permission denied, boo! Disable the functionality that depends on this permission.
                val calPermission = ContextCompat.checkSelfPermission(this@CheckCallPermissionActivity, Manifest.permission.CALL_PHONE)
                // While the permission is still denied, each OK on the dialog starts a new
                // request, so the user can go round denying and retrying; Cancel only closes the
                // dialog and leaves this activity open.
                if (
                    calPermission != PackageManager.PERMISSION_GRANTED
                ) {
                    showMessageOKCancel("You need to allow access permissions") {
                            dialog, which -> requestPermission()
                    }
                }
            }
        }
    }

    /**
     * OK runs the given listener, while Cancel has a null listener and so only dismisses the
     * dialog.
     */
    private fun showMessageOKCancel(message: String, okListener: DialogInterface.OnClickListener) {
        AlertDialog.Builder(this)
                .setMessage(message)
                .setPositiveButton("OK", okListener)
                .setNegativeButton("Cancel", null)
                .create()
                .show()
    }

    private fun CheckPhoneState() {
        val intentP = Intent(this, CheckCallPermissionActivity::class.java)
        startActivity(intentP)
    }

    private fun CheckCallPermission() {
        val intentC = Intent(this, CheckCallPermissionActivity::class.java)
        startActivity(intentC)
    }

    private fun Check_Old() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED
        ) {
            finishAndRemoveTask()
        }

        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED
        ) {
            finishAndRemoveTask()
        }

        //Otherwise continue on this activity
        val intentC = Intent(this@CheckCallPermissionActivity, CheckActivity::class.java)
        startActivity(intentC)
    }

    /**
     * Picks the next screen from the stored number: with no "TelNum" key, getString returns null
     * and PickTelNumActivity opens; any stored string, even an empty one, opens CallActivity. This
     * activity is not finished here, so it stays on the back stack.
     */
    private fun Go() {

        //This retrieves the string saved to device memory
        val preferences = getSharedPreferences(MY_PREFERENCES, MODE_PRIVATE)
        val sTelNum = preferences.getString(TEXT_DATA_KEY, null)

        if (sTelNum == null) {
            val intent = Intent(this, PickTelNumActivity::class.java)

            intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            startActivity(intent)
        } else {
            val intent = Intent(this, CallActivity::class.java)
            startActivity(intent)
        }
    }
}
