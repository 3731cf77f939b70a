/*
 * Lists stored customers and lets the user add one, with an optional photo from the gallery or the
 * camera. onCreateView binds a CustomerViewModel over the Room database to CustomerAdapter, which
 * also receives this fragment so its update dialog can reuse the photo picking here. Both dialogs
 * share the bitmap field and the custimg view: showRegisterDialog or startPhoto clears bitmap and
 * sets the target view, pickPhotoFromGallery or dispatchTakePictureIntent start an activity, and
 * onActivityResult stores the returned image in bitmap and shows it in custimg. The add button
 * saves any photo through ImageUtils, then inserts the customer on the disk executor.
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
import android.widget.Button;
import android.widget.ImageView;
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
import com.gardevio.smartstore.adapter.CustomerAdapter;
import com.gardevio.smartstore.model.CustomerModel;
import com.gardevio.smartstore.roomDatabase.AppDatabase;
import com.gardevio.smartstore.util.AppExecutors;
import com.gardevio.smartstore.util.ImageUtils;
import com.gardevio.smartstore.util.RecyclerTouchListener;
import com.gardevio.smartstore.viewmodel.CustomerViewModel;
import com.gardevio.smartstore.viewmodel.CustomerViewModelFactory;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.IOException;
import java.text.DateFormat;
import java.util.Date;

public class CustomerFragment extends Fragment {
    public CustomerFragment() {
    }

    private Bitmap bitmp;
    Button mbtnSend;
    /**
     * Request codes that onActivityResult compares to tell a camera result from a gallery result;
     * any other code is handed to the superclass.
     */
    private static final int REQUEST_IMAGE_CAPTURE = 1;
    private static final int GALLERY_REQUEST_CODE = 2;
    private Uri uri = null;
    /**
     * Holds the image picked or captured in the open add or update dialog; each of them starts
     * with none.
     */
    private Bitmap bitmap;
    /**
     * These views belong to the most recently opened add dialog; showRegisterDialog looks them up
     * again each time it runs.
     */
    private MaterialEditText mCName,mCPhone,mCAddress;
    /**
     * custimg is where a chosen photo is displayed, either the add dialog's image or the view
     * handed in by startPhoto; addcustimg opens the Upload or Camera choice.
     */
    private CircleImageView custimg,addcustimg;
    Button mbtnSave,mbtnDel;
    private ImageView mcustimview;

    public static RecyclerView.Adapter adapter;
    private RecyclerTouchListener mListener;

    AlertDialog ourdialog;

    public RecyclerView recyclerView;
    private CustomerAdapter customerAdapter;
    private AppDatabase mDb;
    private Context context;
    private CustomerViewModelFactory viewModelFactory;

    /**
     * Stores the context and factory that onCreateView uses; each call overwrites both fields.
     */
    public void init(Context context, CustomerViewModelFactory viewModelFactory) {
        this.context = context;
        this.viewModelFactory = viewModelFactory;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_customer, container, false);
        FloatingActionButton fabcustomer = view.findViewById(R.id.fabcustomer);
        fabcustomer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


               showRegisterDialog();
            }
        });
        recyclerView = view.findViewById(R.id.recycler_customer);

        // The first call passes the factory field as it stands, which is null unless init was
        // called from outside; the second call, with a factory built over mDb, is the one
        // ViewModelProviders receives.
        init(getContext(), viewModelFactory);
        mDb = AppDatabase.getInstance(getContext());

        CustomerViewModelFactory factory = new CustomerViewModelFactory(mDb);

        init(getContext(), factory);

        try {
            CustomerViewModel viewModel = ViewModelProviders.of(this, viewModelFactory).get(CustomerViewModel.class);
            // Passing this fragment lets CustomerAdapter call startPhoto and getPhoto, so photos
            // for its update dialog also arrive through onActivityResult here.
            customerAdapter = new CustomerAdapter(getContext(), this);
            // The observer is bound to the fragment's lifecycle, so the adapter receives the first
            // loaded list and every later change while the fragment is active.
            viewModel.getCustomers().observe(this, result -> customerAdapter.setCustomers(result));
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            recyclerView.setAdapter(customerAdapter);
            recyclerView.addItemDecoration(new DividerItemDecoration(context, LinearLayoutManager.VERTICAL));
        } catch (Exception ex) {

            // Any setup failure is shown as a toast and the view is still returned, possibly with
            // no adapter attached.
            Toast.makeText(context, ex.toString(), Toast.LENGTH_SHORT).show();
        }
        return view;
    }

    private void showRegisterDialog() {

        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle("ADD CUSTOMER");
        builder.setMessage("Add new Customer");
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View register_layout = inflater.inflate(R.layout.view_addcustomer, null);

        mCName = register_layout.findViewById(R.id.edtCName);
        mCPhone = register_layout.findViewById(R.id.edtCPhone);
        mbtnSend = register_layout.findViewById(R.id.btnAdd);
        custimg = register_layout.findViewById(R.id.Custmage);
        addcustimg = register_layout.findViewById(R.id.AddCustImage);
        mCAddress = register_layout.findViewById(R.id.edtCAddress);
        mbtnDel = register_layout.findViewById(R.id.btnDel);
        mbtnSave = register_layout.findViewById(R.id.btnSave);
        mcustimview=register_layout.findViewById(R.id.custimview);
        // Save, delete and the custimview image are hidden, so in this dialog the add button is
        // the only action.
        mbtnSave.setVisibility(View.GONE);
        mcustimview.setVisibility(View.GONE);
        mbtnDel.setVisibility(View.GONE);
        final String currentDateTimeString = DateFormat.getDateTimeInstance().format(new Date());
        // Clears any photo left from an earlier dialog, so a customer added without picking one is
        // stored with no image path.
        bitmap = null;

        addcustimg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                builder.setTitle("CUSTOMER");
                builder.setMessage("Add Product Image");
                // Upload and Camera are the chooser's positive and negative buttons; each only
                // starts an activity, and the picked image comes back later through
                // onActivityResult.
                builder.setPositiveButton("Upload", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {

                        pickPhotoFromGallery();
                    }
                });
                builder.setNegativeButton("Camera", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {

                        dispatchTakePictureIntent();
                    }
                });
                builder.create().show();

            }
        });


        mbtnSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {
                    // Name and phone are required and checked in that order, so only the first
                    // empty one shows an error; the address may be left empty.
                    if (mCName.getText().toString().length() == 0) {
                        mCName.setError("Enter the Customer Name");
                        mCName.requestFocus();
                    } else if (mCPhone.getText().toString().length() == 0) {
                        mCPhone.setError("Customer Phone Number is Required");
                        mCPhone.requestFocus();
                    } else {

                        final CustomerModel model = new CustomerModel();
                        model.setCustName(mCName.getText().toString().toUpperCase());
                        model.setCustPhone(mCPhone.getText().toString());
                        model.setCustAddress(mCAddress.getText().toString());
                        if (bitmap != null) {
                            // The image is saved on the calling thread before the insert, and the
                            // phone text as typed is passed as the key, so two customers with the
                            // same phone hand the same key to saveProductImage.
                            model.setCustImagePath(ImageUtils.saveProductImage(getContext(), mCPhone.getText().toString(), bitmap));
                        }


                        // The insert runs on the disk executor and its toast is posted to the main
                        // thread; the dialog is closed below without waiting for the insert.
                        AppExecutors.getInstance().diskIO().execute(() -> {
                            mDb.getCustomerDao().insertCustomers(model);
                            AppExecutors.getInstance().mainThread().execute(() -> {
                                Toast.makeText(context, "CUSTOMER ADDED !!!", Toast.LENGTH_SHORT).show();
                            });
                        });
                        if (ourdialog != null && ourdialog.isShowing()) {

                            ourdialog.dismiss();


                        }

                    }
                } catch (Exception ex) {

                    Toast.makeText(getContext(), ex.toString(), Toast.LENGTH_SHORT).show();
                }


            }
        });

        builder.setView(register_layout);
        ourdialog = builder.show();


    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {


        // resultCode is not read: only whether data came back decides if a photo is taken, and
        // with no data bitmap keeps its previous value.
        if (requestCode == GALLERY_REQUEST_CODE) {

            if (data != null) {
                Uri contentURI = data.getData();
                try {
                    // getBitmap decodes the full image behind the content URI; if it throws
                    // IOException the assignment never happens, so bitmap keeps its previous value
                    // and the error is only logged.
                    bitmap = MediaStore.Images.Media.getBitmap(context.getContentResolver(), contentURI);
                    custimg.setImageBitmap(bitmap);
                    custimg.setVisibility(View.VISIBLE);

                } catch (IOException e) {
                    Log.e("ContentValues", e.getMessage(), e);
                }
            }

        } else if (requestCode == REQUEST_IMAGE_CAPTURE) {
            if (data != null) {
                if (data.getExtras() != null) {
                    if (data.hasExtra("data")) {
                        // The capture intent carries no output URI, so the camera returns only a
                        // small preview bitmap in the "data" extra, and that is what gets stored.
                        bitmap = (Bitmap) data.getExtras().get("data");
                        custimg.setImageBitmap(bitmap);
                        custimg.setVisibility(View.VISIBLE);
                    }
                }
            }

        } else {
            // Request codes not started here go to the superclass, which dispatches them as usual.
            super.onActivityResult(requestCode, resultCode, data);
        }

    }

    /**
     * Starts CustomerAdapter's update dialog with no new photo; one picked or captured there is
     * shown in the given view and read back through getPhoto at SAVE.
     */
    public void startPhoto(CircleImageView shown) {
        bitmap = null;
        custimg = shown;
    }

    /**
     * Returns null until a photo arrives after the last showRegisterDialog or startPhoto call.
     */
    public Bitmap getPhoto() {
        return bitmap;
    }

    public void dispatchTakePictureIntent() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // resolveActivity returns null when no installed app handles image capture; then nothing
        // is started and no result ever arrives.
        if (takePictureIntent.resolveActivity(getContext().getPackageManager()) != null) {
            startActivityForResult(takePictureIntent, REQUEST_IMAGE_CAPTURE);
        }

    }

    public void pickPhotoFromGallery() {
        Intent galleryIntent = new Intent(Intent.ACTION_GET_CONTENT);
        galleryIntent.setType("image/*");
        startActivityForResult(galleryIntent, GALLERY_REQUEST_CODE);


    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();


    }


}
