/*
 * Loads the payment page whose address comes in the "url" extra into the screen's WebView.
 */
package com.galdedex.couture.activity;

import android.os.Bundle;
import android.webkit.WebView;

import com.galdedex.couture.R;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The mobile-money payment page whose address ("url") the payment request returned.
 */
public class RedirectionPaiementMomoActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_redirection_paiement_momo);
        WebView webView = findViewById(R.id.webView);
        // JavaScript is turned on for the page; with it off, the page's scripts would not run.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
