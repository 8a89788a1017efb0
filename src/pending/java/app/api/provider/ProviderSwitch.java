/*
 * Chooses what to supply from the kind fixed at construction. Kind 0 yields a DeviceSource created
 * from the client ApiClient.createRetrofit builds for "profitability" with true, and any other
 * kind yields window insets.
 */
package app.api.provider;

import app.network.api2.DeviceSource;
import app.universe.insets.UniverseWindowInsets;
import de.telnevio.apps.android.api.ApiClient;
import insets.ScreenInsetsSource;

import java.util.List;
import java.util.regex.Pattern;

import kotlin.jvm.functions.Function0;

public final class ProviderSwitch implements Function0 {

    /**
     * The selector is read on every invoke. Only 0 is matched, and every other value, including
     * negatives, falls to the default branch.
     */
    public final int kind;

    public ProviderSwitch(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                List<Pattern> list = ApiClient.SENSITIVE_PATTERNS;
                ApiClient.TYPE_HOLDER.getClass();
                return (DeviceSource) ApiClient.createRetrofit(ApiClient.cacheDir, "profitability", true).create(DeviceSource.class);
            default:
                // A new UniverseWindowInsets over a new ScreenInsetsSource(0) is built on every
                // call with a non-zero kind.
                return new UniverseWindowInsets(new ScreenInsetsSource(0));
        }
    }
}
