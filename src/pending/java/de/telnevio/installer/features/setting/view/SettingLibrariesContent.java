package de.telnevio.installer.features.setting.view;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KFunction;

import settings.ui.SettingTopBar;

/**
 * Composable top bar for the libraries screen, whose back action calls the activity's
 * onBackPressed.
 */
public final class SettingLibrariesContent implements Function2 {
    public final SettingLibrariesActivity activity;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer it = (Composer) obj;
        // Change flags with low bits 2 and a skipping composer mean the bar is left unchanged.
        if ((((Number) obj2).intValue() & 3) == 2 && it.getSkipping()) {
            it.skipToGroupEnd();
        } else {
            it.startReplaceGroup(-741594999);
            SettingLibrariesActivity settingLibrariesActivity = this.activity;
            boolean changed = it.changed(settingLibrariesActivity);
            Object remembered = it.rememberedValue();
            // The back callback is reused across recompositions until the activity instance
            // changes.
            if (changed || remembered == Composer.Companion.getEmpty()) {
                remembered = new SettingLibrariesActivity$onCreate$1$1$1$1$1(0, settingLibrariesActivity, SettingLibrariesActivity.class, "onBackPressed", "onBackPressed()V", 0);
                it.updateRememberedValue(remembered);
            }
            KFunction kFunction = (KFunction) remembered;
            it.endReplaceGroup();
            // Both leading arguments are null, so the top bar receives only the back action.
            SettingTopBar.showTopBar(null, null, (Function0) kFunction, it, 0);
        }
        return Unit.INSTANCE;
    }

    public SettingLibrariesContent(SettingLibrariesActivity settingLibrariesActivity) {
        this.activity = settingLibrariesActivity;
    }
}
