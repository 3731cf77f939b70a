/*
 * Runs a point-of-sale cart screen backed by a Room database. Products enter the cart through a
 * manual dialog or a barcode scan. processScanResult checks stock on the disk thread, inserts a
 * cart line and lowers the product's stock. The view model's sale-product list feeds the adapter
 * and the running total. The finish button copies the cart into sales records and then deletes the
 * cart. The static context, mDb and saleProductsAdapter are set in onCreateView, so the static
 * methods work only after a view has been created.
 */
package com.gardevio.smartstore.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.InputType;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.zxing.integration.android.IntentIntegrator;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.gardevio.smartstore.R;
import com.gardevio.smartstore.adapter.SaleProductsAdapter;
import com.gardevio.smartstore.model.SaleModel;
import com.gardevio.smartstore.model.SalesRecordModel;
import com.gardevio.smartstore.model.StoreModel;
import com.gardevio.smartstore.roomDatabase.AppDatabase;
import com.gardevio.smartstore.util.AppExecutors;
import com.gardevio.smartstore.viewmodel.MainViewModel;
import com.gardevio.smartstore.viewmodel.MainViewModelFactory;

import java.text.DateFormat;
import java.util.Date;
import java.util.List;

/**
 * Several fields are static, so they are shared by every instance and hold whatever the most
 * recent onCreateView assigned.
 */
public class SalesFragment extends Fragment  {

    TextView totalAmountView;
    /**
     * Written by init and read by the static dialog and stock methods, which have no fragment
     * instance of their own.
     */
    static Context context;
    public static final String EXTRA_PRODUCT_ID = "extra_product_id";
    public static final String DEFAULT_PRODUCT_ID = "";
    private final String INSTANCE_PRODUCT_ID = "instance_product_id";
    public static RecyclerView.Adapter adapter;
    public  RecyclerView recyclerView;
    /**
     * Assigned in onCreateView; onUpdateSaleProductClicked and the spinner loaders in
     * showRegisterDialog dereference it, so they need a created view first.
     */
    private static AppDatabase mDb;
    /**
     * Replaced on every view creation; calculateTotal and the finish button read the cart list it
     * holds.
     */
    private static SaleProductsAdapter saleProductsAdapter;

    private static final int REQUEST_IMAGE_CAPTURE = 1;
    private static final int GALLERY_REQUEST_CODE = 2;
    private MaterialEditText mPrice, mAmountDue, mBalance;
    MaterialEditText mUnitPrice, mTotalPrice,mQuantity;
    Button mbtnSend;
    /**
     * Holds the manual-entry dialog returned by builder.show(), so the send button can close it
     * once the quantity prompt is open.
     */
    AlertDialog ourdialog;
    private Spinner categoryspinner;
    private Spinner customerspinner;
    private Spinner productspinner;
    List<StoreModel> items;
    List<String> customerlist;
    List<String> listing;
    List<String> locationList;
    public String scategory;
    /**
     * Set by the product spinner listener and passed to showQuantityDialog; while it is still
     * null, processScanResult only logs.
     */
    public String selectedProductId;
    private MainViewModelFactory viewModelFactory;

    //VIEWMODEL
    public void init(Context context, MainViewModelFactory viewModelFactory) {
        // This assignment writes the static field, so every static helper uses the context of the
        // latest view.
        this.context = context;
        this.viewModelFactory = viewModelFactory;
    }

    private SaleProductsAdapter getSaleProductsAdapter;

    /**
     * The framework recreates fragments through a public no-argument constructor, so this must
     * stay.
     */
    public SalesFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        View view =  inflater.inflate(R.layout.fragment_sales, container, false);
        final FloatingActionButton fab = view.findViewById(R.id.fabsales);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                saleOption();
            }
        });
        recyclerView = view.findViewById(R.id.recycler_sales);
        Button buttonfinish = view.findViewById(R.id.btnfinish);
        this.totalAmountView = view.findViewById(R.id.textCartTotal);

        //VIEW MODEL
        init(getContext(), viewModelFactory);
        mDb = AppDatabase.getInstance(getContext());
        MainViewModelFactory vmFactory = new MainViewModelFactory(mDb);
        // After this call viewModelFactory holds the factory built on mDb, which is the one
        // ViewModelProviders receives next.
        this.init( getContext(), vmFactory);
        // Passing this as the owner scopes the view model to this fragment's lifecycle.
        MainViewModel mainViewModel = ViewModelProviders.of(this, viewModelFactory).get(MainViewModel.class);
        saleProductsAdapter = new SaleProductsAdapter(getContext());
        // Each new cart list refreshes the rows and recalculates the total text.
        mainViewModel.getSaleProducts().observe(this, saleProducts -> {
            saleProductsAdapter.setSaleProducts(saleProducts);
            calculateTotal();
        });
        getSaleProductsAdapter = saleProductsAdapter;

        // context here is the static field that init has just set from getContext().
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(saleProductsAdapter);
        recyclerView.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));

        buttonfinish.setOnClickListener( v -> {
         // The list is null until the view model delivers its first emission, so both checks are
         // needed before finishing.
         if(saleProductsAdapter.getSaleProducts()!= null && !saleProductsAdapter.getSaleProducts().isEmpty()) {
             onAddSaleClicked(saleProductsAdapter.getSalesRecordModels());
         } else {
      Toast.makeText(context, "Empty Cart cannot be added !!!", Toast.LENGTH_SHORT).show();
      }
        } );

        return view;
    }


    /**
     * Sums sale price times quantity for each cart line, using the current store price rather than
     * the price kept on the line, which counts only once the product has left the store. Lines
     * priced 150 x 3 and 200 x 1 show "₦650". The lookups run off the main thread and only the text
     * update is posted back.
     */
    private void calculateTotal() {
        // Before the first list arrives the adapter has no lines and the text shows ₦0 directly,
        // without going to the disk thread.
        if(saleProductsAdapter.getSaleProducts() != null) {
            AppExecutors.getInstance().diskIO().execute(() -> {
                int nTotal = 0;
                for(SaleModel orderModel : saleProductsAdapter.getSaleProducts()){
                    // Each cart line costs one store lookup, so the loop's time grows with the
                    // number of lines.
                    StoreModel product = AppDatabase.getInstance(context).getStoreDao().loadProductById(orderModel.getItemId());
                    nTotal += (product != null ? product.getSalePrice() : orderModel.getSalePrice()) * orderModel.getQuantity();
                }
                final int finalTotal = nTotal;
                AppExecutors.getInstance().mainThread().execute(()-> totalAmountView.setText(String.format("\u20a6%d", finalTotal)));
            });
        }
        else
            this.totalAmountView.setText(String.format("\u20a6%d", 0));
    }
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Static so the send button and scan handling can call it without an instance; it builds a
     * platform AlertDialog from the shared context.
     */
    public static void showQuantityDialog(String productId) {

        final android.app.AlertDialog.Builder alert = new android.app.AlertDialog.Builder(context);
        final EditText edittext = new EditText(context);
        edittext.setInputType(InputType.TYPE_CLASS_NUMBER);
        edittext.setGravity(Gravity.CENTER);
        edittext.requestFocus();
        alert.setView(edittext);

        alert.setTitle("Sale Product Quantity");
        alert.setMessage("Enter the quantity");
        alert.setPositiveButton("Done", (dialogInterface, i) -> {

            // A blank entry counts as quantity 1, so pressing Done on an empty field adds one
            // unit.
            if(edittext.getText().toString().isEmpty())
                edittext.setText(String.valueOf(1));
            processScanResult(productId, Integer.valueOf(edittext.getText().toString()));
        });

        android.app.AlertDialog dialog = alert.create();
        dialog.show();
    }

    /**
     * The whole stock check runs on the disk thread, and every user message is posted to the main
     * thread. A quantity equal to the stock is accepted: stock 5 with quantity 5 adds the line and
     * leaves 0. With quantity 6 the line is refused, and both a toast and a dialog report "Only 5
     * Items Remain in the Stock".
     */
    public static void processScanResult(String productId, int quantity) {
        if (productId != null) {
            //See if we have a product with the scanned ID
            AppExecutors.getInstance().diskIO().execute(()->{

            StoreModel product = AppDatabase.getInstance(context).getStoreDao().loadProductById(productId);
            if (product != null) {

                if (quantity <= product.getQuantity()) {
                    SaleModel sales = new SaleModel();
                    // salesID 0 marks the line as part of the cart, which FINISH empties.
                    sales.setSalesID(0);
                    sales.setItemId(product.getProductID());
                    sales.setQuantity(quantity);
                    sales.setCategory(product.getCategory());
                    sales.setName(product.getName());
                    // The line keeps the price and image from the moment of adding; calculateTotal
                    // prefers the live store price while the product exists.
                    sales.setSalePrice(product.getSalePrice());
                    sales.setImagePath(product.getImagePath());
                    //Add the product to the cart and take the quantity off the stock
                    AppExecutors.getInstance().diskIO().execute(() -> {
                       // The returned row id is cast to int and shown in the toast.
                       int newSaleId = (int) AppDatabase.getInstance(context).getSalesDao().insertSaleProduct(sales);
                        AppExecutors.getInstance().mainThread().execute(()-> {
                            Toast.makeText(context, "Product  Added "+ newSaleId, Toast.LENGTH_SHORT).show();
                        });

                        AppDatabase.getInstance(context).getSalesDao().loadSaleProductById(newSaleId);

                        // Stock is lowered only after the insert returns, on the same disk task.
                        // For example, 12 in stock with 3 sold saves 9.
                        product.setQuantity(product.getQuantity() - quantity);

                        AppDatabase.getInstance(context).getStoreDao().updateProduct(product);

                    });
                } else {

                    // Two messages are posted for the same shortfall, a brief toast and an ERROR
                    // dialog that stays until dismissed.
                    AppExecutors.getInstance().mainThread().execute(()-> {
                        Toast.makeText(context, "Only "+product.getQuantity()+" Items Remain in the Stock", Toast.LENGTH_SHORT).show();
                    });
                    AppExecutors.getInstance().mainThread().execute(new Runnable() {
                        @Override
                        public void run() {
                            AlertDialog.Builder builder = new AlertDialog.Builder(context);

                            builder.setTitle("ERROR");
                            builder.setMessage("Only "+product.getQuantity()+" Items Remain in the Stock");
                            builder.create();
                            builder.show();
                        }
                    });
                }
            } else {
                // The id matched no stored product, so nothing is inserted and stock is unchanged.
                AppExecutors.getInstance().mainThread().execute(()-> {
                    Toast.makeText(context, "Product not found", Toast.LENGTH_SHORT).show();

                });

            }

                });
        } else {
            // Reached when the id is null, for example when no product has been picked in the
            // manual dialog.
            Log.e("Constraints", "Cancelled");

        }
    }

    /**
     * Offers the two ways into the cart. MANUAL opens showRegisterDialog, and SCAN QR starts the
     * ZXing scanner.
     */
    private void saleOption() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle("ADD SALES THROUGH");

        // This title replaces the one set just above, so only this text is shown.
        builder.setTitle("Select kind of sales entry");
        builder.setNegativeButton("MANUAL", new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int which) {
                    showRegisterDialog();
            }
        });
        builder.setPositiveButton("SCAN QR", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                try {
                    // IntentIntegrator is built with the activity, so the scan result is delivered
                    // to the hosting activity's onActivityResult, not to this fragment.
                    IntentIntegrator integrator = new IntentIntegrator(getActivity());
                    integrator.setDesiredBarcodeFormats(IntentIntegrator.ALL_CODE_TYPES);
                    integrator.setPrompt("Scan the Product QR or Barcode");
                    integrator.setCameraId(0);
                    integrator.setBeepEnabled(true);
                    integrator.setBarcodeImageEnabled(true);
                    // Unlocking orientation lets the scanner screen rotate with the device.
                    integrator.setOrientationLocked(false);
                    integrator.initiateScan();
                } catch (Exception e) {
                    Toast.makeText(context, "Error " + e.toString(), Toast.LENGTH_SHORT).show();
                }

            }
        });
        builder.create();

        builder.show();
    }
    /**
     * Builds the manual-entry dialog. The spinners are filled from the database off the main
     * thread. Picking a product records its id and shows its price, and Add passes the id to the
     * quantity prompt.
     */
    private void showRegisterDialog() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle("ADD SALES");
        builder.setMessage("Add new Sales");
        LayoutInflater inflater = LayoutInflater.from(getContext());
        final View save_layout = inflater.inflate(R.layout.view_addsales, null);

        mUnitPrice = save_layout.findViewById(R.id.edtuniprice);

        mTotalPrice = save_layout.findViewById(R.id.edttotalprice);
        mQuantity = save_layout.findViewById(R.id.edtQuantity);
        Spinner categorySpinner = save_layout.findViewById(R.id.category_spinner);
        Spinner productSpinner = save_layout.findViewById(R.id.product_spinner);
        mbtnSend = save_layout.findViewById(R.id.btnAdd);
        //Date
        DateFormat.getDateTimeInstance().format(new Date());

        // One disk task loads category names and then product names; each adapter is handed to the
        // main thread separately.
        AppExecutors.getInstance().diskIO().execute(()-> {
            //LOAD CATEGORY TO SPINNER
            final List<String> categoryNames = mDb.getStoreDao().loadcategoryname();
            // Position 0 is disabled in the dropdown and cannot be chosen there, though the
            // spinner still shows it as the initial selection.
            ArrayAdapter<String> categoryAdapter = new ArrayAdapter<String>(getContext(), R.layout.spinner_item, R.id.tvCust, categoryNames) {
                @Override
                public boolean isEnabled(int position) {
                    // Disable the first item
                    if (position == 0) {
                        return false;
                    } else {
                        return true;

                    }
                }

                @Override
                public View getDropDownView(int position, View convertView, ViewGroup parent) {
                    return super.getDropDownView(position, convertView, parent);
                }
            };

            categoryAdapter.setDropDownViewResource(R.layout.spinner_item);

            // Views are touched on the main thread only.
            AppExecutors.getInstance().mainThread().execute(() -> {
                categorySpinner.setAdapter(categoryAdapter);


                //END CATEGORY

                categorySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {


                        // The chosen category is stored on the instance and echoed in a toast; it
                        // does not filter the product spinner.
                        scategory = parent.getItemAtPosition(position).toString();
                        // Showing selected spinner item
                        Toast.makeText(context, scategory, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });
            });


            // Read after the category adapter has been posted, so categories can appear before
            // products.
            List<String> productNames = mDb.getStoreDao().loadproductsnames();
            ArrayAdapter<String> productAdapter = new ArrayAdapter<String>(getContext(), R.layout.spinner_item2, R.id.tvCust2, productNames) {
                @Override
                public boolean isEnabled(int position) {
                    // Disable the first item
                    if (position == 0) {
                        return false;
                    } else {
                        return true;

                    }
                }

                @Override
                public View getDropDownView(int position, View convertView, ViewGroup parent) {
                    return super.getDropDownView(position, convertView, parent);
                }
            };
            productAdapter.setDropDownViewResource(R.layout.spinner_item2);
            // Handed on behind the next disk task, so that the product listener it sets is in place
            // before the spinner reports its first selection.
            AppExecutors.getInstance().diskIO().execute(() ->
                    AppExecutors.getInstance().mainThread().execute(() -> productSpinner.setAdapter(productAdapter)));
        });


        // The listener maps a spinner position directly to an index in this list. It therefore
        // relies on loadProductsModel returning the same products in the same order as
        // loadproductsnames: position 2 must name the product at list.get(2).
        AppExecutors.getInstance().diskIO().execute(()-> {
            final List<StoreModel> list = mDb.getStoreDao().loadProductsModel();
            AppExecutors.getInstance().mainThread().execute(() -> productSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                    StoreModel product = list.get(position);
                    Toast.makeText(getContext(), product.getProductID(), Toast.LENGTH_SHORT).show();
                    // Only the unit price is shown. Quantity and total are hidden because the
                    // quantity comes from the later prompt.
                    mUnitPrice.setText(product.getSalePrice().toString());
                    mQuantity.setVisibility(View.GONE);
                    mTotalPrice.setVisibility(View.GONE);
                    selectedProductId = product.getProductID();

                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {


                }
            }));
        });
        // ourdialog is assigned by builder.show() at the end of this method, before any click can
        // arrive. Any exception while opening the prompt is shown as a toast.
        mbtnSend.setOnClickListener(new View.OnClickListener() {
                   @Override
                   public void onClick(View view) {
                       try {
                           showQuantityDialog(selectedProductId);
                           if(ourdialog.isShowing()) {

                               ourdialog.dismiss();
                           }
                       }
                       catch (Exception e){
                           Toast.makeText(getContext(), e.toString(), Toast.LENGTH_SHORT).show();
                       }

                   }
               });
        builder.setView(save_layout);
        ourdialog = builder.show();
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * The records are inserted before the cart is deleted, on the same disk thread. If the insert
     * throws, the delete never runs. The surrounding catch only sees failures in submitting the
     * task, not errors raised inside it.
     */
    public void onAddSaleClicked(List<SalesRecordModel> models)  {
        try {
            AppExecutors.getInstance().diskIO().execute(()-> {
                mDb.getSalesRecordDao().insertallSalesRecord(models);
                mDb.getSalesDao().deleteCart();
                AppExecutors.getInstance().mainThread().execute(()-> {
                    Toast.makeText(context, "Added Successfully", Toast.LENGTH_SHORT).show();
                });
            });
        }
        catch (Exception e) {
            Toast.makeText(context, e.toString(), Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Static so callers without an instance can save an edited cart line; the write runs on the
     * disk thread and needs mDb from a created view.
     */
    public static void onUpdateSaleProductClicked(SaleModel saleProductEntry)  {

        AppExecutors.getInstance().diskIO().execute(()-> {
            mDb.getSalesDao().updateSaleProduct(saleProductEntry);
        });


    }
}
