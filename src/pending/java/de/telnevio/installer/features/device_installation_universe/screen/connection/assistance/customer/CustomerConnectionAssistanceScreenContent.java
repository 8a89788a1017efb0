package de.telnevio.installer.features.device_installation_universe.screen.connection.assistance.customer;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.TestTagKt;

import installer.ui.TopAppBarKt;

import connection.assistance.CustomerConnectionAssistanceUiState;

import app.common.callbacks.ActionCallbacks;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KFunction;

import resources.StringResources;

/**
 * Top app bar for customer connection assistance, titled by the device's connection type.
 */
public final class CustomerConnectionAssistanceScreenContent implements Function2 {
    public final CustomerConnectionAssistanceUiState state;
    public final CustomerConnectionAssistanceCallbacks callbacks;

    public CustomerConnectionAssistanceScreenContent(CustomerConnectionAssistanceUiState customerConnectionAssistanceUiState, CustomerConnectionAssistanceCallbacks customerConnectionAssistanceCallbacks) {
        this.state = customerConnectionAssistanceUiState;
        this.callbacks = customerConnectionAssistanceCallbacks;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Skip recomposition when the inputs did not change
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Modifier modifier = TestTagKt.testTag(Modifier.Companion.a,
                    "customer_connection_assistance.top_app_bar");
            // The title depends on the enum declaration order of the connection type: ordinals 0
            // to 3 each map to their own string, so reordering or adding values changes or breaks
            // the mapping.
            int ordinal = this.state.deviceInfo.connectionType.ordinal();
            int titleRes;
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        if (ordinal != 3) {
                            // Any ordinal beyond the four handled ones fails here instead of
                            // showing a wrong title.
                            throw new NoWhenBranchMatchedException();
                        }
                        titleRes = 2132018178;
                    } else {
                        titleRes = 2132018179;
                    }
                } else {
                    titleRes = 2132018177;
                }
            } else {
                titleRes = 2132018176;
            }
            String title = StringResources.stringResource(titleRes, composer);
            composer.startReplaceGroup(-738865570);
            CustomerConnectionAssistanceCallbacks backActions = this.callbacks;
            boolean backChanged = composer.changedInstance(backActions);
            Object rememberedBack = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // Back and close references are remembered in separate groups and rebuilt only when
            // the callbacks object changes.
            if (backChanged || rememberedBack == empty) {
                CustomerConnectionAssistanceScreenKt$CustomerConnectionAssistanceScreen$2$1$1 backReference = new CustomerConnectionAssistanceScreenKt$CustomerConnectionAssistanceScreen$2$1$1(0,
                        backActions, ActionCallbacks.class, "onBackClick", "onBackClick()V", 0);
                composer.updateRememberedValue(backReference);
                rememberedBack = backReference;
            }
            KFunction onBackClick = (KFunction) rememberedBack;
            composer.endReplaceGroup();
            Function0 onBack = (Function0) onBackClick;
            composer.startReplaceGroup(-738863457);
            CustomerConnectionAssistanceCallbacks closeActions = this.callbacks;
            boolean closeChanged = composer.changedInstance(closeActions);
            Object rememberedClose = composer.rememberedValue();
            if (closeChanged || rememberedClose == empty) {
                rememberedClose = new CustomerConnectionAssistanceScreenKt$CustomerConnectionAssistanceScreen$2$2$1(0, closeActions,
                        ActionCallbacks.class, "onCloseClick", "onCloseClick()V", 0);
                composer.updateRememberedValue(rememberedClose);
            }
            KFunction onCloseClick = (KFunction) rememberedClose;
            composer.endReplaceGroup();
            // Flag 6 marks the modifier as static; mask 60 leaves the middle parameters at their
            // defaults.
            TopAppBarKt.TopAppBar(modifier, title, null, 0.0F, 0L, 0L, onBack, (Function0) onCloseClick, composer, 6, 60);
        }
        return Unit.INSTANCE;
    }
}
