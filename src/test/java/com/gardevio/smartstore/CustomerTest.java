/*
 * Exercises the customer screen: the add form with name, phone and address, an image picker whose
 * choice dialog leads to the gallery (positive button) or the camera (negative button), and the
 * card's update and delete actions. Results are checked in the bound rows and in the stored
 * CustomerModel rows read on the disk thread, including the saved photo path. The nested Photos
 * helper answers the activities the picker starts, and each camera path registers a camera handler
 * before the negative button is pressed.
 */
package com.gardevio.smartstore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.gardevio.smartstore.model.CustomerModel;

import org.junit.Test;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.Arrays;
import java.util.List;

public class CustomerTest extends AppTestBase {

    private RecyclerView customers() {
        return (RecyclerView) list(R.id.recycler_customer);
    }

    /**
     * Opens the add dialog and fills the three fields without pressing ADD, returning the dialog
     * so a test can attach a photo first.
     */
    private Dialog fillCustomer(String name, String phone, String address) {
        click(activity.findViewById(R.id.fabcustomer));
        type(dialog(), R.id.edtCName, name);
        type(dialog(), R.id.edtCPhone, phone);
        type(dialog(), R.id.edtCAddress, address);
        return dialog();
    }

    /**
     * Reads every customer on the disk thread, after the inserts and updates already queued there.
     */
    private List<CustomerModel> stored() {
        return onDisk(() -> db().getCustomerDao().loadCustomers());
    }

    @Test
    public void customersWithGalleryAndCameraPhotosAreStoredAndListedAndTheNextStartsWithNone() {
        open(R.id.nav_customer);
        Dialog form = fillCustomer("ada", "0801", "Lagos");
        ImageView photo = form.findViewById(R.id.Custmage);
        click(form.findViewById(R.id.AddCustImage));
        // The positive choice starts the gallery pick; its result must reach the form's preview
        // before ADD is pressed.
        press(DialogInterface.BUTTON_POSITIVE);
        Photos.pickFromGallery(activity);
        assertNotNull(photo.getDrawable());
        click(form.findViewById(R.id.btnAdd));

        form = fillCustomer("bola", "0802", "Abuja");
        click(form.findViewById(R.id.AddCustImage));
        Photos.installCamera(activity);
        // The capture activity is started only after this press, and its result is delivered next.
        press(DialogInterface.BUTTON_NEGATIVE);
        Photos.takeWithCamera(activity);
        click(form.findViewById(R.id.btnAdd));
        // The third customer gets no photo, which the stored null path below checks.
        click(fillCustomer("tunde", "0803", "Ibadan").findViewById(R.id.btnAdd));

        waitFor(() -> customers().getAdapter().getItemCount() == 3);
        // Three texts per row, in insertion order: the name upper-cased, then the phone and
        // address as typed.
        assertEquals(Arrays.asList("ADA", "0801", "Lagos", "BOLA", "0802", "Abuja", "TUNDE", "0803", "Ibadan"),
                texts(customers()));
        List<CustomerModel> stored = stored();
        // Both photo customers must have a path to a real file; the photo-less one stores no path
        // at all.
        for (CustomerModel customer : stored.subList(0, 2)) {
            assertTrue(new File(customer.getCustImagePath()).isFile());
        }
        assertNull(stored.get(2).getCustImagePath());
        assertEquals(3, (int) onDisk(() -> db().getCustomerDao().count()));
    }

    @Test
    public void nameAndPhoneAreRequired() {
        open(R.id.nav_customer);
        // Each missing field is tried alone: first the name, then the phone, each giving its own
        // error, and nothing is stored either time.
        fillCustomer("", "0801", "");
        click(dialog().findViewById(R.id.btnAdd));
        assertEquals("Enter the Customer Name", ((EditText) dialog().findViewById(R.id.edtCName)).getError().toString());
        type(dialog(), R.id.edtCName, "ada");
        type(dialog(), R.id.edtCPhone, "");
        click(dialog().findViewById(R.id.btnAdd));
        assertEquals("Customer Phone Number is Required", ((EditText) dialog().findViewById(R.id.edtCPhone)).getError().toString());
        assertTrue(stored().isEmpty());
    }

    @Test
    public void cardUpdatesAndDeletesTheCustomer() {
        open(R.id.nav_customer);
        fillCustomer("ada", "0801", "Lagos");
        click(dialog().findViewById(R.id.btnAdd));
        waitFor(() -> customers().getAdapter().getItemCount() == 1);

        click(customers().getChildAt(0));
        press(DialogInterface.BUTTON_POSITIVE);
        // The choice dialog's positive button opens the customer view, whose btnAdd switches it to
        // editing; btnSave then writes the change.
        click(dialog().findViewById(R.id.btnAdd));
        type(dialog(), R.id.edtCName, "ADA OBI");
        type(dialog(), R.id.edtCAddress, "Ibadan");
        click(dialog().findViewById(R.id.btnSave));
        waitFor(() -> texts(customers()).equals(Arrays.asList("ADA OBI", "0801", "Ibadan")));

        click(customers().getChildAt(0));
        press(DialogInterface.BUTTON_NEGATIVE);
        waitFor(() -> customers().getAdapter().getItemCount() == 0);
        assertTrue(stored().isEmpty());
    }

    /** UPDATE's image picker takes a new photo from the gallery or the camera; SAVE without one keeps it. */
    @Test
    public void updateDialogChangesOrKeepsThePhoto() {
        open(R.id.nav_customer);
        click(fillCustomer("ada", "0801", "Lagos").findViewById(R.id.btnAdd));
        waitFor(() -> customers().getAdapter().getItemCount() == 1);

        // openUpdate holds the disk thread while the form opens, so the customer's data loads
        // after the dialog is drawn.
        Dialog form = openUpdate(customers());
        click(form.findViewById(R.id.AddCustImage));
        press(DialogInterface.BUTTON_POSITIVE);
        Photos.pickFromGallery(activity);
        assertNotNull(((ImageView) form.findViewById(R.id.Custmage)).getDrawable());
        click(form.findViewById(R.id.btnSave));
        // The first wait checks that a path was stored, the second that the row's image view is
        // then bound.
        waitFor(() -> stored().get(0).getCustImagePath() != null);
        waitFor(() -> ((ImageView) customers().getChildAt(0).findViewById(R.id.custImageView)).getDrawable() != null);

        // Deleting the file first means waiting for it to exist again proves the camera photo was
        // written to the same path.
        File photo = new File(stored().get(0).getCustImagePath());
        assertTrue(photo.delete());
        form = openUpdate(customers());
        click(form.findViewById(R.id.AddCustImage));
        Photos.installCamera(activity);
        press(DialogInterface.BUTTON_NEGATIVE);
        Photos.takeWithCamera(activity);
        click(form.findViewById(R.id.btnSave));
        waitFor(photo::isFile);

        // SAVE with only the name changed must leave the stored photo path as it was.
        form = openUpdate(customers());
        type(form, R.id.edtCName, "ADA OBI");
        click(form.findViewById(R.id.btnSave));
        waitFor(() -> stored().get(0).getCustName().equals("ADA OBI"));
        assertEquals(photo.getPath(), stored().get(0).getCustImagePath());

        // A customer without a photo, in the row that showed one, shows none.
        click(customers().getChildAt(0));
        // The negative button on the card's choice dialog deletes; the next customer then takes
        // the same first row position.
        press(DialogInterface.BUTTON_NEGATIVE);
        waitFor(() -> customers().getAdapter().getItemCount() == 0);
        click(fillCustomer("tunde", "0803", "Ibadan").findViewById(R.id.btnAdd));
        waitFor(() -> customers().getAdapter().getItemCount() == 1);
        assertNull(((ImageView) customers().getChildAt(0).findViewById(R.id.custImageView)).getDrawable());
    }

    /** The gallery and the camera are devices: recorded intents and their results stand in. */
    static class Photos {
        /**
         * Takes the latest activity started for result, checks it is a content pick, serves an 8x8
         * PNG under a fixed content URI through the shadow resolver, and returns that URI as an OK
         * result, so the app decodes real image bytes.
         */
        static void pickFromGallery(Activity activity) {
            Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
            assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
            Uri uri = Uri.parse("content://media/picked/1");
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
            shadowOf(activity.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(png.toByteArray()));
            shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(uri));
        }

        /**
         * Makes the capture intent resolvable through the shadow package manager, so the app finds
         * an activity to start.
         */
        static void installCamera(Activity activity) {
            shadowOf(activity.getPackageManager()).addResolveInfoForIntent(
                    new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE), cameraApp());
        }

        /**
         * Builds the ResolveInfo returned for the capture intent; it needs an ActivityInfo with
         * package and class names.
         */
        private static android.content.pm.ResolveInfo cameraApp() {
            android.content.pm.ResolveInfo info = new android.content.pm.ResolveInfo();
            info.activityInfo = new android.content.pm.ActivityInfo();
            info.activityInfo.packageName = "camera";
            info.activityInfo.name = "camera.Capture";
            return info;
        }

        /**
         * Answers the capture request with an 8x8 bitmap in the data extra, the form a capture
         * without an output URI returns.
         */
        static void takeWithCamera(Activity activity) {
            Intent capture = shadowOf(activity).getNextStartedActivityForResult().intent;
            assertEquals(android.provider.MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
            Intent result = new Intent().putExtra("data", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
            shadowOf(activity).receiveResult(capture, Activity.RESULT_OK, result);
        }
    }
}
