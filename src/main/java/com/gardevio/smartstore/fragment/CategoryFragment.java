/*
 * Shows the stored categories in a vertical list and lets the user add one through a dialog.
 * onCreateView builds a MainViewModel from a factory wrapping the Room database and observes its
 * category list, so each change is pushed into CategoryAdapter. The floating button opens
 * showRegisterDialog, which checks the name, upper-cases it and inserts it on the disk executor,
 * posting a toast back to the main thread. The database is looked up in onCreateView, and the add
 * button's insert relies on it.
 */
package com.gardevio.smartstore.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
import com.gardevio.smartstore.adapter.CategoryAdapter;
import com.gardevio.smartstore.model.CategoryModel;
import com.gardevio.smartstore.roomDatabase.AppDatabase;
import com.gardevio.smartstore.util.AppExecutors;
import com.gardevio.smartstore.util.RecyclerTouchListener;
import com.gardevio.smartstore.viewmodel.MainViewModel;
import com.gardevio.smartstore.viewmodel.MainViewModelFactory;

import java.text.DateFormat;
import java.util.Date;
import java.util.List;

public class CategoryFragment extends Fragment {
    /**
     * Fragments need a public no-argument constructor so the framework can recreate them;
     * newInstance just calls it.
     */
    public CategoryFragment() {
    }

    Button mbtnSend;

    private MaterialEditText mCategoryName;
    private MaterialEditText mCPhone;

    public static final String DEFAULT_PRODUCT_ID = "";
    public static final String EXTRA_PRODUCT_ID = "extra_product_id";
    private final String INSTANCE_PRODUCT_ID = "instance_product_id";
    public static RecyclerView.Adapter adapter;
    private RecyclerTouchListener mListener;
    AlertDialog ourdialog;

    public RecyclerView recyclerView;
    private CategoryAdapter categoryAdapter;
    private AppDatabase mDb;
    private Context context;
    private MainViewModelFactory viewModelFactory;
    public List<CategoryModel> categoryModelList;

    /**
     * Stores the context and factory that onCreateView uses; each call overwrites both fields.
     */
    public void init(Context context, MainViewModelFactory viewModelFactory) {
        this.context = context;
        this.viewModelFactory = viewModelFactory;
    }

    public static CategoryFragment newInstance() {
        return new CategoryFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.category_fragment, container, false);
        FloatingActionButton fabcategory = view.findViewById(R.id.fabcategory);
        fabcategory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                showRegisterDialog();
            }
        });
        recyclerView = view.findViewById(R.id.recycler_category);

        // The first call passes the factory field as it stands, which is null unless init was
        // called from outside; the second call, with a factory built over mDb, sets the factory
        // that ViewModelProviders receives.
        init(getContext(), viewModelFactory);
        mDb = AppDatabase.getInstance(getContext());

        MainViewModelFactory factory = new MainViewModelFactory(mDb);

        init(getContext(), factory);

        try {
            // ViewModelProviders keys the view model to this fragment, so the same MainViewModel
            // is returned while the fragment lives and the factory only builds it the first time.
            MainViewModel viewModel = ViewModelProviders.of(this, viewModelFactory).get(MainViewModel.class);
            categoryAdapter = new CategoryAdapter(getContext());
            // The observer is bound to the fragment's lifecycle, so the adapter receives the first
            // loaded list and every later change while the fragment is active.
            viewModel.getCategories().observe(this, result -> categoryAdapter.setCategories(result));
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            recyclerView.setAdapter(categoryAdapter);
            recyclerView.addItemDecoration(new DividerItemDecoration(context, LinearLayoutManager.VERTICAL));
        } catch (Exception ex) {

            // Any setup failure is shown as a toast and the view is still returned, possibly with
            // no adapter attached to the list.
            Toast.makeText(context, ex.toString(), Toast.LENGTH_SHORT).show();
        }
        return view;
    }

    private void showRegisterDialog() {

        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle("ADD CATEGORY");
        builder.setMessage("Add new Category");
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Inflated with a null parent because the dialog supplies the container once setView
        // attaches this layout.
        View register_layout = inflater.inflate(R.layout.view_addcategory, null);

        mCategoryName = register_layout.findViewById(R.id.edtCategoryName);
        mbtnSend = register_layout.findViewById(R.id.btnAdd);
        final String currentDateTimeString = DateFormat.getDateTimeInstance().format(new Date());

        mbtnSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {
                    // An empty name keeps the dialog open with an error; text of only spaces is
                    // not empty and passes this check.
                    if (mCategoryName.getText().toString().length() == 0) {
                        mCategoryName.setError("Enter the Category Name");
                        mCategoryName.requestFocus();
                    } else {

                        final CategoryModel model = new CategoryModel();
                        // Names are stored upper-cased, so typing "tea" or "Tea" both store "TEA".
                        model.setCategorName(mCategoryName.getText().toString().toUpperCase());

                        // The insert runs on the disk executor and the toast is posted to the main
                        // thread; the dialog below is dismissed without waiting for the insert to
                        // finish.
                        AppExecutors.getInstance().diskIO().execute(() -> {
                            mDb.getCategoryDao().insertCategory(model);
                            AppExecutors.getInstance().mainThread().execute(() -> {
                                Toast.makeText(context, "CATEGORY ADDED!!!", Toast.LENGTH_SHORT).show();
                            });
                        });
                        if (ourdialog.isShowing()) {

                            ourdialog.dismiss();


                        }

                    }
                } catch (Exception ex) {

                    Toast.makeText(getContext(), ex.toString(), Toast.LENGTH_SHORT).show();
                }


            }
        });


        builder.setView(register_layout);
        // show() creates and displays the dialog in one step; keeping it in ourdialog is what lets
        // the add button dismiss it.
        ourdialog = builder.show();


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
