/*
 * Fills the fragment's resident-count spinner from a daily profile state. The choices are the
 * whole numbers from one up to the state's resident count, shown with the platform's simple
 * spinner item and dropdown layouts.
 */
package app.customer.creation;

import android.widget.ArrayAdapter;
import android.widget.Spinner;

import de.telnevio.domain.customer.entity.DailyProfileState;
import kotlin.collections.CollectionsKt;
import binding.CustomerConsumptionBinding;

import de.telnevio.installer.features.customer.view.CustomerCreationConsumptionFragment;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.IntRange;

public final class SpinnerPopulator implements Function1 {
    public final CustomerCreationConsumptionFragment owner;

    public SpinnerPopulator(CustomerCreationConsumptionFragment customerCreationConsumptionFragment) {
        this.owner = customerCreationConsumptionFragment;
    }

    @Override
    public final Object invoke(Object state) {
        DailyProfileState dailyProfileState = (DailyProfileState) state;
        // IntRange is inclusive at both ends, so a count of 4 gives [1, 2, 3, 4], while a count of
        // 0 or less gives an empty list and an empty spinner.
        List residentCounts = CollectionsKt.toList(new IntRange(1, dailyProfileState.profileResidentsCount));
        // requireContext throws when the fragment is not attached, so this must run while it is.
        ArrayAdapter arrayAdapter = new ArrayAdapter(this.owner.requireContext(), android.R.layout.simple_spinner_item, residentCounts);
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        CustomerConsumptionBinding customerCreationConsumptionBinding = this.owner.binding;
        Spinner spinner;
        // A new adapter is built on every call and replaces the previous one. Without a binding it
        // is simply discarded.
        if (customerCreationConsumptionBinding != null && (spinner = customerCreationConsumptionBinding.spinner) != null) {
            spinner.setAdapter(arrayAdapter);
        }
        return Unit.INSTANCE;
    }
}
