/*
 * Launch screen that makes sure READ_CONTACTS is granted before moving on. onCreate checks the
 * permission and either opens CheckPhoneStateActivity right away or asks the system for it.
 * onRequestPermissionsResult continues with CheckPhoneStateActivity once granted. If denied, it
 * shows an OK/Cancel dialog whose OK asks again, so the request can repeat for as long as the user
 * keeps choosing OK.
 */
package com.dalretra.favoritecontacts;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public class MainActivity extends AppCompatActivity {

/*
  PERMISSION
 */
    private static final int PERMISSION_REQUEST_CODE = 200;
    /**
     * Same file name FirstActivity_Ex uses; TEXT_DATA_KEY is read from it in Go.
     */
    private static final String MY_PREFERENCES = "MyPref";
    private static final String TEXT_DATA_KEY = "TelNum";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Already granted, for example on a later launch, skips the prompt and moves straight on.
        if (checkPermission()) {
            CheckPhoneState();
        } else {
            requestPermission();
        }
    }

    private boolean checkPermission() {
        return (ContextCompat.checkSelfPermission(this,
                Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED);
    }

    private void requestPermission() {
        ActivityCompat.requestPermissions(MainActivity.this, new String[]{Manifest.permission.READ_CONTACTS}, PERMISSION_REQUEST_CODE);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int []grantResults) {
        switch (requestCode) {
            case PERMISSION_REQUEST_CODE:
                // An empty grantResults array, which the system returns when the request is
                // interrupted, counts as a denial.
                boolean contactsAccepted = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
                if (contactsAccepted) {
                    CheckPhoneState();
                } else if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
                    // OK re-runs the system request; Cancel only dismisses the dialog, leaving
                    // this screen open with nothing else started.
                    showMessageOKCancel("You need to allow access permissions", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            requestPermission();
                        }
                    });
                }
                break;
        }
    }

    private void showMessageOKCancel(String message, DialogInterface.OnClickListener okListener) {
        new AlertDialog.Builder(MainActivity.this)
                .setMessage(message)
                .setPositiveButton("OK", okListener)
                .setNegativeButton("Cancel", null)
                .create()
                .show();
    }

    /**
     * Opens CheckPhoneStateActivity without extras; this activity stays beneath it.
     */
    private void CheckPhoneState() {
        Intent intent = new Intent(MainActivity.this, CheckPhoneStateActivity.class);
        startActivity(intent);
    }

    /**
     * Each check calls finishAndRemoveTask when READ_CONTACTS or READ_PHONE_STATE is missing, and
     * the method also starts CheckActivity.
     */
    private void Check_Old() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
            finishAndRemoveTask();
        }
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            finishAndRemoveTask();
        }
        Intent intent = new Intent(MainActivity.this, CheckActivity.class);
        startActivity(intent);
    }

    /**
     * The TelNum value picks the route: absent opens FirstActivity, present opens CallActivity,
     * which dials it.
     */
    private void Go() {
        SharedPreferences sharedPreferences = getSharedPreferences(MY_PREFERENCES, Context.MODE_PRIVATE);
        String sTelNum = sharedPreferences.getString(TEXT_DATA_KEY,null);
        if(sTelNum == null){
            Intent intent = new Intent(MainActivity.this, FirstActivity.class);
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(intent);
        }
        else{
            Intent intent = new Intent(MainActivity.this, CallActivity.class);
            startActivity(intent);
        }
    }




}
