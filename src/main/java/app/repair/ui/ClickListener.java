/*
 * Routes a click to the owning adapter's back-press callback, and does nothing while the adapter
 * has no callback set.
 */
package app.repair.ui;

import android.view.View;

public final class ClickListener implements View.OnClickListener {
    public final RepairStepAdapter owner;

    public ClickListener(RepairStepAdapter owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        BackPressCallback callback = this.owner.getCallback();
        if (callback != null) {
            callback.invoke();
        }
    }
}
