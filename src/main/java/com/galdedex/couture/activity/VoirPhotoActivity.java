/*
 * Displays one image full screen: onCreate inflates activity_voir_photo, wraps its root, image and
 * progress views in an ImageLoadingBinding, then has Glide load the extra's URI into the image
 * view.
 */
package com.galdedex.couture.activity;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.bumptech.glide.Glide;
import com.galdedex.couture.R;

import ui.binding.ImageLoadingBinding;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows a client's photo, given by the "urlPhoto" extra.
 */
public class VoirPhotoActivity extends AppCompatActivity {
    public ImageLoadingBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_voir_photo);
        binding = new ImageLoadingBinding(findViewById(R.id.root), findViewById(R.id.imgPhoto), findViewById(R.id.progressBar));
        // Glide loads the image asynchronously, so the picture can appear after onCreate has
        // returned.
        Glide.with(this).load(Uri.parse(getIntent().getStringExtra("urlPhoto"))).into(binding.imageView);
        // The bar is hidden as soon as the load is requested, without waiting for Glide to finish.
        binding.progressBar.setVisibility(View.GONE);
    }
}
