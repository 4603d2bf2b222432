package com.galdedex.couture.activity;

import android.os.Bundle;

import com.galdedex.couture.R;
import com.galdedex.couture.fragments.simples.ConsulterCdeFragment;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows the order whose id comes in the extra "cdes"; the fragment's OK button closes it.
 */
public class ConsulterCdeActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_consulter_cde);
        ConsulterCdeFragment fragment = new ConsulterCdeFragment();
        Bundle args = new Bundle();
        args.putString("cdes", getIntent().getStringExtra("cdes"));
        fragment.setArguments(args);
        getSupportFragmentManager().beginTransaction().add(R.id.fragmentConsulterCde, fragment).commit();
    }
}
