package app.ui.registration;

import de.telnevio.apps.android.location.view.finder.LocationFinderActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Lambda that always returns {@link Unit}; the kind selects which variant it is.
 */
public final class UnitAction implements Function0 {

    public final int kind;

    public UnitAction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Every kind returns Unit, including unknown ones; only kind 1 touches
        // LocationFinderActivity.
        switch (this.kind) {
            case 0: return Unit.INSTANCE;
            case 1: {
                // the value is read but not used
                int i = LocationFinderActivity.requestCode;
                return Unit.INSTANCE;
            }
            default: return Unit.INSTANCE;
        }
    }
}
