/*
 * Saves a name and a number into one of six slots in the "MyPref" preferences. onCreate keeps the
 * "sButton" extra, "1" to "6", as the slot. Save reads the two text fields and sends each empty
 * field to BadSaveLinkActivity with a reason code. Otherwise it writes the number under N<slot>
 * and the name under C<slot>, and then it starts MainActivity.
 */
package com.dalretra.favoritecontacts;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

public class CreateLinkActivity extends AppCompatActivity {

    EditText etName, etLink;
    /**
     * Set to true at the start of each Save and cleared by either empty-field check, so it decides
     * whether the preferences are written.
     */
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

        sButton = getIntent().getExtras().getString("sButton");

    }
    public void Save(View view){

        bOKSave = true;
        etName = findViewById(R.id.EditName);
        String sName = etName.getText().toString();

        etLink = findViewById(R.id.EditLink);
        String sLink = etLink.getText().toString();

        // Each empty field starts BadSaveLinkActivity with its own code, "Name Null" or "Link
        // Null", which that screen maps to a message.
        if (sName.isEmpty()) {
            bOKSave = false;
            GoBadRegister("Name Null");
        }
        if (sLink.isEmpty()) {
            bOKSave = false;
            GoBadRegister("Link Null");
        }

        SharedPreferences.Editor editor;
        if(bOKSave){
            editor = getSharedPreferences(MY_PREFERENCES, Context.MODE_PRIVATE).edit();

            // Example: sButton "3" with name "Home" and number "0123" stores N3 = "0123" and C3 =
            // "Home". A slot outside "1" to "6" adds nothing, so apply writes no change.
            switch (sButton){
                case "1":
                    editor.putString(N1, sLink);
                    editor.putString(C1, sName);
                    break;
                case "2":
                    editor.putString(N2, sLink);
                    editor.putString(C2, sName);
                    break;
                case "3":
                    editor.putString(N3, sLink);
                    editor.putString(C3, sName);
                    break;
                case "4":
                    editor.putString(N4, sLink);
                    editor.putString(C4, sName);
                    break;
                case "5":
                    editor.putString(N5, sLink);
                    editor.putString(C5, sName);
                    break;
                case "6":
                    editor.putString(N6, sLink);
                    editor.putString(C6, sName);
                    break;
            }

            // apply updates the in-memory preferences at once and writes to disk in the
            // background, so the next activity's getString already sees the new values.
            editor.apply();
        }
        startActivity(new Intent(CreateLinkActivity.this, MainActivity.class));
    }

    public void GoBadRegister(String sBadRegister){
        Intent intent = new Intent(CreateLinkActivity.this, BadSaveLinkActivity.class);
        intent.putExtra("sMessage", sBadRegister);
        startActivity(intent);
    }
}
