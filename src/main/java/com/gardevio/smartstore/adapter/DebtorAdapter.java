/*
 * Shows a list of DebtorModel rows in a RecyclerView: setDebtors stores the list and triggers a
 * full rebind, getItemCount sizes the list from it, and onBindViewHolder copies four text fields
 * of the row at each position into a card_debtor view.
 */
package com.gardevio.smartstore.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gardevio.smartstore.R;
import com.gardevio.smartstore.model.DebtorModel;

import java.util.List;

/**
 * Lists debts as cards with the debtor's name, the amount, the detail and the time.
 */
public class DebtorAdapter extends RecyclerView.Adapter<DebtorAdapter.ViewHolder> {
    private Context mContext;
    /**
     * Null until setDebtors is called; getItemCount reports 0 until then.
     */
    private List<DebtorModel> debtors;

    /**
     * Looks up the four text views once per inflated card, so binding a recycled card does no view
     * search.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        TextView nameView, amountView, detailView, timeView;

        private ViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.txt_DName);
            amountView = itemView.findViewById(R.id.txt_DAmount);
            detailView = itemView.findViewById(R.id.txt_DDetail);
            timeView = itemView.findViewById(R.id.txt_DTime);
        }
    }

    public DebtorAdapter(Context context) {
        mContext = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the card itself.
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.card_debtor, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Positions come from getItemCount, so this runs only after setDebtors gave a non-null
        // list.
        final DebtorModel debtor = debtors.get(position);
        holder.nameView.setText(debtor.getDebtorName());
        holder.amountView.setText(debtor.getDebtAmount());
        holder.detailView.setText(debtor.getDebtorDetail());
        holder.timeView.setText(debtor.getDebtTime());
    }

    @Override
    public int getItemCount() {
        return debtors == null ? 0 : debtors.size();
    }

    public void setDebtors(List<DebtorModel> debtors) {
        // The list is kept by reference; later changes to it show only after another notify call.
        this.debtors = debtors;
        notifyDataSetChanged();
    }
}
