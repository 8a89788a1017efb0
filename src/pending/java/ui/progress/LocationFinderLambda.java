/*
 * Returns a result chosen by the variant fixed at construction: variant 0 yields Unit, and any
 * other value yields LocationFinderViewModel.FACTORY.
 */
package ui.progress;

import de.telnevio.apps.android.location.view.finder.LocationFinderActivity;
import de.telnevio.apps.android.location.view.finder.LocationFinderViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LocationFinderLambda implements Function0 {
    public final int variant;

    public LocationFinderLambda(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke() {
        // Only 0 is special. Values such as 1 or -1 fall through to the default branch.
        switch (variant) {
            case 0:
                return Unit.INSTANCE;
            default:
                {
                    int stability = LocationFinderActivity.stability;
                    return LocationFinderViewModel.FACTORY;
                }
        }
    }
}
