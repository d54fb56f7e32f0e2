/*
 * Dials one stored phone number and then closes the app's activities. onCreate reads the number
 * from the "MyPref" preferences, choosing the key by the "sButton" extra, and builds a tel: URI.
 * It then starts an ACTION_CALL intent. On resume, finishAffinity finishes this activity and the
 * ones beneath it in the task.
 */
package com.dalretra.favoritecontacts;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

public class CallActivity extends Activity {

    String sButton, sTelNum;
    /**
     * These keys are shared with CreateLinkActivity and the erase screens. N1 to N6 hold the
     * numbers of the six slots, and TelNum holds the single number that CheckActivity tests for.
     */
    private static final String MY_PREFERENCES = "MyPref";
    private static final String N1 = "N1";
    private static final String N2 = "N2";
    private static final String N3 = "N3";
    private static final String N4 = "N4";
    private static final String N5 = "N5";
    private static final String N6 = "N6";
    private static final String TEXT_DATA_KEY = "TelNum";
    protected static final String TAG = "CS CALL ...............";
    private boolean resumeHasRun = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_call);

        sButton = getIntent().getStringExtra("sButton");
        Handler handler = new Handler();

        SharedPreferences sharedPreferences = getSharedPreferences(MY_PREFERENCES, Context.MODE_PRIVATE);

        // sButton picks which stored number to dial, "1" to "6" mapping to N1 to N6. Started with
        // no slot, it dials the single number saved under TelNum. Any other value leaves sTelNum
        // null, so the URI below becomes "tel:null".
        if (sButton == null) {
            sTelNum = sharedPreferences.getString(TEXT_DATA_KEY, null);
        } else switch(sButton) {
            case "1":
                sTelNum = sharedPreferences.getString(N1, null);
                break;
            case "2":
                sTelNum = sharedPreferences.getString(N2, null);
                break;
            case "3":
                sTelNum = sharedPreferences.getString(N3, null);
                break;
            case "4":
                sTelNum = sharedPreferences.getString(N4, null);
                break;
            case "5":
                sTelNum = sharedPreferences.getString(N5, null);
                break;
            case "6":
                sTelNum = sharedPreferences.getString(N6, null);
                break;
        }

        // For example, a stored "0123" gives "tel:0123", which Uri.parse turns into a tel URI for
        // the call intent.
        final String num = "tel:" + sTelNum;

        checkPermission(Intent.ACTION_CALL,100, 100);

        /*
         * Use the Intent.ACTION_CALL constant with startActivity()
         * to initiate the call with the passed URI.
         */

        Log.i(TAG, num);
        // ACTION_CALL places the call directly instead of opening the dialer, and Android requires
        // the CALL_PHONE permission for it.
        Intent callIntent = new Intent(Intent.ACTION_CALL, Uri.parse(num));
        startActivity(callIntent);

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                resumeHasRun = true;
            }
        }, 500);  //0.5 seconds
    }

    @Override
    protected void onResume(){
        super.onResume();
        // Each resume finishes this activity and every activity below it in the task that shares
        // its affinity.
        finishAffinity();
    }

    public void GoFirst(){
        startActivity(new Intent(CallActivity.this, FirstActivity.class));
    }
}
