/*
 * Checks the debtor screen: customers are inserted directly through the DAO, and debts are then
 * added through the form by choosing a customer's spinner position and entering an amount and a
 * detail. The form's customers load on the disk thread, so the form is opened while that thread is
 * held.
 */
package com.gardevio.smartstore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.gardevio.smartstore.model.CustomerModel;

import org.junit.Test;

import java.util.List;

public class DebtorTest extends AppTestBase {

    /**
     * Inserts on the disk thread, so the row exists before the debtor screen queries customers.
     */
    private void addCustomer(String name, String phone) {
        CustomerModel customer = new CustomerModel();
        customer.setCustName(name);
        customer.setCustPhone(phone);
        onDisk(() -> { db().getCustomerDao().insertCustomers(customer); return null; });
    }

    private RecyclerView debts() {
        return (RecyclerView) list(R.id.recycler_debtor);
    }

    /**
     * Spinner positions follow insertion order here: 0 is ADA and 1 is BOLA; settle lets the
     * selection's queued work run before typing.
     */
    private Dialog fillDebt(int customer, String amount, String detail) {
        whileDiskWaits(() -> activity.findViewById(R.id.fabdebtor).performClick());
        Dialog form = dialog();
        ((Spinner) form.findViewById(R.id.debtor_spinner)).setSelection(customer);
        settle();
        type(form, R.id.edtDebtamoutdue, amount);
        type(form, R.id.edtDebtpurpose, detail);
        return form;
    }

    @Test
    public void threeDebtsAreStoredAndListedWithTheirCustomer() {
        addCustomer("ADA", "0801");
        addCustomer("BOLA", "0802");
        open(R.id.nav_debtor);
        click(fillDebt(1, "500", "bread").findViewById(R.id.btnAdd));
        click(fillDebt(0, "250", "milk").findViewById(R.id.btnAdd));
        click(fillDebt(1, "100", "sugar").findViewById(R.id.btnAdd));

        waitFor(() -> debts().getAdapter().getItemCount() == 3);
        List<String> shown = texts(debts());
        // Each row shows four texts: customer, amount and detail, then one more that must be
        // non-empty, so 3 rows give 12 with the extras at 3, 7 and 11.
        assertEquals(12, shown.size());
        assertEquals(List.of("BOLA", "500", "bread"), shown.subList(0, 3));
        assertEquals(List.of("ADA", "250", "milk"), shown.subList(4, 7));
        assertEquals(List.of("BOLA", "100", "sugar"), shown.subList(8, 11));
        assertTrue(shown.get(3).length() > 0);
    }

    @Test
    public void amountAndDetailAreRequired() {
        addCustomer("ADA", "0801");
        open(R.id.nav_debtor);
        Dialog form = fillDebt(0, "", "bread");
        click(form.findViewById(R.id.btnAdd));
        assertEquals("Enter the Debt Amount", ((EditText) form.findViewById(R.id.edtDebtamoutdue)).getError().toString());
        type(form, R.id.edtDebtamoutdue, "500");
        // Amount restored and detail cleared: only the presence of the detail error is checked,
        // not its text.
        type(form, R.id.edtDebtpurpose, "");
        click(form.findViewById(R.id.btnAdd));
        assertTrue(((EditText) form.findViewById(R.id.edtDebtpurpose)).getError() != null);
        assertEquals(0, (int) onDisk(() -> db().getDebtorDao().count()));
    }
}
