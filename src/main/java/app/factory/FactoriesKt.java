/*
 * Builds a Comparator that compares by the NonPlaceholderFilter key first and uses the
 * DeviceInformationMapper key only to break ties.
 */
package app.factory;

import java.util.Comparator;

public final class FactoriesKt {
    public static final Comparator createFactory() {
        return kotlin.comparisons.ComparisonsKt.compareBy(new kotlin.jvm.functions.Function1[]{new NonPlaceholderFilter(), new DeviceInformationMapper()});
    }
}
