/*
 * Screen that only shows the activity_hear_compen_one layout when created, with no other logic or
 * listeners.
 */
package com.lanratec.fiitii;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class HearCompenOne extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hear_compen_one);
    }
}
