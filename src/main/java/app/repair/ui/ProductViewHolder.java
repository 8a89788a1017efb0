/*
 * Holds a section header binding and a RepairCaseAdapter for one list row, and attaches a click
 * listener to the row's root view.
 */
package app.repair.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.view.binding.SectionHeaderBinding;

public final class ProductViewHolder extends RecyclerView.ViewHolder {
    public final SectionHeaderBinding binding;
    public final RepairCaseAdapter listener;

    public ProductViewHolder(SectionHeaderBinding binding, RepairCaseAdapter listener) {
        super(binding.getRoot());
        View view = binding.getRoot();
        this.binding = binding;
        this.listener = listener;
        // Both fields are assigned before the listener is created, and the listener receives this
        // holder, so it can reach the binding and adapter.
        view.setOnClickListener(new RepairCaseClickListener(this));
    }
}
