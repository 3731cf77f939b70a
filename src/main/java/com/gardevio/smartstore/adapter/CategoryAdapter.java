/*
 * Shows a list of categories as cards and lets the user delete or rename each one through dialogs.
 * setCategories supplies the list and redraws every row. onCreateViewHolder inflates a card, and
 * onBindViewHolder fills in its name and attaches a click handler that opens a DELETE/UPDATE
 * dialog. Both actions run the database call on the disk executor and post a toast back through
 * the main-thread executor. The rename dialog is kept in ourdialog so that its button handler can
 * close it after saving.
 */
package com.gardevio.smartstore.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.gardevio.smartstore.R;
import com.gardevio.smartstore.model.CategoryModel;
import com.gardevio.smartstore.roomDatabase.AppDatabase;
import com.gardevio.smartstore.util.AppExecutors;

import java.util.List;

public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.ViewHolder> {
    /**
     * Context used to inflate rows, build dialogs, show toasts and look up the database.
     */
    private Context mContext;
    /**
     * Backing list, null until setCategories is first called; getItemCount reports zero rows in
     * that case.
     */
    private List<CategoryModel> categories;
    /**
     * Database handle, refreshed from AppDatabase.getInstance on every bind and read later by the
     * dialog callbacks.
     */
    private AppDatabase mDb;
    Button mbtnSend;

    /**
     * mCategoryName is reassigned each time UPDATE inflates a new rename layout, so the save
     * handler reads the field of the most recently opened dialog.
     */
    private MaterialEditText  mCategoryName, mCPhone;
    /**
     * Most recently shown rename dialog; the save handler dismisses it after queuing the update.
     */
    AlertDialog ourdialog;

    /**
     * Caches the card's name text and card view so that binding does not search the row layout
     * again.
     */
    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView nameView;
        CardView cardView;

        private ViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.txt_category);
            cardView = itemView.findViewById(R.id.cardcategory);

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            CategoryModel item = getCategories().get(getAdapterPosition());
        }
    }

    /**
     * No list is set here, so the adapter shows nothing until setCategories is called.
     */
    public CategoryAdapter(Context context) {
        mContext = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // inflate the view from xml
        View itemView= LayoutInflater.from(mContext).inflate(R.layout.card_category,parent,false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        //setting data on views from the model
        final CategoryModel category = categories.get(position);
        holder.nameView.setText(category.getCategorName());
        mDb = AppDatabase.getInstance(mContext);

        // The handler captures the category bound at this position, so both dialog actions work on
        // that same model object.
        holder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(mContext);//common Context
                alertDialogBuilder.setTitle(category.getCategorName().toUpperCase());

                alertDialogBuilder.setMessage("Select Option");

                // The adapter does not remove the item from its own list; the card goes away only
                // when a new list is passed to setCategories.
                alertDialogBuilder.setNegativeButton("DELETE", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton) {
                        // The DAO call runs on the disk-IO executor, and the toast is posted back
                        // through the main-thread executor because UI calls belong on the main
                        // thread.
                        AppExecutors.getInstance().diskIO().execute(() -> {
                            mDb.getCategoryDao().deleteCategory(category);
                            AppExecutors.getInstance().mainThread().execute(() -> Toast.makeText(mContext,"CATEGORY DELETED!!!",  Toast.LENGTH_SHORT).show());
                        });
                    }
                });


                alertDialogBuilder.setPositiveButton("UPDATE", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);//common Context
                        builder.setTitle("UPDATE CATEGORY");
                        builder.setMessage("Update Existing Category");
                        // The layout is inflated with a null parent because the dialog supplies
                        // its container through setView.
                        View update_layout = LayoutInflater.from(mContext).inflate(R.layout.view_addcategory, null) ;

                        mCategoryName = update_layout.findViewById(R.id.edtCategoryName) ;
                        mbtnSend  = update_layout.findViewById(R.id.btnAdd);
                        mCategoryName.setText(category.getCategorName());
                        mbtnSend.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                try {
                                    // Empty input shows an inline error and keeps the dialog open;
                                    // any non-empty text, even spaces only, is accepted.
                                    if (mCategoryName.getText().toString().length() == 0)
                                    {
                                        mCategoryName.setError("Enter the Category Name");
                                        mCategoryName.requestFocus();

                                    }else {
                                        // The model is changed in place and upper-cased before the
                                        // background write, for example "fruits" is stored as
                                        // "FRUITS".
                                        category.setCategorName(mCategoryName.getText().toString().toUpperCase());
                                        AppExecutors.getInstance().diskIO().execute(() -> {
                                            mDb.getCategoryDao().updateCategory(category);
                                            AppExecutors.getInstance().mainThread().execute(() -> Toast.makeText(mContext,"CATEGORY UPDATED!!!",  Toast.LENGTH_SHORT).show());
                                        });
                                        category.setCategorName(mCategoryName.getText().toString().toUpperCase());

                                        // The dialog is dismissed only if it is still showing.
                                        if (ourdialog.isShowing()) {
                                            ourdialog.dismiss();
                                        }
                                        Toast.makeText(mContext, "Success", Toast.LENGTH_SHORT).show();
                                    }
                                } catch(Exception e){
                                    // Any exception raised while saving is reported as a toast
                                    // instead of ending the app.
                                    Toast.makeText(mContext, e.toString(), Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
                        builder.setView(update_layout);
                        ourdialog = builder.show();


                    }
                });

                alertDialogBuilder.create();
                alertDialogBuilder.show();
            }
        });
    }

    public interface CategoryClickListener{
        void onCategoryClicked(CategoryModel category);
    }
    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView can lay out before data arrives.
        return categories == null ? 0 : categories.size();
    }

    private List<CategoryModel> getCategories() {
        return categories;
    }

    /**
     * Replaces the list wholesale and redraws every row; no diff is computed.
     */
    public void setCategories(List<CategoryModel> categories) {
        this.categories = categories;
        notifyDataSetChanged();
    }

}
