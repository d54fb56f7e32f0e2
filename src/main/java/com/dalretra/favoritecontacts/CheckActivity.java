/*
 * Routes the user once a contacts or phone-state permission is held. Go checks whether a number is
 * saved under TelNum in "MyPref". It opens CallActivity to dial that number, or FirstActivity when
 * none is saved. With neither permission granted, onCreate starts nothing and the check screen
 * stays up.
 */
package com.dalretra.favoritecontacts;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

public class CheckActivity extends AppCompatActivity {

    private static final String MY_PREFERENCES = "MyPref";
    private static final String TEXT_DATA_KEY = "TelNum";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check);

        // Either granted permission calls Go, once even when both READ_CONTACTS and
        // READ_PHONE_STATE are granted.
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
            Go();
        } else if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            Go();
        }

    }

    /**
     * Closes the task and removes it from recents when READ_CONTACTS or READ_PHONE_STATE is not
     * granted. The two permissions are tested one after the other.
     */
    private void Check(){
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
            finishAndRemoveTask();
        }

        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            finishAndRemoveTask();
        }
    }

    private void Go(){

        SharedPreferences sharedPreferences = getSharedPreferences(MY_PREFERENCES, Context.MODE_PRIVATE);
        // A missing TelNum key yields null, which is the case routed to FirstActivity.
        String sData = sharedPreferences.getString(TEXT_DATA_KEY, null);

        if(sData == null){
            Intent intent = new Intent(CheckActivity.this, FirstActivity.class);
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(intent);
        } else {
            startActivity(new Intent(CheckActivity.this, CallActivity.class));
        }

    }
}
