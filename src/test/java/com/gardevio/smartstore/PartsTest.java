/*
 * Calls view models, adapters, DAOs and the QR helper directly, outside any screen. Rows are
 * written on the app's disk thread, either through DAOs or raw SQL run in a Room transaction.
 * LiveData results are observed forever so their queries stay active, and waitFor pumps the disk
 * and main threads until a value arrives. Adapters are bound to a RecyclerView built and laid out
 * inside the test.
 */
package com.gardevio.smartstore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gardevio.smartstore.adapter.ProductsAdapter;
import com.gardevio.smartstore.adapter.SaleRecordAdapter;
import com.gardevio.smartstore.model.CategoryModel;
import com.gardevio.smartstore.model.ExpensesModel;
import com.gardevio.smartstore.model.Product;
import com.gardevio.smartstore.model.SaleModel;
import com.gardevio.smartstore.model.SalesRecordModel;
import com.gardevio.smartstore.util.QRUtils;
import com.gardevio.smartstore.viewmodel.CategoryViewModel;
import com.gardevio.smartstore.viewmodel.CategoryViewModelFactory;
import com.gardevio.smartstore.viewmodel.MainViewModel;
import com.gardevio.smartstore.viewmodel.MainViewModelFactory;
import com.gardevio.smartstore.viewmodel.ProductViewModel;
import com.gardevio.smartstore.viewmodel.ProductViewModelFactory;
import com.journeyapps.barcodescanner.CaptureActivity;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/** The parts that no screen uses yet, called the way a screen would. */
public class PartsTest extends AppTestBase {

    /**
     * Room LiveData runs its query only while it has an active observer; an empty forever observer
     * keeps it active without a lifecycle owner.
     */
    private <T> LiveData<T> observed(LiveData<T> data) {
        data.observeForever(value -> { });
        return data;
    }

    /**
     * Runs on the disk thread, so the write comes after the app work already queued there.
     */
    private void write(String sql, Object... args) {
        // Inside Room's own transaction, so that its invalidation tracker sees the change.
        onDisk(() -> { db().runInTransaction(() -> db().getOpenHelper().getWritableDatabase().execSQL(sql, args)); return null; });
    }

    /**
     * A fixed 1080x2000 size with a vertical linear layout binds the rows that fit, so
     * getChildAt(0) is the first item.
     */
    private RecyclerView show(RecyclerView.Adapter<?> adapter) {
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 2000);
        return list;
    }

    @Test
    public void productViewModelFollowsTheProductRowById() {
        // The factory is given the id p1, and observation starts before any row exists.
        LiveData<Product> product = observed(new ProductViewModelFactory(db(), "p1")
                .create(ProductViewModel.class).getProduct());
        // A row with a different id must leave the value null.
        write("INSERT INTO product (id, name, price, quantity) VALUES (?, ?, ?, ?)", "p2", "Tea", 50.0, 3);
        settle();
        assertNull(product.getValue());

        write("INSERT INTO product (id, name, price, quantity) VALUES (?, ?, ?, ?)", "p1", "Rice", 300.5, 7);
        waitFor(() -> product.getValue() != null);
        assertEquals("Rice", product.getValue().getName());
        assertEquals(300.5, product.getValue().getPrice(), 0.0);
        assertEquals(7, product.getValue().getQuantity());
        // An update to the same row emits again, so the LiveData tracks later changes as well as
        // the first load.
        write("UPDATE product SET quantity = ? WHERE id = ?", 6, "p1");
        waitFor(() -> product.getValue().getQuantity() == 6);
    }

    @Test
    public void productsAdapterShowsRowsAndHandsOnTheTappedProduct() {
        List<Product> tapped = new ArrayList<>();
        // The click callback is the list's add method, so each tapped product is recorded in
        // order.
        ProductsAdapter adapter = new ProductsAdapter(activity, tapped::add);
        Product rice = new Product();
        rice.setName("Rice");
        rice.setPrice(300.0);
        rice.setQuantity(7);
        adapter.setProducts(List.of(rice));
        RecyclerView list = show(adapter);
        // Three texts per row: the name, the price with its prefix and one decimal place, and the
        // quantity with the pcs suffix.
        assertEquals(List.of("Rice", "Price: \u20A6300.0", "7pcs"), texts(list));
        list.getChildAt(0).performClick();
        assertEquals(List.of(rice), tapped);
    }

    @Test
    public void categoryViewModelGivesOneCategoryAndTheList() {
        for (String name : new String[] {"DRINKS", "BREAD"}) {
            CategoryModel category = new CategoryModel();
            category.setCategorName(name);
            onDisk(() -> { db().getCategoryDao().insertCategory(category); return null; });
        }
        // Ids are generated from 1 in insert order, so id 2 is BREAD.
        CategoryViewModel viewModel = new CategoryViewModelFactory(db(), 2).create(CategoryViewModel.class);
        LiveData<CategoryModel> one = observed(viewModel.getCategory());
        LiveData<List<CategoryModel>> all = observed(viewModel.getCategories());
        waitFor(() -> one.getValue() != null && all.getValue() != null);
        assertEquals("BREAD", one.getValue().getCategorName());
        assertEquals(2, all.getValue().size());

        CategoryModel cakes = new CategoryModel();
        // Inserting with the existing id 2 replaces that row: the single category becomes CAKES
        // while the list stays at 2.
        cakes.setCategoryID(2);
        cakes.setCategorName("CAKES");
        onDisk(() -> { db().getCategoryDao().insertCategory(cakes); return null; });
        waitFor(() -> "CAKES".equals(one.getValue().getCategorName()));
        assertEquals(2, all.getValue().size());
    }

    @Test
    public void mainViewModelLoadsExpensesAndSalesRecords() {
        MainViewModel viewModel = new MainViewModelFactory(db()).create(MainViewModel.class);
        LiveData<List<ExpensesModel>> expenses = observed(viewModel.getExpenses());
        LiveData<List<SalesRecordModel>> records = observed(viewModel.getSalesRecord());
        // The other five lists are observed only to check that they load as empty lists rather
        // than null.
        List<LiveData<? extends List<?>>> others = List.of(observed(viewModel.getCategories()),
                observed(viewModel.getStoreProducts()), observed(viewModel.getCustomers()),
                observed(viewModel.getDebtors()), observed(viewModel.getSaleProducts()));

        ExpensesModel rent = new ExpensesModel();
        rent.setAmount("5000");
        rent.setPurpose("rent");
        SalesRecordModel sale = new SalesRecordModel();
        sale.setName("Rice");
        sale.setQuantity(2);
        sale.setDate(new Date(1700000000000L));
        onDisk(() -> {
            db().getExpensesDao().insertExpenses(rent);
            // The same object inserted twice gives two rows with generated ids, the second being
            // 2.
            db().getExpensesDao().insertExpenses(rent);
            db().getSalesRecordDao().insertSalesRecord(sale);
            return null;
        });
        waitFor(() -> expenses.getValue() != null && expenses.getValue().size() == 2
                && records.getValue() != null && records.getValue().size() == 1
                && others.stream().allMatch(list -> list.getValue() != null));
        assertEquals("rent", expenses.getValue().get(1).getPurpose());
        assertEquals(2, expenses.getValue().get(1).getExpenseId());
        assertEquals(new Date(1700000000000L), records.getValue().get(0).getDate());
        for (LiveData<? extends List<?>> list : others) {
            assertTrue(list.getValue().isEmpty());
        }
    }

    @Test
    public void expensesLookUpByTheirGeneratedId() {
        ExpensesModel rent = new ExpensesModel();
        rent.setPurpose("rent");
        onDisk(() -> { db().getExpensesDao().insertExpenses(rent); return null; });
        // Id 1 is the only row; id 2 has none, so its live value stays null and the direct search
        // returns null.
        LiveData<ExpensesModel> first = observed(db().getExpensesDao().loadLiveExpensesById(1));
        LiveData<ExpensesModel> absent = observed(db().getExpensesDao().loadLiveExpensesById(2));
        waitFor(() -> first.getValue() != null);
        assertEquals("rent", first.getValue().getPurpose());
        assertNull(absent.getValue());
        assertNull(onDisk(() -> db().getExpensesDao().searchExpensesById(2)));
        assertEquals(List.of("rent"), onDisk(() -> db().getExpensesDao().SelectpurposeinList()));
    }

    @Test
    public void saleRecordViewClosesWithClose() {
        SaleModel line = new SaleModel();
        line.setName("Rice");
        line.setSalePrice(300.0);
        line.setQuantity(2);
        line.setSalesID(0);
        // The insert returns the new row id as a long; it is narrowed to int and set on the line
        // so the line matches the stored row.
        int id = (int) (long) onDisk(() -> db().getSalesDao().insertSaleProduct(line));
        line.setId(id);
        SaleRecordAdapter adapter = new SaleRecordAdapter(activity);
        adapter.setSaleProducts(List.of(line));
        RecyclerView list = show(adapter);
        settle();

        // Tapping the row opens a choice dialog; its positive button opens the record view while
        // the disk thread is held, so the data arrives after the view is drawn.
        list.getChildAt(0).performClick();
        whileDiskWaits(() -> button(DialogInterface.BUTTON_POSITIVE).performClick());
        android.app.Dialog view = dialog();
        assertTrue(view.isShowing());
        // In this view the layout's btnAdd acts as the close button, dismissing the dialog.
        view.findViewById(R.id.btnAdd).performClick();
        assertFalse(view.isShowing());
    }

    @Test
    public void startQrScanningStartsTheScannerOnTheActivity() {
        // Only the started intent is checked: it must target the scanner library's
        // CaptureActivity.
        QRUtils.startQRScanning(activity);
        Intent scan = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(CaptureActivity.class.getName(), scan.getComponent().getClassName());
    }
}
