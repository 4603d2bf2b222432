package com.galdedex.couture.activity;

import android.os.Bundle;

import com.galdedex.couture.R;

/**
 * About: the app's name and version.
 */
public class AproposActivity extends b.b.c.l {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apropos);
    }
}
