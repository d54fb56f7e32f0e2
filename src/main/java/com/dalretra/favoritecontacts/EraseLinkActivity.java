/*
 * Clears one favorite slot, chosen by the "sButton" extra, while reusing the create-link layout.
 * Save writes "0" to both the number key N<slot> and the name key C<slot> in "MyPref". It then
 * starts MainActivity, and the text fields are not read.
 */
package com.dalretra.favoritecontacts;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

public class EraseLinkActivity extends AppCompatActivity {

    EditText etName, etLink;
    Boolean bOKSave;
    String sButton;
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
        setContentView(R.layout.activity_createlink);

        // The slot comes from the starting intent, so the activity must be launched with the
        // "sButton" extra.
        sButton = getIntent().getExtras().getString("sButton");

    }
    public void Save(View view){

        if(bOKSave = true){
            SharedPreferences.Editor editor;

            editor = getSharedPreferences(MY_PREFERENCES, Context.MODE_PRIVATE).edit();

            // Example: sButton "2" sets N2 and C2 to "0", the same value EraseDoActivity writes
            // for every slot. Any other value leaves the editor empty.
            switch (sButton){
                case "1":
                    editor.putString(N1, "0");
                    editor.putString(C1, "0");
                    break;
                case "2":
                    editor.putString(N2, "0");
                    editor.putString(C2, "0");
                    break;
                case "3":
                    editor.putString(N3, "0");
                    editor.putString(C3, "0");
                    break;
                case "4":
                    editor.putString(N4, "0");
                    editor.putString(C4, "0");
                    break;
                case "5":
                    editor.putString(N5, "0");
                    editor.putString(C5, "0");
                    break;
                case "6":
                    editor.putString(N6, "0");
                    editor.putString(C6, "0");
                    break;
            }

            // apply updates the in-memory preferences immediately, so MainActivity, started next,
            // reads the cleared values.
            editor.apply();
        }
        startActivity(new Intent(EraseLinkActivity.this, MainActivity.class));
    }

    /**
     * Works like CreateLinkActivity.GoBadRegister: it passes the reason code as "sMessage" to
     * BadSaveLinkActivity.
     */
    public void GoBadRegister(String sBadRegister){
        Intent intent = new Intent(EraseLinkActivity.this, BadSaveLinkActivity.class);
        intent.putExtra("sMessage", sBadRegister);
        startActivity(intent);
    }
}
