/*
 * Compose callback that returns a localized hint when at least one of five password rules is
 * satisfied, and null otherwise. It wraps the lookup in a replaceable composer group so that
 * Compose tracks the string-resource call.
 */
package subdevice.password.navigation;

import resources.StringResources;

import kotlin.jvm.functions.Function0;

import subdevice.password.SubDevicePasswordUiState;

public final class PasswordHintProvider implements Function0 {
    public final androidx.compose.runtime.Composer composer;
    public final SubDevicePasswordUiState state;

    public PasswordHintProvider(androidx.compose.runtime.Composer composer, SubDevicePasswordUiState subDevicePasswordUiState) {
        this.composer = composer;
        this.state = subDevicePasswordUiState;
    }

    @Override
    public final Object invoke() {
        // The group started here must be closed by endReplaceGroup below; both calls run on every
        // path, so the group stays balanced even when hint stays null.
        this.composer.startReplaceGroup(1510025626);
        String hint = null;
        // The rules are joined with OR: for example, with only lengthRule satisfied the condition
        // is true and the hint is read, and with none satisfied hint stays null.
        if (this.state.contentState.content.passwordState.charactersRule.isSatisfied() || this.state.contentState.content.passwordState.caseRule.isSatisfied() || this.state.contentState.content.passwordState.lengthRule.isSatisfied() || this.state.contentState.content.passwordState.numberRule.isSatisfied() || this.state.contentState.content.passwordState.specialRule.isSatisfied()) {
            hint = StringResources.stringResource(2132018275, this.composer);
        }
        this.composer.endReplaceGroup();
        return hint;
    }
}
