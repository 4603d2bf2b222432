package com.galdedex.couture.activity;

import android.content.Intent;
import android.os.Bundle;

import com.galdedex.couture.R;
import com.galdedex.couture.fragments.listes.ListCdeFragment;

import androidx.appcompat.app.AppCompatActivity;

/**
 * One client's orders (extra "clients"), grouped by ListCdeFragment. Deleting an order asks for a
 * fresh login first (code 30).
 */
public class ListCdesClientActivity extends AppCompatActivity implements ListCdeFragment.InteractionListeCdeFragment {
    public ListCdeFragment listCdeFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_cdes_client);
        // every order here is the same client's: the rows leave the client's name out
        listCdeFragment = new ListCdeFragment(getIntent().getStringExtra("clients"), false);
        getSupportFragmentManager().beginTransaction().add(R.id.fragmentListeCdeClient, listCdeFragment).commit();
    }

    @Override
    public void onAction(int action) {
    }

    @Override
    public void onListAttached(ListCdeFragment listCdeFragment) {
    }

    @Override
    public void onCdeCount(int count) {
    }

    @Override
    public void onLoginRequested(ListCdeFragment fragment) {
        listCdeFragment = fragment;
    }

    /**
     * 30: the login asked before deleting the chosen order succeeded.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 30 && resultCode == RESULT_OK) {
            listCdeFragment.viewModel.deleteCde(listCdeFragment.adapter.selectedCde.getIdCde());
        }
    }
}
