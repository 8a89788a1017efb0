/*
 * Orders ActivePowerValueType values by the rank that ActivePowerValueOrder.getOrder gives each of
 * them, comparing the two ranks with ComparisonHelper.compareValues.
 */
package app.sort;

import app.activepower.ActivePowerValueOrder;
import app.compare.ComparisonHelper;

import de.telnevio.apps.android.api.entity.commissioning.pelridor.talvatra.ActivePowerValueType;

import java.util.Comparator;

public final class ActivePowerValueComparator<T> implements Comparator {
    @Override
    public final int compare(Object a, Object b) {
        // Both arguments are cast to ActivePowerValueType, so sorting a collection that holds any
        // other type throws ClassCastException.
        return ComparisonHelper.compareValues(
                ActivePowerValueOrder.getOrder((ActivePowerValueType) a),
                ActivePowerValueOrder.getOrder((ActivePowerValueType) b));
    }
}
