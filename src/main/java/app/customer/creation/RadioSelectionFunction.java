/*
 * Applies a selected daily-profile tag to the consumption fragment. It checks the radio button
 * carrying that tag in the profile group. For a non-empty tag it also copies that button's visible
 * label into the profile header as its hint. Nothing happens while the fragment's binding is null,
 * and the function returns Unit.
 */
package app.customer.creation;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.TextView;

import binding.CustomerConsumptionBinding;

import de.telnevio.installer.features.customer.view.CustomerCreationConsumptionFragment;
import de.telnevio.installer.features.customer.view.SalesSupportConsumptionHeaderView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RadioSelectionFunction implements Function1 {
    public final CustomerCreationConsumptionFragment fragment;

    public RadioSelectionFunction(CustomerCreationConsumptionFragment customerCreationConsumptionFragment) {
        this.fragment = customerCreationConsumptionFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object value) {
        String tag = (String) value;
        CustomerConsumptionBinding customerCreationConsumptionBinding = this.fragment.binding;
        if (customerCreationConsumptionBinding != null) {
            View group = customerCreationConsumptionBinding.dailyProfileGroup;
            // A tag with no matching view gives null here, so the check step is skipped.
            CompoundButton radio = (RadioButton) group.findViewWithTag(tag);
            if (radio != null) {
                radio.setChecked(true);
            }
            // A null or empty tag stops here, so the header keeps whatever hint it had.
            if (tag != null && tag.length() != 0) {
                // The button is looked up again by the same tag to read its visible text for the
                // header.
                TextView labelRadio = (RadioButton) group.findViewWithTag(tag);
                String strValueOf = String.valueOf(labelRadio != null ? labelRadio.getText() : null);
                SalesSupportConsumptionHeaderView salesSupportConsumptionHeaderView = customerCreationConsumptionBinding.dailyProfileHeader;
                salesSupportConsumptionHeaderView.setHintText(strValueOf);
                // The hint text is set before showHint, so the header appears with the new label.
                salesSupportConsumptionHeaderView.showHint();
            }
        }
        return Unit.INSTANCE;
    }
}
