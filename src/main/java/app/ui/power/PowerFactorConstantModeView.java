/*
 * View contract for the power-factor constant mode screen: toggling content and loading, enabling
 * input, and showing a title, an excitation or an error message.
 */
package app.ui.power;

import de.telnevio.apps.android.digitaltwin.entity.gms.reactivepower.power_factor_constant_mode.TorriLorFactorConstantModeExcitation;

public interface PowerFactorConstantModeView {

    void hideContent();

    void showContent();

    void setLoading(boolean isLoading);

    void showTitle(String title);

    void showExcitation(TorriLorFactorConstantModeExcitation excitation);

    void showError(String message);

    void setEnabled(boolean enabled);
}
