/*
 * Composable content for the self-test card's repeat-test chip. It draws an action chip with a
 * localized label and the theme's replay icon. A click calls the callbacks' onRepeatTestClick.
 */
package de.telnevio.installer.features.device_installation_universe.screen.selftest;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.painter.Painter;

import installer.ui.ActionChipKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KFunction;

import selftestscreen.SelftestScreenListener;

import selftestui.SelftestUiState;

import resources.StringResources;

import app.ui.theme.AppTheme;
import app.ui.theme.ListIcons;

public final class RepeatTestCardContent implements Function2 {
    public final SelftestScreenCallbacks callbacks;
    public final SelftestUiState state;

    public RepeatTestCardContent(SelftestScreenCallbacks selftestScreenCallbacks, SelftestUiState selftestUiState) {
        this.callbacks = selftestScreenCallbacks;
        this.state = selftestUiState;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer it = (Composer) obj;
        // When the low two bits of the change flags equal 2 and the composer allows skipping, the
        // body is skipped and the earlier output is kept.
        if ((((Number) obj2).intValue() & 3) == 2 && it.getSkipping()) {
            it.skipToGroupEnd();
        } else {
            String asRepeatLabel = StringResources.stringResource(2132018252, it);
            ((ListIcons) it.consume(AppTheme.LocalIcons)).getClass();
            Painter replayIcon = ListIcons.replayIcon(it);
            it.startReplaceGroup(299255256);
            SelftestScreenCallbacks callbacks = this.callbacks;
            // The method reference is stored in a replace group. It is rebuilt only when the
            // callbacks object changed or nothing was remembered yet, so recompositions hand
            // ActionChip the same click handler.
            boolean changed = it.changed(callbacks);
            Object remembered = it.rememberedValue();
            if (changed || remembered == Composer.Companion.getEmpty()) {
                remembered = new SelftestScreenKt$SelftestCard$3$1$1(0, callbacks, SelftestScreenListener.class, "onRepeatTestClick", "onRepeatTestClick()V", 0);
                it.updateRememberedValue(remembered);
            }
            KFunction kFunction = (KFunction) remembered;
            it.endReplaceGroup();
            // The chip is disabled only while the result is InProgress. Every other state,
            // including a finished result, leaves it clickable.
            ActionChipKt.ActionChip(asRepeatLabel, replayIcon, !(this.state instanceof SelftestUiState.SelftestUiStateResult.InProgress), (Function0) kFunction, it, 0, 0);
        }
        return Unit.INSTANCE;
    }
}
