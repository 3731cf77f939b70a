/*
 * Shows the store's products in a list fed by a view model and lets the user add a product through
 * a form dialog. The floating button opens the form. Its category spinner is filled from the
 * database on the disk executor, and a product photo comes from the gallery or the camera, arrives
 * in onActivityResult and is held in the bitmap field. Adding a product checks each field, makes a
 * QR code from a time-based product ID, saves the photo and QR images, and inserts the product on
 * the disk executor. It then shows the QR with a share-and-print button. StoreAdapter's edit form
 * uses the same photo picker through photoChoice and getPhoto.
 */
package com.gardevio.smartstore.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.gardevio.smartstore.R;
import com.gardevio.smartstore.adapter.StoreAdapter;
import com.gardevio.smartstore.model.StoreModel;
import com.gardevio.smartstore.roomDatabase.AppDatabase;
import com.gardevio.smartstore.util.AppExecutors;
import com.gardevio.smartstore.util.ImageUtils;
import com.gardevio.smartstore.util.QRUtils;
import com.gardevio.smartstore.viewmodel.MainViewModel;
import com.gardevio.smartstore.viewmodel.MainViewModelFactory;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.IOException;
import java.text.DateFormat;
import java.util.Date;
import java.util.List;

public class StoreFragment extends Fragment {

    // Extra for the product ID to be received in the intent
    public static final String EXTRA_PRODUCT_ID = "extra_product_id";
    // Key for the product ID kept in the instance state
    private final String INSTANCE_PRODUCT_ID = "instance_product_id";
    // Default product ID
    public static final String DEFAULT_PRODUCT_ID = "";

    public RecyclerView recyclerView;
    private List<StoreModel> items;
    private StoreModel product;
    public static RecyclerView.Adapter adapter;
    /**
     * Save and Delete are hidden in the add form, and Add stays visible.
     */
    Button mbtnSave, mbtnDel, mbtnSend;
    /**
     * The add-item dialog returned by builder.show(); it is dismissed once a product has been
     * built and queued for insertion.
     */
    AlertDialog ourdialog;
    private MainViewModelFactory viewModelFactory;
    private Context context;
    private StoreAdapter storeAdapter;
    /**
     * These point at the fields of the add form opened most recently, because showRegisterDialog
     * rebinds them each time it runs.
     */
    private MaterialEditText mName,
            mPPrice,
            mSPrice,
            mQuantity,
            mCategory;
    private ImageView mItemimgview;
    /**
     * The QR code generated most recently; the Print/Save button reads it when pressed.
     */
    private Bitmap qrBitmap;
    private AppDatabase mDb;
    private String mProductId = null;

    private static final int REQUEST_IMAGE_CAPTURE = 1;
    private static final int GALLERY_REQUEST_CODE = 2;
    /**
     * addproduct_img opens the photo picker, and product_img is the view that onActivityResult
     * fills with the chosen photo.
     */
    CircleImageView addproduct_img,product_img;
    /**
     * The photo picked most recently. Both the add form and the edit form read this single field,
     * and photoChoice resets it to null.
     */
    private Bitmap bitmap;
    private Uri uri = null;
    /**
     * Set on each "Generate Now" to the current time in milliseconds as text, then stored as the
     * product's ID and encoded in its QR code.
     */
    String productId;

    /**
     * Sets the context used for layout managers and toasts and the factory passed to
     * ViewModelProviders; both must be set before the view model is requested in onCreateView.
     */
    public void init(Context context, MainViewModelFactory viewModelFactory) {
        this.context = context;
        this.viewModelFactory = viewModelFactory;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_store, container, false);

        FloatingActionButton fab = view.findViewById(R.id.fab);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showRegisterDialog();
            }
        });
        recyclerView = view.findViewById(R.id.recycler_store);
        mDb = AppDatabase.getInstance(getContext());
        init(getContext(), viewModelFactory);
        // Initialize the member variable for the data base
        mDb = AppDatabase.getInstance(getContext());
        MainViewModelFactory factory = new MainViewModelFactory(mDb);
        // This call replaces the factory set by the earlier init call, so the view model is built
        // from this factory around mDb.
        init(getContext(), factory);
        // If creating the view model or the adapter throws, the error is shown as a toast and the
        // view is returned with no adapter attached.
        try {
            MainViewModel mainViewModel =
                    ViewModelProviders.of(this, viewModelFactory).get(MainViewModel.class);

            storeAdapter = new StoreAdapter( getContext(), this);
            // The fragment is the lifecycle owner, so product lists reach the adapter only while
            // the fragment is active, and each change to the stored products replaces the
            // adapter's list.
            mainViewModel.getStoreProducts().observe(this, products -> {
                storeAdapter.setProducts(products);
            });


            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            recyclerView.setAdapter(storeAdapter);


            DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
            recyclerView.addItemDecoration(dividerItemDecoration);
        }catch (Exception e){
            Toast.makeText(getContext(), e.toString(), Toast.LENGTH_SHORT).show();
        }



        return view;
    }

    private void showRegisterDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle("ADD NEW ITEM");
        builder.setMessage("Add new item to your store");

        LayoutInflater inflater = LayoutInflater.from(getContext());
        // The form is inflated fresh on each call, so values typed in an earlier dialog do not
        // carry over.
        View register_layout = inflater.inflate(R.layout.view_addnewitem, null);

        mName = register_layout.findViewById(R.id.edtName);
        mPPrice = register_layout.findViewById(R.id.edtPPrice);
        mSPrice = register_layout.findViewById(R.id.edtSPrice);
        mQuantity = register_layout.findViewById(R.id.edtQuantity);
        mbtnSend = register_layout.findViewById(R.id.btnAdd);
        addproduct_img= register_layout.findViewById(R.id.AddItemImage);
        mbtnDel = register_layout.findViewById(R.id.btnDel);
        mbtnSave = register_layout.findViewById(R.id.btnSave);
        mItemimgview = register_layout.findViewById(R.id.Itemimgview);
        //Initially saving buttons are disabled
        mbtnSave.setVisibility(View.GONE);
        mbtnDel.setVisibility(View.GONE);
        mItemimgview.setVisibility(View.GONE);//not in use
        product_img = register_layout.findViewById(R.id.ItemImage);
        //Spinner
        Spinner spinner = register_layout.findViewById(R.id.spinner_category);

        // The picker shows the result in product_img and clears any photo chosen in an earlier
        // form.
        addproduct_img.setOnClickListener(photoChoice(product_img));

        // The category names are read on the disk executor rather than the main thread; the
        // spinner gets them on the main thread.
        AppExecutors.getInstance().diskIO().execute(() -> {


            // The database query runs on the disk executor thread. The adapter is built there as
            // well, but it is attached on the main thread because views may only be changed from
            // that thread.
            List<String> categoryNames = mDb.getCategoryDao().loadStringCategory();
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(
                    getContext(),R.layout.spinner_item, R.id.tvCust, categoryNames) {


                @Override
                public View getDropDownView(
                        int position, View convertView,
                        ViewGroup parent) {

                    return super.getDropDownView(
                            position, convertView,
                            parent);
                }
                // The entry at position 0 cannot be chosen from the drop-down list.
                @Override
                public boolean isEnabled(int position) {
                    // Disable the first item from Spinner
                    return position != 0;
                }
            };

            adapter.setDropDownViewResource(R.layout.spinner_item);
            AppExecutors.getInstance().mainThread().execute(() -> spinner.setAdapter(adapter));

            DateFormat.getDateTimeInstance().format(new Date());

        });

        //SPINNER ENDS
        /* Add Button */
        mbtnSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {

                // With no categories loaded, the selected item is null, and the last branch asks
                // for a category.
                final String item = spinner.getSelectedItem() == null ? null : spinner.getSelectedItem().toString();

                // The fields are checked in order, and only the first empty one gets an error.
                // Only length is tested, so text such as "abc" passes here and is rejected later
                // when it is parsed.
                if (mName.getText().toString().length() == 0) {
                    mName.setError("Enter the Product Name");
                    mName.requestFocus();

                } else if (mPPrice.getText().toString().length() == 0) {
                    mPPrice.setError("Purchase Value is Required");

                } else if (mSPrice.getText().toString().length() == 0) {
                    mSPrice.setError("Sales Price is Required");

                }else if (mQuantity.getText().toString().length()==0){
                    mQuantity.setError("Quantity of Item is Required");
                }
                else if ((item != null && !item.isEmpty())) {

                    // This dialog offers only "Generate Now". Nothing is stored until that button
                    // is pressed, and closing the dialog leaves the form open.
                    android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(context);

                    builder.setTitle("QR/Bar Code for the Product");
                    builder.setMessage("Scan or Generate QR/Barcode for the Product");

                    builder.setNegativeButton("Generate Now", (dialogInterface, i) -> {

                        ImageView qrCodeImage = new ImageView(context);
                        productId = String.valueOf(new Date().getTime());
                        // The QR code encodes only the product ID. If the returned bitmap is null,
                        // no product is stored and a toast reports it.
                        final Bitmap bitmap =
                                QRUtils
                                        .generateQRCode(productId);

                        qrBitmap = bitmap;
                        if (qrBitmap != null) {
                            qrCodeImage.setImageBitmap(bitmap);

                            //AlertDialog for Displaying
                            android.app.AlertDialog.Builder qrDialog = new android.app.AlertDialog.Builder(context);
                            qrDialog.setMessage("Product QR Code Created").setTitle("Success").setView(qrCodeImage).setNegativeButton("Print/Save", (dialog, which) -> {

                                // The QR image is inserted into the device's image store under the
                                // product name and offered to other apps through the share
                                // chooser. Any exception here becomes a toast, and printing below
                                // still runs afterwards.
                                try {
                                    Uri imageBit = Uri.parse(MediaStore.Images.Media.insertImage(getActivity().getContentResolver(), bitmap, mName.getText().toString(),"Product_Qr"));

                                    //Initialise Intent
                                    Intent send = new Intent(Intent.ACTION_SEND);
                                    //Set Data in Intent

                                    send.setData(imageBit);
                                    send.setType("*/*");

                                    send.putExtra(Intent.EXTRA_STREAM,imageBit);
                                    //Start Activity
                                    startActivity(Intent.createChooser(send,"Share Via"));

                                } catch (Exception e) {
                                    Toast.makeText(getContext(), e.toString(), Toast.LENGTH_SHORT).show();
                                }


                                // Printing runs after the share attempt whether or not that
                                // succeeded. The result decides which toast is shown.
                                if (ImageUtils.printQRCode(qrBitmap, mName.getText().toString())) {
                                    Toast.makeText(context, "Saved for Printing as PDF", Toast.LENGTH_LONG).show();
                                } else {
                                    Toast.makeText(context, "Unable to Print QR", Toast.LENGTH_LONG).show();
                                }



                            });


                            //Add product
                            final StoreModel productItem = new StoreModel();

                            productItem.setCategory(item);
                            productItem.setName(mName.getText().toString());
                            // A price or quantity that is not a number stores nothing, and the form
                            // stays open.
                            try {
                                // For example, a quantity of "2.5" makes Integer.parseInt throw.
                                // The return then skips the insert, leaves the register dialog
                                // open and never shows the QR dialog, although productId and
                                // qrBitmap have already been replaced.
                                productItem.setPurchasePrice(Double.parseDouble(mPPrice.getText().toString()));
                                productItem.setSalePrice(Double.parseDouble(mSPrice.getText().toString()));
                                productItem.setQuantity(Integer.parseInt(mQuantity.getText().toString()));
                            } catch (NumberFormatException e) {
                                Toast.makeText(context, e.toString(), Toast.LENGTH_SHORT).show();
                                return;
                            }
                            productItem.setProductID(productId);
                            // The product photo is saved only if one was picked since this form
                            // opened. Otherwise the image path stays unset.
                            if (StoreFragment.this.bitmap != null) {
                                final String avatarPath = ImageUtils.saveProductImage(context, mName.getText().toString(), StoreFragment.this.bitmap);
                                productItem.setImagePath(avatarPath);
                            }
                            // The QR image is saved under the product name followed by " QR", so
                            // it does not collide with the photo saved under the bare name.
                            final String avatarPathQr = ImageUtils.saveProductImage(context, mName.getText().toString()+" QR", qrBitmap);
                            productItem.setQrImagePath(avatarPathQr);

                            // The insert runs on the disk executor and the confirmation toast on
                            // the main thread. The code does not wait for the insert, so the QR
                            // dialog below can appear before the row is written.
                            AppExecutors.getInstance().diskIO().execute(() -> {
                                mDb.getStoreDao().insertProduct(productItem);
                                AppExecutors.getInstance().mainThread().execute(() -> {
                                    Toast.makeText(context, "ITEM ADDED !!!", Toast.LENGTH_SHORT).show();
                                });
                            });



                            //dismiss the register dialog
                            if (ourdialog != null && ourdialog.isShowing()) {
                                ourdialog.dismiss();
                            }

                            // The register dialog is dismissed first, so only the QR dialog
                            // remains on screen.
                            qrDialog.create().show();
                        } else {
                            Toast.makeText(context, "Unable to generate QR Code", Toast.LENGTH_SHORT).show();
                        }


                    });

                    builder.create().show();

                } else {
                    spinner.requestFocus();
                    Toast.makeText(context, "Add Producs Category First", Toast.LENGTH_SHORT).show();

                }
                }catch (Exception e){
                    Toast.makeText(getContext(), e.toString(), Toast.LENGTH_SHORT).show();
                }
            }

        });

        builder.setView(register_layout);
        // builder.show() both creates and shows the dialog, and the returned dialog is kept so the
        // Generate step can dismiss it.
        ourdialog = builder.show();
    }


    /**
     * Starts a form with no photo and returns the listener of its picker, which offers Upload and
     * Camera; the photo then shows in the given view. The add form and StoreAdapter's edit form use
     * it, and the edit form reads the photo back through getPhoto at SAVE.
     */
    public View.OnClickListener photoChoice(CircleImageView shown) {
        // Clearing the photo and rebinding the target view means that whichever form called this
        // last receives the next picked image.
        bitmap = null;
        product_img = shown;
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                builder.setTitle("PRODUCT IMAGE");
                builder.setMessage("Add Product Image");

                //Button Upload
                builder.setPositiveButton("Upload", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                        pickPhotoFromGallery();

                    }
                });
                //Button Camera
                builder.setNegativeButton("Camera", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                        dispatchTakePictureIntent();
                    }
                });
                final AlertDialog alertDialog = builder.create();//To show an alert dialog
                alertDialog.show();//calling the alert dialog

            }
        };
    }

    /**
     * Returns the photo picked since the last photoChoice call, or null if none was picked.
     */
    public Bitmap getPhoto() {
        return bitmap;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The request code tells which picker answered. A cancelled pick normally returns null
        // data, which leaves the bitmap and view unchanged.
        if (requestCode == GALLERY_REQUEST_CODE) {
            //data.getData return the content URI for the selected Image
            if (data != null) {
                Uri selectedImage = data.getData();
                try {
                    // The full-size image is decoded from the content URI that the gallery
                    // returned. A read failure is logged and the view keeps its previous state.
                    bitmap = MediaStore.Images.Media.getBitmap(context.getContentResolver(), selectedImage);
                    product_img.setImageBitmap(bitmap);
                    product_img.setVisibility(View.VISIBLE);
                } catch (IOException e) {
                    // Log the exception
                    Log.e("ContentValues", e.getMessage(), e);
                }
            }
        }
        else if (requestCode == REQUEST_IMAGE_CAPTURE) {
            // With no output location given, the camera returns only a small thumbnail bitmap in
            // the "data" extra, which is what is kept here.
            if (data != null) {
                Bundle extras = data.getExtras();
                if (extras != null) {
                    if (data.hasExtra("data")) {
                        bitmap = (Bitmap) extras.get("data");
                        product_img.setImageBitmap(bitmap);
                        product_img.setVisibility(View.VISIBLE);
                    }
                }
            }

        }
         else {
            // Results with other request codes are passed to the base class.
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Check that there is a Camera and start the Camera Activity
     */
    private void dispatchTakePictureIntent() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Ensure that there's a camera activity to handle the intent
        if (takePictureIntent.resolveActivity(getContext().getPackageManager()) != null) {
            startActivityForResult(takePictureIntent, REQUEST_IMAGE_CAPTURE);
        }
    }


    private void pickPhotoFromGallery() {
        Intent pickImageIntent = new Intent(Intent.ACTION_GET_CONTENT);
        pickImageIntent.setType("image/*");
        startActivityForResult(pickImageIntent, GALLERY_REQUEST_CODE);
    }



    @Override
    public void onViewCreated(View view, Bundle savedInstanceState){
        super.onViewCreated(view,savedInstanceState);

    }

    @Override
    public void onResume() {
        super.onResume();

    }

    private void startSaving(){

    }


}
