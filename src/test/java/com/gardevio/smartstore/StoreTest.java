/*
 * Drives the store screen: adding products through the FAB's form, the checks on that form, QR
 * codes, product photos, printing a QR code to PDF, and editing or deleting products through their
 * cards. fillProduct opens and fills the form without submitting it, so a test can first press ADD
 * on bad input or add a photo; generate then submits the form and answers the QR question.
 * Categories are inserted straight into the database first, since the form refuses to add a
 * product when none exists. Results are checked both in the list rows through texts and in the
 * stored products read through onDisk.
 */
package com.gardevio.smartstore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.gardevio.smartstore.model.CategoryModel;
import com.gardevio.smartstore.model.StoreModel;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Arrays;
import java.util.List;

public class StoreTest extends AppTestBase {

    private void addCategory(String name) {
        CategoryModel category = new CategoryModel();
        category.setCategorName(name);
        onDisk(() -> { db().getCategoryDao().insertCategory(category); return null; });
    }

    private RecyclerView products() {
        return (RecyclerView) list(R.id.recycler_store);
    }

    private Dialog fillProduct(String name, String purchase, String sale, String quantity) {
        whileDiskWaits(() -> activity.findViewById(R.id.fab).performClick());
        Dialog form = dialog();
        type(form, R.id.edtName, name);
        type(form, R.id.edtPPrice, purchase);
        type(form, R.id.edtSPrice, sale);
        type(form, R.id.edtQuantity, quantity);
        return form;
    }

    /** ADD, then "Generate Now" on the QR question; leaves the "Success" dialog showing. */
    private void generate(Dialog form) {
        click(form.findViewById(R.id.btnAdd));
        press(DialogInterface.BUTTON_NEGATIVE);
    }

    private List<StoreModel> stored() {
        // Products come back in the order they were stored; the photo test relies on Cola and
        // Fanta coming first.
        return onDisk(() -> db().getStoreDao().loadProductsModel());
    }

    @Test
    public void generateNowStoresProductsWithQrCodesAndListsThem() {
        addCategory("DRINKS");
        addCategory("BREAD");
        open(R.id.nav_store);
        // Both products show DRINKS although BREAD also exists: the form's category spinner starts
        // on the first category and is never changed here.
        generate(fillProduct("Cola", "100", "150", "10"));
        android.app.AlertDialog success = (android.app.AlertDialog) dialog();
        assertEquals("Success", shadowOf(success).getTitle().toString());
        // The Success dialog's view is the QR code image, so a drawable there means a code was
        // made.
        assertNotNull(((ImageView) shadowOf(success).getView()).getDrawable());
        // Quantity 0 is listed as "Out of Stock" instead of "Qty: 0".
        generate(fillProduct("Fanta", "80", "120", "0"));

        waitFor(() -> products().getAdapter().getItemCount() == 2);
        assertEquals(Arrays.asList(
                "DRINKS", "Cola", "P Price: \u20A6 100.0", "Price: \u20A6 150.0", "Qty: 10",
                "DRINKS", "Fanta", "P Price: \u20A6 80.0", "Price: \u20A6 120.0", "Out of Stock"),
                texts(products()));
        for (StoreModel product : stored()) {
            // Each generated product ID is 13 digits, and the QR image path it was given points to
            // a file on disk.
            assertTrue(product.getProductID().matches("\\d{13}"));
            assertTrue(new File(product.getQrImagePath()).isFile());
        }
    }

    @Test
    public void eachEmptyFieldShowsItsErrorAndNoCategoryIsRefused() {
        open(R.id.nav_store);
        Dialog form = fillProduct("", "", "", "");
        // Each step names a field's id, the error ADD must show while that field is empty, and the
        // text that then fills it; ADD flags only the first empty field in form order, so the loop
        // fills the fields one at a time.
        String[][] steps = {
                {"edtName", "Enter the Product Name", "Cola"},
                {"edtPPrice", "Purchase Value is Required", "100"},
                {"edtSPrice", "Sales Price is Required", "150"},
                {"edtQuantity", "Quantity of Item is Required", "5"}};
        for (String[] step : steps) {
            click(form.findViewById(R.id.btnAdd));
            // Resolves the id name in step[0] to the resource id that findViewById needs.
            int id = activity.getResources().getIdentifier(step[0], "id", activity.getPackageName());
            assertEquals(step[1], ((EditText) form.findViewById(id)).getError().toString());
            type(form, id, step[2]);
        }
        // With every field filled but no category stored, ADD is refused and nothing is saved.
        click(form.findViewById(R.id.btnAdd));
        assertEquals("Add Producs Category First", ShadowToast.getTextOfLatestToast());
        assertTrue(stored().isEmpty());
    }

    @Test
    public void aPriceOrQuantityThatIsNoNumberStoresNothing() {
        addCategory("DRINKS");
        open(R.id.nav_store);
        // Sale price "." is no number and quantity "2.5" is no whole number, so submitting shows a
        // toast naming NumberFormatException, keeps the form open and stores nothing.
        Dialog form = fillProduct("Malt", "90", ".", "2.5");
        generate(form);
        assertTrue(ShadowToast.getTextOfLatestToast().contains("NumberFormatException"));
        assertTrue(form.isShowing());
        assertTrue(stored().isEmpty());
    }

    @Test
    public void photosFromGalleryAndCameraAreSavedAndShownAndTheNextStartsWithNone() {
        addCategory("DRINKS");
        open(R.id.nav_store);
        Dialog form = fillProduct("Cola", "100", "150", "10");
        click(form.findViewById(R.id.AddItemImage));
        // On the image choice the positive button picks from the gallery; the negative one,
        // pressed only after installCamera, takes a photo.
        press(DialogInterface.BUTTON_POSITIVE);
        CustomerTest.Photos.pickFromGallery(activity);
        assertNotNull(((ImageView) form.findViewById(R.id.ItemImage)).getDrawable());
        generate(form);

        form = fillProduct("Fanta", "80", "120", "4");
        click(form.findViewById(R.id.AddItemImage));
        CustomerTest.Photos.installCamera(activity);
        press(DialogInterface.BUTTON_NEGATIVE);
        CustomerTest.Photos.takeWithCamera(activity);
        assertNotNull(((ImageView) form.findViewById(R.id.ItemImage)).getDrawable());
        generate(form);
        // Malt gets no photo, to check that a product without one stores no image path.
        generate(fillProduct("Malt", "90", "130", "6"));

        waitFor(() -> products().getAdapter().getItemCount() == 3);
        for (StoreModel product : stored()) {
            // Exactly the products given a photo (Cola and Fanta) have an image path.
            assertEquals(!product.getName().equals("Malt"), product.getImagePath() != null);
        }
        // The first two stored products are Cola and Fanta, whose photos must be files on disk and
        // must show in the first two rows.
        for (StoreModel product : stored().subList(0, 2)) {
            assertTrue(new File(product.getImagePath()).isFile());
        }
        for (int i = 0; i < 2; i++) {
            assertNotNull(((ImageView) products().getChildAt(i).findViewById(R.id.itemImageView)).getDrawable());
        }
    }

    /** A registered stream stands in for the device's media store; the PDF stand-in in stubs/ writes the file. */
    @Test
    public void printSaveSharesTheQrImageAndSavesItAsPdf() throws Exception {
        addCategory("DRINKS");
        open(R.id.nav_store);
        generate(fillProduct("Cola", "100", "150", "10"));
        java.io.ByteArrayOutputStream media = new java.io.ByteArrayOutputStream();
        // The share step writes the QR image to the media store; registering a stream for this URI
        // captures those bytes so the test can check that something was written.
        shadowOf(activity.getContentResolver()).registerOutputStream(
                Uri.parse(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/1"), media);
        // The Success dialog's negative button shares the QR image and saves it as a PDF.
        press(DialogInterface.BUTTON_NEGATIVE);
        // The share goes through a chooser whose EXTRA_INTENT is the ACTION_SEND intent carrying
        // the media URI.
        android.content.Intent chooser = shadowOf(activity).getNextStartedActivity();
        android.content.Intent share = chooser.getParcelableExtra(android.content.Intent.EXTRA_INTENT);
        assertEquals(android.content.Intent.ACTION_SEND, share.getAction());
        assertEquals(Uri.parse(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/1"),
                share.getParcelableExtra(android.content.Intent.EXTRA_STREAM));
        assertTrue(media.size() > 0);

        assertEquals("Saved for Printing as PDF", ShadowToast.getTextOfLatestToast());
        // The PDF is named after the product and saved in the public Downloads folder.
        File pdf = new File(android.os.Environment.getExternalStoragePublicDirectory(
                android.os.Environment.DIRECTORY_DOWNLOADS), "Cola.pdf");
        byte[] bytes = java.nio.file.Files.readAllBytes(pdf.toPath());
        // The file starts with the PDF header and holds one page of 400 × 400.
        assertEquals("%PDF", new String(bytes, 0, 4, "US-ASCII"));
        try (org.apache.pdfbox.pdmodel.PDDocument document = org.apache.pdfbox.Loader.loadPDF(bytes)) {
            assertEquals(1, document.getNumberOfPages());
            org.apache.pdfbox.pdmodel.common.PDRectangle size = document.getPage(0).getMediaBox();
            assertEquals(400f, size.getWidth(), 0f);
            assertEquals(400f, size.getHeight(), 0f);
        }
    }

    /** UPDATE's image picker takes a new photo; SAVE without one keeps the stored one. */
    @Test
    public void editFormChangesOrKeepsThePhoto() {
        addCategory("DRINKS");
        open(R.id.nav_store);
        generate(fillProduct("Cola", "100", "150", "10"));
        waitFor(() -> products().getAdapter().getItemCount() == 1);

        Dialog form = openUpdate(products());
        click(form.findViewById(R.id.AddItemImage));
        CustomerTest.Photos.installCamera(activity);
        press(DialogInterface.BUTTON_NEGATIVE);
        CustomerTest.Photos.takeWithCamera(activity);
        assertNotNull(((ImageView) form.findViewById(R.id.ItemImage)).getDrawable());
        click(form.findViewById(R.id.btnSave));
        // The product was added without a photo, so a non-null path shows that SAVE stored the
        // camera photo.
        waitFor(() -> stored().get(0).getImagePath() != null);
        assertTrue(new File(stored().get(0).getImagePath()).isFile());
        waitFor(() -> ((ImageView) products().getChildAt(0).findViewById(R.id.itemImageView)).getDrawable() != null);

        String photo = stored().get(0).getImagePath();
        form = openUpdate(products());
        type(form, R.id.edtSPrice, "160");
        click(form.findViewById(R.id.btnSave));
        // Changing only the sale price and saving without picking a photo must keep the stored
        // photo path.
        waitFor(() -> stored().get(0).getSalePrice() == 160);
        assertEquals(photo, stored().get(0).getImagePath());

        // A product without a photo, in the row that showed one, shows none.
        click(products().getChildAt(0));
        // The negative button of the card's dialog deletes the product, leaving its row free for
        // the next product.
        press(DialogInterface.BUTTON_NEGATIVE);
        waitFor(() -> products().getAdapter().getItemCount() == 0);
        generate(fillProduct("Malt", "90", "130", "6"));
        waitFor(() -> products().getAdapter().getItemCount() == 1);
        assertNull(((ImageView) products().getChildAt(0).findViewById(R.id.itemImageView)).getDrawable());
    }

    @Test
    public void cardViewUpdatesAndDeletesTheProduct() {
        addCategory("DRINKS");
        open(R.id.nav_store);
        generate(fillProduct("Cola", "100", "150", "10"));
        generate(fillProduct("Fanta", "80", "120", "4"));
        waitFor(() -> products().getAdapter().getItemCount() == 2);

        click(products().getChildAt(0));
        // The positive button of the card's dialog opens the edit form for that product.
        whileDiskWaits(() -> button(DialogInterface.BUTTON_POSITIVE).performClick());
        Dialog form = dialog();
        // The name field is disabled in the edit form, and the spinner starts on the product's
        // category.
        assertTrue(!form.findViewById(R.id.edtName).isEnabled());
        assertEquals("DRINKS", ((android.widget.Spinner) form.findViewById(R.id.spinner_category)).getSelectedItem());
        click(form.findViewById(R.id.btnAdd));
        // The fields are set anyway, and SAVE stores the typed name and prices with quantity 0.
        type(form, R.id.edtName, "Cola Zero");
        type(form, R.id.edtPPrice, "90");
        type(form, R.id.edtSPrice, "140");
        type(form, R.id.edtQuantity, "0");
        click(form.findViewById(R.id.btnSave));
        // The first row's five texts reflect the edit: the new name, prices 90 and 140, and
        // quantity 0 shown as Out of Stock.
        waitFor(() -> texts(products()).subList(0, 5).equals(Arrays.asList(
                "DRINKS", "Cola Zero", "P Price: ₦ 90.0", "Price: ₦ 140.0", "Out of Stock")));

        click(products().getChildAt(0));
        press(DialogInterface.BUTTON_NEGATIVE);
        // After a delete from the card's dialog, one product remains; the edit form's DEL button
        // then removes it as well.
        waitFor(() -> products().getAdapter().getItemCount() == 1);
        click(products().getChildAt(0));
        press(DialogInterface.BUTTON_POSITIVE);
        click(dialog().findViewById(R.id.btnDel));
        waitFor(() -> products().getAdapter().getItemCount() == 0);
        assertTrue(stored().isEmpty());
    }
}
