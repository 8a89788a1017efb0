/*
 * One click handler class serves two screens, chosen by the kind passed at construction. Kind 0
 * treats the target as the send results activity and either sends the results or asks for storage
 * permission. Any other kind treats the target as the location finder activity and requests
 * location access.
 */
package app.customer.creation;

import android.view.View;

import app.base.BaseActivity;
import app.storage.permission.StoragePermissionChecker;

import de.telnevio.apps.android.location.view.finder.LocationFinderActivity;
import de.telnevio.installer.features.customer.view.CustomerSendResultsActivity;

public final class PermissionOrLocationClickListener implements View.OnClickListener {
    public final int kind;
    public final BaseActivity target;

    /**
     * kind must match the target's real type, because each branch casts the target and a mismatch
     * throws ClassCastException.
     */
    public PermissionOrLocationClickListener(BaseActivity baseActivity, int i) {
        this.kind = i;
        this.target = baseActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        BaseActivity target = this.target;
        switch (this.kind) {
            case 0:
                int i = CustomerSendResultsActivity.STABLE;
                CustomerSendResultsActivity customerSendResultsActivity = (CustomerSendResultsActivity) target;
                // If permission is already granted, the results are sent at once. Otherwise the
                // permission launcher is started and sending waits for its result.
                if (StoragePermissionChecker.hasStoragePermission(customerSendResultsActivity)) {
                    customerSendResultsActivity.getViewModel().sendResults();
                    break;
                } else {
                    customerSendResultsActivity.permissionLauncher.launch("android.permission.WRITE_EXTERNAL_STORAGE");
                    break;
                }
            default:
                int i2 = LocationFinderActivity.STABLE;
                ((LocationFinderActivity) target).requestLocationAccess(true);
                break;
        }
    }
}
