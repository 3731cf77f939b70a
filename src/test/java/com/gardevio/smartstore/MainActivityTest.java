/*
 * Checks the navigation menu: the activity starts on the store screen, and each menu item puts the
 * matching fragment into the container. Each step also checks a view from that screen's layout,
 * with the sales screen found by its cart total text rather than a list.
 */
package com.gardevio.smartstore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import androidx.fragment.app.Fragment;

import com.gardevio.smartstore.fragment.CategoryFragment;
import com.gardevio.smartstore.fragment.CustomerFragment;
import com.gardevio.smartstore.fragment.DebtorFragment;
import com.gardevio.smartstore.fragment.SalesFragment;
import com.gardevio.smartstore.fragment.StoreFragment;

import org.junit.Test;

public class MainActivityTest extends AppTestBase {

    /**
     * Reads the fragment currently in the container, so each check sees the latest replacement.
     */
    private Fragment shown() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    @Test
    public void opensOnStoreAndMovesBetweenTheFiveScreens() {
        assertEquals(StoreFragment.class, shown().getClass());
        assertNotNull(activity.findViewById(R.id.recycler_store));

        open(R.id.nav_category);
        assertEquals(CategoryFragment.class, shown().getClass());
        assertNotNull(activity.findViewById(R.id.recycler_category));
        open(R.id.nav_customer);
        assertEquals(CustomerFragment.class, shown().getClass());
        assertNotNull(activity.findViewById(R.id.recycler_customer));
        open(R.id.nav_debtor);
        assertEquals(DebtorFragment.class, shown().getClass());
        assertNotNull(activity.findViewById(R.id.recycler_debtor));
        open(R.id.nav_sales);
        assertEquals(SalesFragment.class, shown().getClass());
        assertNotNull(activity.findViewById(R.id.textCartTotal));
        open(R.id.nav_store);
        assertEquals(StoreFragment.class, shown().getClass());
    }
}
