/*
 * Carries a single RepairActivity reference in a final field set at construction.
 */
package app.repair.ui;

import de.telnevio.installer.features.service.repair.view.RepairActivity;

public final class RepairActivityHolder {
    public final RepairActivity activity;

    public RepairActivityHolder(RepairActivity activity) {
        this.activity = activity;
    }
}
