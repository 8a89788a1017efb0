/*
 * Returns a new WidgetApiRepository on each invoke, wrapping the power widget provider read from
 * Universe and cast to PowerWidgetProvider.
 */
package app.universe.factory;

import de.telnevio.apps.android.universe.Universe;
import kotlin.jvm.functions.Function0;
import widget.PowerWidgetProvider;
import widget.datasource.WidgetApiRepository;

public final class WifiStatusFactory implements Function0 {
    @Override
    public final Object invoke() {
        return new WidgetApiRepository(((PowerWidgetProvider) Universe.powerWidgetProvider.getValue()));
    }
}
