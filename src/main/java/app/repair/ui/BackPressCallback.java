/*
 * Wraps a DetailedRepairActivity as a no-argument Kotlin function that runs the activity's
 * back-press handling and returns Unit, for places that expect a Function0.
 */
package app.repair.ui;

import de.telnevio.installer.features.service.repair.view.DetailedRepairActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BackPressCallback implements Function0 {
    public final DetailedRepairActivity activity;

    public BackPressCallback(DetailedRepairActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        this.activity.onBackPressed();
        return Unit.INSTANCE;
    }
}
