/*
 * Confirmation screen for wiping the favorites. The Erase button opens EraseDoActivity, which
 * overwrites all six slots, and Home returns to FirstActivity.
 */
package com.dalretra.favoritecontacts;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

public class EraseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_erase);
    }

    public void Erase(View view){
        startActivity(new Intent(EraseActivity.this, EraseDoActivity.class));
    }

    public void Home(View view){
        startActivity(new Intent(EraseActivity.this, FirstActivity.class));
    }
}
