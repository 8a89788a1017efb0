package de.telnevio.installer.features.setting.view;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.ScaffoldKt;
import androidx.compose.runtime.Composer;
import androidx.lifecycle.compose.FlowExtKt;

import Y8.AppColors;

import de.telnevio.apps.android.licenses.LibrariesViewModel;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import lambdas.ComposableLambdas;

import snapshot.ObservableState;

import app.ui.theme.AppTheme;

/**
 * Composable scaffold of the libraries screen, combining the top bar with the license list
 * content.
 */
public final class SettingLibrariesScaffoldContent implements Function2 {
    public final SettingLibrariesActivity activity;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer it = (Composer) obj;
        if ((((Number) obj2).intValue() & 3) == 2 && it.getSkipping()) {
            it.skipToGroupEnd();
        } else {
            SettingLibrariesActivity settingLibrariesActivity = this.activity;
            // Collection follows the lifecycle, so the license state is not collected while the
            // activity is below the started state.
            ObservableState uiState = FlowExtKt.collectAsStateWithLifecycle(((LibrariesViewModel) ((Lazy) settingLibrariesActivity.licensesViewModel).getValue()).uiState, it);
            // Both composable slots are remembered under fixed keys so their lambdas keep identity
            // across recompositions; the background comes from the theme's colors.
            ScaffoldKt.Scaffold(SizeKt.FillWholeMaxSize, ComposableLambdas.remember(-155287958, new SettingLibrariesContent(settingLibrariesActivity), it), null, null, null, 0, ((AppColors) it.consume(AppTheme.LocalColors)).getBackground(), 0L, null, ComposableLambdas.remember(-881384961, new LibrariesContent(uiState), it), it, 805306422, 444);
        }
        return Unit.INSTANCE;
    }

    public SettingLibrariesScaffoldContent(SettingLibrariesActivity settingLibrariesActivity) {
        this.activity = settingLibrariesActivity;
    }
}
