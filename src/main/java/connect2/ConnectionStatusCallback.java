/*
 * Implements Kotlin's Function1 so that status strings can be pushed into the connection
 * activity's toolbar.
 */
package connect2;

import android.widget.TextView;

import de.telnevio.apps.android.connect.view.DeviceConnectionActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import ui.binding.ToolbarBinding;

/**
 * Callback that shows the received text in the toolbar title, if the binding exists.
 */
public final class ConnectionStatusCallback implements Function1<String, Unit> {

    public final DeviceConnectionActivity activity;

    public ConnectionStatusCallback(DeviceConnectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Unit invoke(String status) {
        // The binding is read on every call, so a status that arrives while the binding or its
        // title view is null is dropped, not queued.
        ToolbarBinding binding = activity.binding;
        if (binding != null) {
            TextView toolbarTitle = binding.titleView;
            if (toolbarTitle != null) {
                toolbarTitle.setText(status);
            }
        }
        // Returns Unit to satisfy the Kotlin function contract.
        return Unit.INSTANCE;
    }
}
