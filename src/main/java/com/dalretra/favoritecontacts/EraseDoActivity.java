/*
 * Wipes all six favorite slots as soon as it is created and then returns to FirstActivity.
 * onCreate replaces each of the twelve N and C values with "0". It writes them back under the same
 * keys in one editor transaction, then starts FirstActivity.
 */
package com.dalretra.favoritecontacts;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class EraseDoActivity extends AppCompatActivity {

    /**
     * These fields hold slot values only during onCreate: sN1 to sN6 are numbers and sC1 to sC6
     * are names, matching the keys below.
     */
    String sN1, sN2, sN3, sN4, sN5, sN6, sC1, sC2, sC3, sC4, sC5, sC6;

    private static final String MY_PREFERENCES = "MyPref";
    private static final String N1 = "N1";
    private static final String N2 = "N2";
    private static final String N3 = "N3";
    private static final String N4 = "N4";
    private static final String N5 = "N5";
    private static final String N6 = "N6";
    private static final String C1 = "C1";
    private static final String C2 = "C2";
    private static final String C3 = "C3";
    private static final String C4 = "C4";
    private static final String C5 = "C5";
    private static final String C6 = "C6";

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_erasedo);

        SharedPreferences sharedPreference = getSharedPreferences(MY_PREFERENCES, Context.MODE_PRIVATE);

        sC1 = sharedPreference.getString(C1, null);
        sC2 = sharedPreference.getString(C2, null);
        sC3 = sharedPreference.getString(C3, null);
        sC4 = sharedPreference.getString(C4, null);
        sC5 = sharedPreference.getString(C5, null);
        sC6 = sharedPreference.getString(C6, null);

        sN1 = sharedPreference.getString(N1, null);
        sN2 = sharedPreference.getString(N2, null);
        sN3 = sharedPreference.getString(N3, null);
        sN4 = sharedPreference.getString(N4, null);
        sN5 = sharedPreference.getString(N5, null);
        sN6 = sharedPreference.getString(N6, null);

        // After the write, getString returns "0" for every N and C key rather than null, so these
        // keys stay present in the preferences.
        sC1 = "0";
        sC2 = "0";
        sC3 = "0";
        sC4 = "0";
        sC5 = "0";
        sC6 = "0";

        sN1 = "0";
        sN2 = "0";
        sN3 = "0";
        sN4 = "0";
        sN5 = "0";
        sN6 = "0";



        // All twelve puts go through one editor and one apply, so the slots change together, and
        // TelNum is left as it was.
        SharedPreferences.Editor editor = sharedPreference.edit();
        editor.putString(C1, sC1);
        editor.putString(C2, sC2);
        editor.putString(C3, sC3);
        editor.putString(C4, sC4);
        editor.putString(C5, sC5);
        editor.putString(C6, sC6);

        editor.putString(N1, sN1);
        editor.putString(N2, sN2);
        editor.putString(N3, sN3);
        editor.putString(N4, sN4);
        editor.putString(N5, sN5);
        editor.putString(N6, sN6);

        editor.apply();

        GoFirst();
    }

    public void GoFirst(){
        startActivity(new Intent(EraseDoActivity.this, FirstActivity.class));
    }
}
