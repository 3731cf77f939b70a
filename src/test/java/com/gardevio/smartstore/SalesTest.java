/*
 * Drives the sales screen end to end: every test starts with Cola (id 111, price 150, 10 in stock)
 * and Bread (id 222, price 200, 5 in stock) stored, and with the sales screen open. Cart lines are
 * added either by picking from a spinner or by feeding a scan result back to the activity. Each
 * add must be followed by enterQuantity, which fills the quantity dialog that then shows.
 * Assertions compare the cart rows and total text on screen with the cart lines, stock and sales
 * records read back from the database through onDisk.
 */
package com.gardevio.smartstore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gardevio.smartstore.model.SaleModel;
import com.gardevio.smartstore.model.SalesRecordModel;
import com.gardevio.smartstore.model.StoreModel;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

public class SalesTest extends AppTestBase {

    @Before
    public void stockTwoProducts() {
        addProduct("111", "Cola", 150.0, 10);
        addProduct("222", "Bread", 200.0, 5);
        open(R.id.nav_sales);
    }

    private void addProduct(String id, String name, double price, int quantity) {
        StoreModel product = new StoreModel();
        product.setProductID(id);
        product.setCategory("FOOD");
        product.setName(name);
        // Purchase price is set 50 below the sale price, so Cola costs 100 and Bread 150 to buy;
        // no test here asserts it.
        product.setPurchasePrice(price - 50);
        product.setSalePrice(price);
        product.setQuantity(quantity);
        // The lambda returns null because onDisk is used with value-returning lambdas (see stock
        // and cart); anything insertProduct returns is dropped.
        onDisk(() -> { db().getStoreDao().insertProduct(product); return null; });
    }

    private int stock(String id) {
        // Throws NullPointerException once the product has been deleted, since loadProductById
        // then gives null (the removed-product test waits for exactly that null), so call it only
        // while the product exists.
        return onDisk(() -> db().getStoreDao().loadProductById(id)).getQuantity();
    }

    private List<SaleModel> cart() {
        // Tests index the result by the order in which lines were added, e.g. get(1) is the second
        // pick.
        return onDisk(() -> db().getSalesDao().loadSaleProductsmodel());
    }

    private RecyclerView cartList() {
        return (RecyclerView) list(R.id.recycler_sales);
    }

    private String total() {
        // The total is shown without decimals (₦650), unlike the row prices (₦150.0).
        return ((TextView) activity.findViewById(R.id.textCartTotal)).getText().toString();
    }

    /** FAB, MANUAL, pick the product at this spinner position, ADD. */
    private void pickByHand(int position) {
        click(activity.findViewById(R.id.fabsales));
        whileDiskWaits(() -> button(DialogInterface.BUTTON_NEGATIVE).performClick());
        androidx.appcompat.app.AlertDialog form = (androidx.appcompat.app.AlertDialog) dialog();
        ((Spinner) form.findViewById(R.id.product_spinner)).setSelection(position);
        settle();
        click(form.findViewById(R.id.btnAdd));
    }

    /** Types the quantity into the quantity dialog and presses Done. */
    private void enterQuantity(String quantity) {
        ((EditText) firstEditText(dialog().getWindow().getDecorView())).setText(quantity);
        press(DialogInterface.BUTTON_POSITIVE);
    }

    /**
     * Searches depth first in child order, so the first EditText in layout order is returned; it
     * gives null when there is none, and enterQuantity would then fail on setText.
     */
    private static android.view.View firstEditText(android.view.View view) {
        if (view instanceof EditText) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                android.view.View found = firstEditText(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void manualEntryAddsTheLineAndTakesItOffTheStock() {
        // Position 0 is Cola and position 1 is Bread: 3 × 150 gives the row total 450, and stock
        // falls from 10 to 7.
        pickByHand(0);
        enterQuantity("3");
        waitFor(() -> cartList().getAdapter().getItemCount() == 1);
        waitFor(() -> texts(cartList()).contains("3pcs"));
        assertEquals(List.of("Cola", "Price: \u20A6150.0", "3pcs", "Total: \u20A6450.0"), texts(cartList()));
        assertEquals(7, stock("111"));
        // The first line in an empty cart gets sales ID 0.
        assertEquals(Integer.valueOf(0), cart().get(0).getSalesID());

        pickByHand(1);
        // An empty quantity counts as 1, so Bread stock goes from 5 to 4 and the cart total
        // becomes 450 + 200 = 650.
        enterQuantity("");
        waitFor(() -> cart().size() == 2);
        assertEquals(1, cart().get(1).getQuantity());
        assertEquals(4, stock("222"));
        waitFor(() -> total().equals("\u20A6650"));
    }

    @Test
    public void moreThanTheStockIsRefused() {
        pickByHand(1);
        // 6 exceeds Bread's 5 in stock, so the add is refused with a toast and neither the cart
        // nor the stock changes.
        enterQuantity("6");
        assertEquals("Only 5 Items Remain in the Stock", ShadowToast.getTextOfLatestToast());
        assertTrue(cart().isEmpty());
        assertEquals(5, stock("222"));
    }

    @Test
    public void scannedCodeComesBackThroughMainActivity() {
        click(activity.findViewById(R.id.fabsales));
        // The positive button of the FAB's dialog starts the scanner for a result, and the reply
        // delivers the code in the SCAN_RESULT extra.
        press(DialogInterface.BUTTON_POSITIVE);
        Intent scan = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", "222"));
        settle();
        enterQuantity("2");
        waitFor(() -> cart().size() == 1);
        assertEquals("222", cart().get(0).getItemId());
        // Two Bread are taken: 5 − 2 = 3.
        assertEquals(3, stock("222"));

        click(activity.findViewById(R.id.fabsales));
        press(DialogInterface.BUTTON_POSITIVE);
        scan = shadowOf(activity).getNextStartedActivityForResult().intent;
        // Code 999 matches no product: the quantity dialog still shows, but after it a toast
        // refuses the add and the cart keeps its one line.
        shadowOf(activity).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", "999"));
        settle();
        enterQuantity("1");
        assertEquals("Product not found", ShadowToast.getTextOfLatestToast());
        assertEquals(1, cart().size());
    }

    @Test
    public void deleteAndAddQuantityOnACartLine() {
        pickByHand(0);
        enterQuantity("3");
        waitFor(() -> cartList().getAdapter().getItemCount() == 1);

        // Clicking a cart row offers positive to add to the line's quantity and negative to delete
        // the line.
        click(cartList().getChildAt(0));
        press(DialogInterface.BUTTON_POSITIVE);
        enterQuantity("2");
        // 3 + 2 = 5 Cola in the line, stock 10 − 5 = 5, and the total 5 × 150 = 750.
        waitFor(() -> cart().get(0).getQuantity() == 5);
        assertEquals(5, stock("111"));
        waitFor(() -> total().equals("\u20A6750"));

        click(cartList().getChildAt(0));
        press(DialogInterface.BUTTON_POSITIVE);
        // The check is against what remains in stock (5), not the original 10.
        enterQuantity("6");
        assertEquals("Only 5 Items Remain in the Stock", ShadowToast.getTextOfLatestToast());
        assertEquals(5, cart().get(0).getQuantity());

        click(cartList().getChildAt(0));
        // Deleting the line returns all 5 to stock, back to 10, and the total drops to ₦0.
        press(DialogInterface.BUTTON_NEGATIVE);
        waitFor(() -> cart().isEmpty());
        assertEquals(10, stock("111"));
        waitFor(() -> total().equals("\u20A60"));
    }

    @Test
    public void aLineWhoseProductLeftTheStoreKeepsItsPriceAndCanBeRemoved() {
        pickByHand(0);
        enterQuantity("3");
        waitFor(() -> cart().size() == 1);
        open(R.id.nav_store);
        // The negative button of the store card's dialog deletes Cola from the store while it is
        // still in the cart.
        click(list(R.id.recycler_store).findViewById(R.id.mcarditems));
        press(DialogInterface.BUTTON_NEGATIVE);
        waitFor(() -> onDisk(() -> db().getStoreDao().loadProductById("111")) == null);

        open(R.id.nav_sales);
        // The line keeps the price it was added with: 3 × 150 is still 450 after Cola is gone.
        waitFor(() -> total().equals("\u20A6450"));
        click(cartList().getChildAt(0));
        press(DialogInterface.BUTTON_POSITIVE);
        // Adding quantity needs the product to be in the store, so this add is refused, while
        // deleting the line below still works.
        enterQuantity("1");
        assertEquals("Product not found", ShadowToast.getTextOfLatestToast());
        click(cartList().getChildAt(0));
        press(DialogInterface.BUTTON_NEGATIVE);
        waitFor(() -> cart().isEmpty());
    }

    @Test
    public void finishStoresOneRecordPerLineAndEmptiesTheCart() {
        // FINISH on an empty cart is refused with a toast.
        click(activity.findViewById(R.id.btnfinish));
        assertEquals("Empty Cart cannot be added !!!", ShadowToast.getTextOfLatestToast());

        pickByHand(0);
        enterQuantity("3");
        pickByHand(1);
        enterQuantity("2");
        waitFor(() -> cartList().getAdapter().getItemCount() == 2);
        List<SaleModel> lines = cart();

        // A row bound again while FINISH empties the cart, as when the list scrolls, finds no line.
        cartList().getAdapter().notifyItemChanged(0);
        activity.findViewById(R.id.btnfinish).performClick();
        cartList();
        waitFor(() -> cart().isEmpty());
        // One record is stored per cart line, in the same order as the lines read before FINISH.
        List<SalesRecordModel> records = onDisk(() -> db().getSalesRecordDao().loadSalesRecordModel());
        assertEquals(2, records.size());
        for (int i = 0; i < 2; i++) {
            SalesRecordModel record = records.get(i);
            SaleModel line = lines.get(i);
            assertEquals(line.getName(), record.getName());
            assertEquals("FOOD", record.getCategory());
            assertEquals(line.getQuantity(), record.getQuantity());
            assertEquals(line.getSalePrice(), record.getSalePrice());
            // The record total is price × quantity, e.g. 150 × 3 = 450 for Cola and 200 × 2 = 400
            // for Bread.
            assertEquals(line.getSalePrice() * line.getQuantity(), record.getTotalsalePrice(), 0.001);
            // The record's cart ID is the id of the cart line it came from.
            assertEquals(Integer.valueOf(line.getId()), record.getCartID());
            assertTrue(record.getDate() != null);
        }
        waitFor(() -> cartList().getAdapter().getItemCount() == 0);
    }
}
