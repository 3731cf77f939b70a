/*
 * Hosts every screen as a fragment in R.id.container and swaps it from the options menu. Both
 * onCreate and onOptionsItemSelected go through show. It builds the fragment and passes it this
 * activity and a view-model factory over AppDatabase.getInstance before it commits the
 * replacement. A QR scan result reaching this activity goes to SalesFragment's static quantity
 * dialog.
 */
package com.gardevio.smartstore;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.gardevio.smartstore.fragment.CategoryFragment;
import com.gardevio.smartstore.fragment.CustomerFragment;
import com.gardevio.smartstore.fragment.DebtorFragment;
import com.gardevio.smartstore.fragment.SalesFragment;
import com.gardevio.smartstore.fragment.StoreFragment;
import com.gardevio.smartstore.roomDatabase.AppDatabase;
import com.gardevio.smartstore.viewmodel.CustomerViewModelFactory;
import com.gardevio.smartstore.viewmodel.MainViewModelFactory;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;

/**
 * Opens on the Store screen; the action-bar menu moves between the five screens.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Only on first creation: after a configuration change the fragment manager restores the
        // fragment that was in the container, and calling show here would replace it again.
        if (savedInstanceState == null) {
            show(R.id.nav_store);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Ids that show does not know fall through to the superclass, so framework menu items keep
        // their default handling.
        return show(item.getItemId()) || super.onOptionsItemSelected(item);
    }

    /**
     * Opens the screen of a menu id, handing it this activity and a view-model factory; false for
     * any other id.
     */
    private boolean show(int id) {
        // Built anew on every call; every screen except Customer shares this one factory, while
        // Customer gets a CustomerViewModelFactory over the same database.
        MainViewModelFactory factory = new MainViewModelFactory(AppDatabase.getInstance(this));
        Fragment fragment;
        if (id == R.id.nav_store) {
            StoreFragment store = new StoreFragment();
            store.init(this, factory);
            fragment = store;
        } else if (id == R.id.nav_category) {
            CategoryFragment category = CategoryFragment.newInstance();
            category.init(this, factory);
            fragment = category;
        } else if (id == R.id.nav_customer) {
            CustomerFragment customer = new CustomerFragment();
            customer.init(this, new CustomerViewModelFactory(AppDatabase.getInstance(this)));
            fragment = customer;
        } else if (id == R.id.nav_debtor) {
            DebtorFragment debtor = DebtorFragment.newInstance();
            debtor.init(this, factory);
            fragment = debtor;
        } else if (id == R.id.nav_sales) {
            SalesFragment sales = new SalesFragment();
            sales.init(this, factory);
            fragment = sales;
        } else {
            return false;
        }
        // Replace leaves one screen in the container; no back-stack entry is added, so Back leaves
        // the activity instead of returning to the previous screen.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
        return true;
    }

    /**
     * A QR scan that SalesFragment started on this activity asks for the quantity of the scanned
     * product; every other result goes on to the fragment that asked for it.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // parseActivityResult gives null for request codes the scanner did not start, and null
        // contents when the scan was cancelled, in which case nothing happens.
        IntentResult scan = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        if (scan != null) {
            if (scan.getContents() != null) {
                SalesFragment.showQuantityDialog(scan.getContents());
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
