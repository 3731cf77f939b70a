/*
 * Shows customers as cards with name, phone, address and stored photo, and lets the user delete,
 * view and edit each one through dialogs. Tapping a card opens a dialog: DELETE removes the
 * customer, and VIEW/UPDATE opens a detail dialog in read-only mode. In the detail dialog, UPDATE
 * unlocks the fields and shows Save and the photo button. Save copies the fields into the model,
 * stores any photo held by the fragment, and runs the update on the disk executor. Photo capture
 * goes through the CustomerFragment passed in, which gets the dialog's image view through
 * startPhoto and hands the result back through getPhoto.
 */
package com.gardevio.smartstore.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.gardevio.smartstore.R;
import com.gardevio.smartstore.fragment.CustomerFragment;
import com.gardevio.smartstore.model.CustomerModel;
import com.gardevio.smartstore.roomDatabase.AppDatabase;
import com.gardevio.smartstore.util.AppExecutors;
import com.gardevio.smartstore.util.ImageUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class CustomerAdapter extends RecyclerView.Adapter<CustomerAdapter.ViewHolder>{
    private Context mContext;
    /**
     * Backing list, null until setCustomers or a holder's setData supplies one; getItemCount
     * treats null as empty.
     */
    private List<CustomerModel> customers;
    /**
     * Database handle, refreshed from AppDatabase.getInstance on every bind and used by the dialog
     * callbacks.
     */
    private AppDatabase mDb;
    /**
     * Shows the stored photo in the detail dialog while it is in read-only mode.
     */
    private ImageView mcustimview;
    /**
     * Buttons of the most recently opened detail dialog, reassigned each time VIEW/UPDATE inflates
     * a new layout.
     */
    private Button mbtnSend, mbtnDel, mbtnSave;
    /**
     * Input fields of the current detail dialog; Save reads their text into the model.
     */
    private MaterialEditText  mCName, mCPhone, mCAddress;
    /**
     * mcustimg is the hidden view handed to the fragment's startPhoto; maddcustimg opens the
     * gallery-or-camera choice.
     */
    private CircleImageView mcustimg, maddcustimg;
    /**
     * Most recently shown detail dialog, closed by the Save and Delete handlers.
     */
    AlertDialog ourdialog;
    private CardView mcard;
    /** Takes the update dialog's photo, so that its result comes back to the fragment. */
    private final CustomerFragment fragment;

    /**
     * The fragment is kept for the photo calls made from the dialog callbacks: startPhoto,
     * getPhoto, pickPhotoFromGallery and dispatchTakePictureIntent.
     */
    public CustomerAdapter(Context context, CustomerFragment fragment){
        mContext = context;
        this.fragment = fragment;
    }

    /**
     * Caches the card's text views, photo and card container so that binding does not search the
     * row layout again.
     */
    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        TextView nameView, phoneView, addressview;
        CardView cardView;
        CircleImageView custimg;

        /**
         * Replaces the adapter's list from inside a holder, as setCustomers does, and redraws
         * every row.
         */
        public void setData(List<CustomerModel> customers) {
            CustomerAdapter.this.customers = customers;
            notifyDataSetChanged();
        }

        private ViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.txt_CName);
            phoneView= itemView.findViewById(R.id.txt_CPhone);
            addressview= itemView.findViewById(R.id.txt_CAddress);
            custimg = itemView.findViewById(R.id.custImageView);
            cardView = itemView.findViewById(R.id.cardcustmain);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            CustomerModel item = getCustomers().get(getAdapterPosition());
        }
    }



    @Override
    public CustomerAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView= LayoutInflater.from(mContext).inflate(R.layout.card_customer,parent,false);
        return new CustomerAdapter.ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(CustomerAdapter.ViewHolder holder, int position) {
        final CustomerModel customerModel = customers.get(position);
        mDb = AppDatabase.getInstance(mContext);
        holder.nameView.setText(customerModel.getCustName());
        holder.phoneView.setText(customerModel.getCustPhone());
        holder.addressview.setText(customerModel.getCustAddress());
        // An image is decoded only when a path is stored; otherwise a recycled row's image is cleared.
        if(customerModel.getCustImagePath() != null)
            holder.custimg.setImageBitmap(ImageUtils.getProductImage(customerModel.getCustImagePath()));
        else
            holder.custimg.setImageDrawable(null);

        // The handler captures the customer bound at this position, so all nested dialogs edit or
        // delete that same model object.
        holder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(mContext);//common Context
                alertDialogBuilder.setTitle(customerModel.getCustName().toUpperCase());

                alertDialogBuilder.setMessage("Select Option");

                // This removes the customer only from the database; the card disappears only once
                // a new list is passed to setCustomers.
                alertDialogBuilder.setNegativeButton("DELETE", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton) {
                        // The DAO call runs on the disk-IO executor, and the toast is posted back
                        // through the main-thread executor because UI calls belong on the main
                        // thread.
                        AppExecutors.getInstance().diskIO().execute(() -> {
                            mDb.getCustomerDao().deleteCustomers(customerModel);
                            AppExecutors.getInstance().mainThread().execute(() -> Toast.makeText(mContext,"CUSTOMER DELETED!!!",  Toast.LENGTH_SHORT).show());
                        });
                    }
                });


                alertDialogBuilder.setPositiveButton("VIEW/UPDATE", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);//common Context
                        builder.setTitle("UPDATE CUSTOMER");
                        builder.setMessage("Update Existing customer");
                        // The layout is inflated with a null parent because the dialog attaches it
                        // through setView.
                        final View update_layout = LayoutInflater.from(mContext).inflate(R.layout.view_addcustomer, null) ;

                        mCName =  update_layout.findViewById(R.id.edtCName) ;
                        mCPhone =  update_layout.findViewById(R.id.edtCPhone) ;
                        mbtnSend  = update_layout.findViewById(R.id.btnAdd);
                        mcustimg = update_layout.findViewById(R.id.Custmage);
                        maddcustimg = update_layout.findViewById(R.id.AddCustImage);
                        mCAddress  =  update_layout.findViewById(R.id.edtCAddress);
                        mbtnDel = update_layout.findViewById(R.id.btnDel) ;
                        mbtnSave = update_layout.findViewById(R.id.btnSave);
                        mcustimview = update_layout.findViewById(R.id.custimview);
                        // The fragment gets this dialog's hidden image view before the user can
                        // pick a photo, so a later pick refers to the view of the current dialog.
                        fragment.startPhoto(mcustimg);

                        // The dialog opens in view mode: the stored photo and Delete are visible,
                        // while Save, the photo button and the hidden picker view are gone and the
                        // fields are disabled.
                        mcustimview.setVisibility(View.VISIBLE);
                        mbtnDel.setVisibility(View.VISIBLE);
                        mcustimg.setVisibility(View.GONE);
                        mbtnSave.setVisibility(View.GONE);
                        maddcustimg.setVisibility(View.GONE);


                        mCName.setEnabled(false);
                        mCPhone.setEnabled(false);
                        mCAddress.setEnabled(false);
                        mCName.setText(customerModel.getCustName());
                        mCPhone.setText(customerModel.getCustPhone());
                        mCAddress.setText(customerModel.getCustAddress());
                        // Each dialog inflates a fresh layout, so when no path is stored the image
                        // view keeps the layout's default content rather than another customer's
                        // photo.
                        if(customerModel.getCustImagePath() != null)
                            mcustimview.setImageBitmap(ImageUtils.getProductImage(customerModel.getCustImagePath()));
                        // The layout's Add button is relabelled UPDATE and used only to switch
                        // into edit mode; saving is done by mbtnSave.
                        mbtnSend.setText("UPDATE");
                        mbtnSend.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Edit mode swaps UPDATE and Delete for Save, shows the photo
                                // button and enables the three fields.
                                mbtnSend.setVisibility(View.GONE);
                                mbtnSave.setVisibility(View.VISIBLE);
                                mbtnDel.setVisibility(View.GONE);
                                maddcustimg.setVisibility(View.VISIBLE);
                                mCName.setEnabled(true);
                                mCPhone.setEnabled(true);
                                mCAddress.setEnabled(true);
                            }
                        });

                        mbtnSave.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                try{
                                    // The fields are copied into the captured model in place,
                                    // without validation, so empty text is stored as is.
                                    customerModel.setCustName(mCName.getText().toString());
                                    customerModel.setCustPhone(mCPhone.getText().toString());
                                    customerModel.setCustAddress(mCAddress.getText().toString());
                                    // A photo is written only when the fragment holds one; the
                                    // current phone text is passed along with it, and the returned
                                    // path replaces the stored one, otherwise the old path is
                                    // kept.
                                    if (fragment.getPhoto() != null) {
                                        customerModel.setCustImagePath(ImageUtils.saveProductImage(mContext, mCPhone.getText().toString(), fragment.getPhoto()));
                                    }
                                    // The database update runs on the disk executor while the
                                    // dialog closes right away on the main thread.
                                    AppExecutors.getInstance().diskIO().execute(() -> {
                                        mDb.getCustomerDao().updateCustomers(customerModel);
                                        AppExecutors.getInstance().mainThread().execute(() -> Toast.makeText(mContext,"CUSTOMER UPDATED!!!",  Toast.LENGTH_SHORT).show());
                                    });
                                    // The dialog is dismissed only if it is still showing.
                                    if (ourdialog.isShowing()) {
                                        ourdialog.dismiss();
                                    }
                                }catch (Exception e){
                                    // Any exception thrown while saving, including from the image
                                    // write, is reported as a toast instead of ending the app.
                                    Toast.makeText(mContext, e.toString(), Toast.LENGTH_SHORT).show();
                                }
                            }
                        });

                        // Delete in view mode removes the customer the same way as the first
                        // dialog's DELETE, then closes this dialog.
                        mbtnDel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                try{
                                    AppExecutors.getInstance().diskIO().execute(() -> {
                                        mDb.getCustomerDao().deleteCustomers(customerModel);
                                        AppExecutors.getInstance().mainThread().execute(() -> Toast.makeText(mContext,"CUSTOMER DELETED!!!",  Toast.LENGTH_SHORT).show());
                                    });
                                    if (ourdialog.isShowing()) {
                                        ourdialog.dismiss();
                                    }

                                }catch (Exception e){
                                    Toast.makeText(mContext, e.toString(), Toast.LENGTH_SHORT).show();
                                }
                            }
                        });

                        // Offers a choice of source: Upload calls the fragment's gallery picker
                        // and Camera its capture intent, so the resulting photo is handled by the
                        // fragment and read back through getPhoto when Save is pressed.
                        maddcustimg.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                AlertDialog.Builder imageUpload = new AlertDialog.Builder(mContext);//common Context
                                imageUpload.setTitle("CUSTOMER");

                                imageUpload.setMessage("Add Product Image");

                                imageUpload.setPositiveButton("Upload", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int whichButton) {
                                        fragment.pickPhotoFromGallery();
                                    }
                                });

                                imageUpload.setNegativeButton("Camera", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int whichButton) {
                                        fragment.dispatchTakePictureIntent();
                                    }
                                });


                                AlertDialog alertDialogImage = imageUpload.create();
                                alertDialogImage.show();
                            }
                        });

                        builder.setView(update_layout);
                        // ourdialog is assigned by show before any button inside the layout can be
                        // pressed, so the Save and Delete handlers find it set.
                        ourdialog = builder.show();
                    }
                });
                alertDialogBuilder.create();
                alertDialogBuilder.show();
            }
        });
    }

    public interface CustomerClickListener{
        void onCustomerClicked(CustomerModel customer);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so layout can run before data arrives.
        return customers == null ? 0 : customers.size();
    }

    private List<CustomerModel> getCustomers() {
        return customers;
    }

    /**
     * Replaces the list wholesale and redraws every row; no diff is computed.
     */
    public void setCustomers(List<CustomerModel> customers) {
        this.customers = customers;
        notifyDataSetChanged();
    }

}
