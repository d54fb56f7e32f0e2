/*
 * Shows why a link could not be saved. The "sMessage" extra picks one of two string resources for
 * the message view, and the Home button returns to MainActivity.
 */
package com.dalretra.favoritecontacts;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class BadSaveLinkActivity extends AppCompatActivity {

    TextView tvMessage;

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_badsavelink);

        // The starting intent must carry the "sMessage" extra, as CreateLinkActivity.GoBadRegister
        // supplies it. Only "Name Null" and "Link Null" change the text.
        String sMessage = getIntent().getExtras().getString("sMessage");

        tvMessage = findViewById(R.id.Message);
        switch(sMessage){
            case "Name Null":
                tvMessage.setText(R.string.InsertName);
                break;
            case "Link Null":
                tvMessage.setText(R.string.InsertLink);
                break;
        }
    }

    public void Home(View view){
        Intent intent = new Intent(BadSaveLinkActivity.this, MainActivity.class);
        startActivity(intent);
    }
}
