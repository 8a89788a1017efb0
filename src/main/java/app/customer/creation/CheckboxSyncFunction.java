/*
 * Applies an additional-consumers state to the consumption fragment's view. Each consumer string
 * in the state is used as a view tag to find a checkbox in the consumers group and tick it. A
 * non-empty hint is then set on the section header and shown. Every lookup goes through the
 * fragment's current binding, and any step whose binding or view is null is skipped. As a Kotlin
 * function object it returns Unit.
 */
package app.customer.creation;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import de.telnevio.domain.customer.entity.AdditionalConsumersState;
import binding.CustomerConsumptionBinding;

import de.telnevio.installer.features.customer.view.CustomerCreationConsumptionFragment;
import de.telnevio.installer.features.customer.view.SalesSupportConsumptionHeaderView;

import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CheckboxSyncFunction implements Function1 {
    public final CustomerCreationConsumptionFragment fragment;

    public CheckboxSyncFunction(CustomerCreationConsumptionFragment customerCreationConsumptionFragment) {
        this.fragment = customerCreationConsumptionFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object state) {
        AdditionalConsumersState additionalConsumersState = (AdditionalConsumersState) state;
        // This loop only ticks boxes. Boxes whose tags are not in the list keep their current
        // state, so nothing is unchecked here.
        Iterator it = ((Iterable) additionalConsumersState.additionalConsumers).iterator();
        while (it.hasNext()) {
            String tag = (String) it.next();
            View linearLayout;
            CompoundButton checkedById;
            // The binding is read again on each pass rather than held in a local, so a null
            // binding turns each step into a no-op.
            CustomerConsumptionBinding customerCreationConsumptionBinding = this.fragment.binding;
            // A tag with no matching view gives null from findViewWithTag, and that entry is
            // skipped.
            if (customerCreationConsumptionBinding != null && (linearLayout = customerCreationConsumptionBinding.additionalConsumersGroup) != null && (checkedById = (CheckBox) linearLayout.findViewWithTag(tag)) != null) {
                checkedById.setChecked(true);
            }
        }
        // An empty hint leaves the header as it was, including any hint already set.
        if (additionalConsumersState.additionalConsumersHint.length() > 0) {
            SalesSupportConsumptionHeaderView salesSupportConsumptionHeaderView;
            CustomerConsumptionBinding customerCreationConsumptionBinding2 = this.fragment.binding;
            if (customerCreationConsumptionBinding2 != null && (salesSupportConsumptionHeaderView = customerCreationConsumptionBinding2.additionalConsumersHeader) != null) {
                salesSupportConsumptionHeaderView.setHintText(additionalConsumersState.additionalConsumersHint);
            }
            // The text is set before showHint, so the header shows the new hint.
            SalesSupportConsumptionHeaderView salesSupportConsumptionHeaderView2;
            CustomerConsumptionBinding customerCreationConsumptionBinding3 = this.fragment.binding;
            if (customerCreationConsumptionBinding3 != null && (salesSupportConsumptionHeaderView2 = customerCreationConsumptionBinding3.additionalConsumersHeader) != null) {
                salesSupportConsumptionHeaderView2.showHint();
            }
        }
        return Unit.INSTANCE;
    }
}
