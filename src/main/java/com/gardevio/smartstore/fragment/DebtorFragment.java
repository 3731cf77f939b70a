/*
 * Lists recorded debts and lets the user add one against a stored customer. onCreateView binds a
 * MainViewModel's debtor list to DebtorAdapter. The add dialog fills a spinner with customer names
 * loaded on the disk executor and remembers the chosen name in debtorName. Its add button checks
 * amount and detail, stamps the record with the time the dialog was opened and inserts it with an
 * id counted from the existing rows. Every database read and write goes through diskIO, with view
 * updates posted back to the main thread.
 */
package com.gardevio.smartstore.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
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
import com.gardevio.smartstore.adapter.DebtorAdapter;
import com.gardevio.smartstore.model.DebtorModel;
import com.gardevio.smartstore.roomDatabase.AppDatabase;
import com.gardevio.smartstore.util.AppExecutors;
import com.gardevio.smartstore.util.RecyclerTouchListener;
import com.gardevio.smartstore.viewmodel.MainViewModel;
import com.gardevio.smartstore.viewmodel.MainViewModelFactory;

import java.text.DateFormat;
import java.util.Date;
import java.util.List;

public class DebtorFragment extends Fragment {
    public DebtorFragment() {
    }

    private Button mbtnSend;

    private MaterialEditText mDebtAmount, mDebtDetail;
    private Button mbtnSave, mbtnDel;

    public static RecyclerView.Adapter adapter;
    private RecyclerTouchListener mListener;

    AlertDialog ourdialog;

    public RecyclerView recyclerView;
    private DebtorAdapter debtorAdapter;
    private AppDatabase mDb;
    private Context context;
    private Spinner spinner_debtor;
    private MainViewModelFactory viewModelFactory;
    /**
     * Set only by the spinner listener, so it holds the last name the spinner reported, carried
     * over between dialogs.
     */
    private String debtorName;
    private int debtorID;

    public List<DebtorModel> debtorModelList;

    /**
     * Stores the context and factory that onCreateView uses; each call overwrites both fields.
     */
    public void init(Context context, MainViewModelFactory viewModelFactory) {
        this.context = context;
        this.viewModelFactory = viewModelFactory;
    }

    public static DebtorFragment newInstance() {
        return new DebtorFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_debtor, container, false);
        FloatingActionButton fabdebtor = view.findViewById(R.id.fabdebtor);
        fabdebtor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                showRegisterDialog();
            }
        });
        recyclerView = view.findViewById(R.id.recycler_debtor);

        // The first call passes the factory field as it stands, which is null unless init was
        // called from outside; the second call, with a factory built over mDb, is the one
        // ViewModelProviders receives.
        init(getContext(), viewModelFactory);
        mDb = AppDatabase.getInstance(getContext());

        MainViewModelFactory factory = new MainViewModelFactory(mDb);

        init(getContext(), factory);

        try {
            MainViewModel viewModel = ViewModelProviders.of(this, viewModelFactory).get(MainViewModel.class);
            debtorAdapter = new DebtorAdapter(getContext());
            // The observer is bound to the fragment's lifecycle, so the adapter receives the first
            // loaded list and every later change while the fragment is active.
            viewModel.getDebtors().observe(this, result -> debtorAdapter.setDebtors(result));
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            recyclerView.setAdapter(debtorAdapter);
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
        builder.setTitle("ADD DEBTOR");
        builder.setMessage("Add new Debtor");
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View register_layout = inflater.inflate(R.layout.view_debtor, null);

        mDebtAmount = register_layout.findViewById(R.id.edtDebtamoutdue);
        mDebtDetail = register_layout.findViewById(R.id.edtDebtpurpose);
        mbtnSend = register_layout.findViewById(R.id.btnAdd);
        mbtnDel = register_layout.findViewById(R.id.btnDel1);
        mbtnSave = register_layout.findViewById(R.id.btnSave1);
        // Captured when the dialog opens, so a debt saved several minutes later still carries the
        // opening time.
        final String currentDateTimeString = DateFormat.getDateTimeInstance().format(new Date());
        // Save and delete are hidden, so in this dialog the add button is the only action.
        mbtnDel.setVisibility(View.GONE);
        mbtnSave.setVisibility(View.GONE);
        spinner_debtor = register_layout.findViewById(R.id.debtor_spinner);

        // Customer names come from Room, so the query runs on diskIO. The adapter is built in the
        // same task and attached on the main thread.
        AppExecutors.getInstance().diskIO().execute(() -> {
            List<String> customernames = mDb.getCustomerDao().loadCustomername();
            // Each row uses the spinner_item1 layout and writes the name into its tvCust1 text
            // view; names appear in the order loadCustomername returns them.
            ArrayAdapter<String> customerAdapter = new ArrayAdapter<String>(getContext(), R.layout.spinner_item1, R.id.tvCust1, customernames) {
                @Override
                public View getDropDownView(int position, View convertView, ViewGroup parent) {
                    return super.getDropDownView(position, convertView, parent);
                }

                @Override
                public boolean isEnabled(int position) {
                    if (position == 0) {
                        // Disable the first item from Spinner
                        // First item will be use for hint
                        return false;
                    } else {
                        return true;
                    }
                }
            };
            // The drop-down list reuses the closed spinner's row layout.
            customerAdapter.setDropDownViewResource(R.layout.spinner_item1);
            // setAdapter touches the view, so it is posted to the main thread; until it runs the
            // spinner is empty and reports no selection.
            AppExecutors.getInstance().mainThread().execute(() -> spinner_debtor.setAdapter(customerAdapter));
        });

        spinner_debtor.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // The name is kept in a field when chosen rather than read at save time, so the
                // saved debt uses whatever was last selected.
                debtorName = adapterView.getItemAtPosition(i).toString();
                Toast.makeText(context, debtorName, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        mbtnSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {
                    // Amount and detail are checked in that order; the amount is stored as typed
                    // text with no numeric parsing, so any non-empty text passes.
                    if (mDebtAmount.getText().toString().length() == 0) {
                        mDebtAmount.setError("Enter the Debt Amount");
                        mDebtAmount.requestFocus();
                    } else if (mDebtDetail.getText().toString().length() == 0) {
                        mDebtDetail.setError("Enter the Debt Amount");
                        mDebtDetail.requestFocus();
                    } else {
                        final DebtorModel model = new DebtorModel();
                        model.setDebtAmount(mDebtAmount.getText().toString());
                        model.setDebtorDetail(mDebtDetail.getText().toString());
                        model.setDebtorName(debtorName);
                        model.setDebtTime(currentDateTimeString);

                        // Room refuses main-thread queries by default, so the insert runs on
                        // diskIO and its toast is posted back to the main thread. Debtors has no
                        // AUTOINCREMENT, so the next id is counted there, on the one disk thread.
                        AppExecutors.getInstance().diskIO().execute(() -> {
                            // The count and the insert run in one task, one after the other; for
                            // example, with 4 debtor rows stored the new debt gets id 5.
                            model.setDebtorID(mDb.getDebtorDao().count() + 1);
                            mDb.getDebtorDao().insertDebtor(model);
                            AppExecutors.getInstance().mainThread().execute(() -> {
                                Toast.makeText(context, "CATEGORY ADDED!!!", Toast.LENGTH_SHORT).show();
                            });
                        });
                        // The dialog closes and "Success" shows right away, before the queued
                        // insert has run on the disk thread.
                        if (ourdialog.isShowing()) {

                            ourdialog.dismiss();
                        }
                        Toast.makeText(getContext(),"Success", Toast.LENGTH_SHORT).show();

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
