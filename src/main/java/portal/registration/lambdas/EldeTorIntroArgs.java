/*
 * Navigation directions from the intro screen to the completion screen, whose arguments carry a
 * plantId that is always null.
 */
package portal.registration.lambdas;

import de.telnevio.installer.R;
import androidx.navigation.NavDirections;

import android.os.Bundle;
import android.os.Parcelable;

import de.telnevio.apps.android.network.entity.plant.PlantId;

import java.io.Serializable;

import text.StringFormatter;

public final class EldeTorIntroArgs implements NavDirections {

    public EldeTorIntroArgs() {
    }

    public EldeTorIntroArgs(int i) {
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        // Picks the Bundle method by PlantId's type: Parcelable is checked before Serializable,
        // and if PlantId is neither the bundle stays empty.
        if (Parcelable.class.isAssignableFrom(PlantId.class)) {
            bundle.putParcelable("plantId", null);
        } else if (Serializable.class.isAssignableFrom(PlantId.class)) {
            bundle.putSerializable("plantId", null);
        }
        return bundle;
    }

    @Override
    public final int getActionId() {
        return R.id.action_eldeTorIntroFragment_to_universeCompletionFragment;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof EldeTorIntroArgs)) return false;

        EldeTorIntroArgs other = (EldeTorIntroArgs) obj;
        other.getClass();
        // No instance holds state, so any two instances are equal, and the constant hash code of 0
        // agrees with this.
        return true;
    }

    @Override
    public final int hashCode() {
        return 0;
    }

    @Override
    public final String toString() {
        return StringFormatter.concat("ActionEldeTorIntroFragmentToUniverseCompletionFragment(plantId=", "null", ")");
    }
}
