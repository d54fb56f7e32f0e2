/*
 * onCreate checks the permission and, if it is missing, asks the system for it.
 * onRequestPermissionsResult forwards on a grant. On a denial it shows an OK/Cancel dialog whose
 * OK repeats the request, so the user can go round until they grant or cancel. Request code 200
 * ties the result back to this request.
 */
package com.dalretra.favoritecontacts;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * Entry check for READ_PHONE_STATE. Once it is granted, whether already or on request, the user
 * moves on to CheckCallPermissionActivity, so no call is placed before CALL_PHONE is granted.
 */
public class CheckPhoneStateActivity extends AppCompatActivity {

    private static final String MY_PREFERENCES = "MyPref";
    private static final String TEXT_DATA_KEY = "TelNum";
    /**
     * A result with any other request code matches no case in onRequestPermissionsResult and is
     * ignored.
     */
    private static final int PERMISSION_REQUEST_CODE = 200;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        if (checkPermission()) {
            CheckCallPermission();
        } else {
            requestPermission();
        }

    }

    private boolean checkPermission() {
        return ContextCompat.checkSelfPermission(CheckPhoneStateActivity.this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED;
    }

    private void requestPermission() {
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_PHONE_STATE}, PERMISSION_REQUEST_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case PERMISSION_REQUEST_CODE:
                // grantResults can be empty when the request is interrupted, hence the length
                // check before reading index 0. Only one permission is requested, so index 0 is
                // READ_PHONE_STATE.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    CheckCallPermission();
                } else {
                    // Rechecks the live permission state, so the dialog appears only while
                    // READ_PHONE_STATE is still denied.
                    if (ContextCompat.checkSelfPermission(this,
                            Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                        showMessageOKCancel("You need to allow access permissions",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        requestPermission();
                                    }
                                });
                    }
                }
                break;
        }
    }

    /**
     * OK runs the given listener, which here is a new request. Cancel has a null listener, so it
     * only dismisses the dialog and no further request is made.
     */
    private void showMessageOKCancel(String message, DialogInterface.OnClickListener okListener) {
        new AlertDialog.Builder(CheckPhoneStateActivity.this)
                .setMessage(message)
                .setPositiveButton("OK", okListener)
                .setNegativeButton("Cancel", null)
                .create()
                .show();
    }

    private void CheckPhoneState(){
        // Starts a fresh instance of this same activity, which runs the permission check in
        // onCreate again.
        startActivity(new Intent(CheckPhoneStateActivity.this, CheckPhoneStateActivity.class));
    }

    /**
     * Checks READ_CONTACTS and READ_PHONE_STATE, closing and removing the task when either is
     * missing, then starts CheckActivity.
     */
    private void Check_Old(){
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
            finishAndRemoveTask();
        }

        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            finishAndRemoveTask();
        }

        startActivity(new Intent(CheckPhoneStateActivity.this, CheckActivity.class));
    }

    /**
     * Forwards to CheckCallPermissionActivity, the next permission step, with the read URI flag
     * set on the intent.
     */
    private void CheckCallPermission(){

        SharedPreferences sharedPreferences = getSharedPreferences(MY_PREFERENCES, Context.MODE_PRIVATE);
        String sData = sharedPreferences.getString(TEXT_DATA_KEY, null);

            Intent intent = new Intent(CheckPhoneStateActivity.this, CheckCallPermissionActivity.class);
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(intent);

    }

    /**
     * Same routing as CheckActivity.Go: a saved TelNum number goes straight to CallActivity, and
     * no number goes to FirstActivity.
     */
    private void Go(){

        SharedPreferences sharedPreferences = getSharedPreferences(MY_PREFERENCES, Context.MODE_PRIVATE);
        String sData = sharedPreferences.getString(TEXT_DATA_KEY, null);

        if(sData == null){
            Intent intent = new Intent(CheckPhoneStateActivity.this, FirstActivity.class);
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(intent);
        } else {
            startActivity(new Intent(CheckPhoneStateActivity.this, CallActivity.class));
        }

    }
}
