/*
 * Records the checked state of one template row in the send results view model. Each toggle stores
 * the row's entity, paired with the new boolean, in the view model's checkedStates map. The
 * listener keeps the row's entity, its view holder and the activity.
 */
package app.customer.creation;

import android.widget.CompoundButton;

import app.model.CustomerTemplateEntity;

import de.telnevio.installer.features.customer.view.CustomerSendResultsActivity;
import de.telnevio.installer.features.customer.viewmodel.CustomerSendResultsViewModel;

public final class CheckedChangeRecorder implements CompoundButton.OnCheckedChangeListener {
    public final CustomerSendResultsActivity activity;
    public final CustomerTemplateEntity item;
    public final CheckedItemAdapter.CheckedItemViewHolder holder;

    public CheckedChangeRecorder(CustomerSendResultsActivity customerSendResultsActivity, CustomerTemplateEntity customerTemplateEntity, CheckedItemAdapter.CheckedItemViewHolder checkedItemViewHolder) {
        this.activity = customerSendResultsActivity;
        this.item = customerTemplateEntity;
        this.holder = checkedItemViewHolder;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        CheckedItemAdapter.CheckedItemViewHolder checkedItemViewHolder = this.holder;
        checkedItemViewHolder.getBindingAdapterPosition();
        CustomerTemplateEntity customerTemplateEntity = this.item;
        // The view model is fetched from the activity on every change rather than being stored in
        // this listener.
        CustomerSendResultsViewModel customerSendResultsViewModel = this.activity.getViewModel();
        Boolean blValueOf = Boolean.valueOf(isChecked);
        // The entity is the map key, so toggling the same row again overwrites its earlier value
        // instead of adding an entry. Matching depends on the entity's equals and hashCode.
        customerSendResultsViewModel.checkedStates.put(customerTemplateEntity, blValueOf);
    }
}
