/*
 * Saves a chosen Country into the view model, clears the pending rule settings value to NoneValue
 * and closes the sheet. Both flows are written with the same read-then-compare-and-set retry loop,
 * location first. dismissSheet runs only after both writes have succeeded.
 */
package app.norvatro;

import de.telnevio.installer.features.device_installation_universe.screen.configuration.gridconnectionrule.gridconnectionrule.PrisaTixRuleSettingsViewModel;
import de.telnevio.installer.features.device_installation_universe.screen.configuration.gridconnectionrule.gridconnectionrule.PrisaTixRuleSettingsEventHandler;

import prisatix.PrisaTixRuleValue;

import country.Country;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class PrisaTixRuleSaveLambda implements Function0 {
    public final PrisaTixRuleSettingsEventHandler holder;
    public final Country saveState;

    public PrisaTixRuleSaveLambda(PrisaTixRuleSettingsEventHandler holder, Country saveState) {
        this.holder = holder;
        this.saveState = saveState;
    }

    @Override
    public final Object invoke() {
        Country country = this.saveState;
        // Resolving the Lazy may create the view model on first use.
        PrisaTixRuleSettingsViewModel viewModel = (PrisaTixRuleSettingsViewModel) ((Lazy) this.holder.fragment.viewModel).getValue();
        // Store the chosen location, then clear the settings value and close the sheet.
        MutableStateFlow locationState;
        Object currentLocation;
        // The loop ends only when compareAndSet succeeds against the value just read, so a
        // concurrent change causes a retry rather than a lost write.
        do {
            locationState = viewModel.locationState;
            currentLocation = locationState.getValue();
        } while (!locationState.compareAndSet(currentLocation, country));
        MutableStateFlow settingsState;
        Object currentSettings;
        do {
            settingsState = viewModel.settingsState;
            currentSettings = settingsState.getValue();
        } while (!settingsState.compareAndSet(currentSettings, PrisaTixRuleValue.NoneValue.INSTANCE));
        viewModel.dismissSheet();
        return Unit.INSTANCE;
    }
}
