/*
 * Drives the category screen through the shared helpers: it opens the screen from the menu, adds
 * names through the floating button's dialog, and checks both the bound rows and the count read on
 * the disk thread. Each test sees only the categories it adds.
 */
package com.gardevio.smartstore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

public class CategoryTest extends AppTestBase {

    /**
     * Opens the add dialog, types the name and presses ADD without waiting for the list, so
     * callers wait for the row count themselves.
     */
    private void addCategory(String name) {
        click(activity.findViewById(R.id.fabcategory));
        type(dialog(), R.id.edtCategoryName, name);
        click(dialog().findViewById(R.id.btnAdd));
    }

    /**
     * Measures and lays out the list again on every call, so rows bound after new data arrives are
     * read fresh inside waitFor loops.
     */
    private RecyclerView categories() {
        return (RecyclerView) list(R.id.recycler_category);
    }

    @Test
    public void addedCategoriesAreListedUpperCased() {
        open(R.id.nav_category);
        addCategory("drinks");
        addCategory("Bread");
        // Two queued inserts must both land before texts are compared; rows follow insertion
        // order, and lower-case input is shown upper-cased.
        waitFor(() -> categories().getAdapter().getItemCount() == 2);
        assertEquals(Arrays.asList("DRINKS", "BREAD"), texts(categories()));
    }

    @Test
    public void leavingRightAfterAddStillStoresAndConfirms() {
        open(R.id.nav_category);
        click(activity.findViewById(R.id.fabcategory));
        type(dialog(), R.id.edtCategoryName, "drinks");
        // The insert is held until the screen has been replaced by the store screen, so the toast
        // and the count prove the write and its confirmation still complete after leaving.
        whileDiskWaits(() -> {
            dialog().findViewById(R.id.btnAdd).performClick();
            shadowOf(activity).clickMenuItem(R.id.nav_store);
        });
        assertEquals("CATEGORY ADDED!!!", ShadowToast.getTextOfLatestToast());
        assertEquals(1, (int) onDisk(() -> db().getCategoryDao().count()));
    }

    @Test
    public void emptyNameShowsErrorAndStoresNothing() {
        open(R.id.nav_category);
        click(activity.findViewById(R.id.fabcategory));
        // ADD with an empty name must set the field error, keep the dialog open and queue no
        // insert.
        click(dialog().findViewById(R.id.btnAdd));
        EditText name = dialog().findViewById(R.id.edtCategoryName);
        assertEquals("Enter the Category Name", name.getError().toString());
        assertTrue(dialog().isShowing());
        assertEquals(0, (int) onDisk(() -> db().getCategoryDao().count()));
    }

    @Test
    public void cardRenamesAndDeletesTheCategory() {
        open(R.id.nav_category);
        addCategory("drinks");
        waitFor(() -> categories().getAdapter().getItemCount() == 1);

        View card = categories().getChildAt(0);
        // The card's positive button leads to the edit form, which reuses the name field and the
        // ADD button.
        click(card);
        press(DialogInterface.BUTTON_POSITIVE);
        type(dialog(), R.id.edtCategoryName, "juice");
        click(dialog().findViewById(R.id.btnAdd));
        waitFor(() -> texts(categories()).equals(Arrays.asList("JUICE")));
        // The stored name is upper-case too, so the conversion happens before the write.
        assertEquals("JUICE", onDisk(() -> db().getCategoryDao().loadStringCategory()).get(0));

        click(categories().getChildAt(0));
        press(DialogInterface.BUTTON_NEGATIVE);
        waitFor(() -> categories().getAdapter().getItemCount() == 0);
        assertEquals(0, (int) onDisk(() -> db().getCategoryDao().count()));
    }
}
