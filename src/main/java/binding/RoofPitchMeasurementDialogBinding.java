/*
 * Binds the root LinearLayout and the close and confirm buttons of layout
 * roof_pitch_measurement_dialog. inflate inflates detached, optionally adds the root to the
 * parent, then delegates to bind, which throws if either button is absent.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import app.ui.root.RootViewProvider;

import de.telnevio.installer.R;

/** View binding of layout roof_pitch_measurement_dialog, as Android's view binding generates it (RootViewProvider is this tree's ViewBinding). */
public final class RoofPitchMeasurementDialogBinding implements RootViewProvider {
    private final LinearLayout rootView;
    public final Button closeButton;
    public final Button confirmButton;

    private RoofPitchMeasurementDialogBinding(LinearLayout rootView, Button closeButton, Button confirmButton) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.confirmButton = confirmButton;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static RoofPitchMeasurementDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating detached means a given parent only supplies layout parameters; attaching
        // afterwards with a null parent fails at addView.
        View root = inflater.inflate(R.layout.roof_pitch_measurement_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static RoofPitchMeasurementDialogBinding bind(View rootView) {
        // id always holds the last id looked up, so the throw names the button that was missing:
        // closeButton when the first lookup fails, confirmButton when only the second does.
        int id = R.id.closeButton;
        Button closeButton = rootView.findViewById(id);
        if (closeButton != null) {
            id = R.id.confirmButton;
            Button confirmButton = rootView.findViewById(id);
            if (confirmButton != null) {
                return new RoofPitchMeasurementDialogBinding((LinearLayout) rootView, closeButton, confirmButton);
            }
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
