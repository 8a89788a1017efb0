/*
 * Applies an extracted price value to the consumption fragment. The price section is enabled or
 * disabled from the value's flag. The value is then split by NumberFormatter into two parts, which
 * the price label shows joined by a single space. Each view update reads the binding again and is
 * skipped when the binding or its view is null.
 */
package app.customer.creation;

import android.view.View;
import android.widget.TextView;

import app.view.binding.CustomerCreationConsumptionBinding;
import app.ui.NumberFormatter;
import dorvalor.ExtractedValue;

import de.telnevio.installer.features.customer.view.CustomerCreationConsumptionFragment;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PriceLabelFunction implements Function1 {
    public final CustomerCreationConsumptionFragment fragment;

    public PriceLabelFunction(CustomerCreationConsumptionFragment customerCreationConsumptionFragment) {
        this.fragment = customerCreationConsumptionFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        ExtractedValue extractedValue = (ExtractedValue) obj;
        CustomerCreationConsumptionFragment customerCreationConsumptionFragment = this.fragment;
        CustomerCreationConsumptionBinding customerCreationConsumptionBinding = customerCreationConsumptionFragment.binding;
        if (customerCreationConsumptionBinding != null) {
            View sectionView = customerCreationConsumptionBinding.priceSection;
            if (sectionView != null) {
                // The enabled flag is applied independently of the text, so a disabled section
                // still receives the latest price.
                sectionView.setEnabled(extractedValue.enabled);
            }
        }
        Pair pairSplit = NumberFormatter.split(extractedValue.value);
        String strV1 = (String) pairSplit.getFirst();
        String strV2 = (String) pairSplit.getSecond();
        CustomerCreationConsumptionBinding customerCreationConsumptionBinding2 = customerCreationConsumptionFragment.binding;
        if (customerCreationConsumptionBinding2 != null) {
            TextView textView = customerCreationConsumptionBinding2.priceLabel;
            if (textView != null) {
                // For a pair ("a", "b") the label reads "a b". An empty second part leaves a
                // trailing space.
                textView.setText(strV1 + " " + strV2);
            }
        }
        return Unit.INSTANCE;
    }
}
