/*
 * Composable lambda for the sheet header's trailing slot. It draws a close button when the stored
 * sheet state's last visible SheetState is closeable, and otherwise an empty box whose modifier
 * uses the theme corner radius. The close button's action is remembered and rebuilt only when the
 * coroutine scope or the sheet state instance changes.
 */
package app.norvevex;

import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.components.BottomSheetCloseAction;
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState;

import app.sheet.ui.CloseButtonComposables;
import app.ui.theme.AppTheme;
import app.ui.theme.Dimensions;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import layout.BoxWithModifier;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.MutableState;

public final class SheetHostLambda implements Function2 {
    public final CoroutineScope scope;
    public final BottomSheetState anchorState;
    public final MutableState<GenericSheetState<Object>> sheetStateHolder;

    public SheetHostLambda(CoroutineScope coroutineScope, BottomSheetState bottomSheetState, MutableState mutableState) {
        this.scope = coroutineScope;
        this.anchorState = bottomSheetState;
        this.sheetStateHolder = mutableState;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // A low-bit value of 2 means the caller reported no change, so the body can be skipped if
        // the composer allows it.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else if (((SheetState) sheetStateHolder.getValue().lastVisibleState).isCloseable()) {
            // Separate replace-group keys for the two branches keep their slots apart, so moving
            // to the empty box drops the remembered close action.
            composer.startReplaceGroup(308449698);

            CloseButtonComposables closeButton = CloseButtonComposables.instance;
            composer.startReplaceGroup(1949615428);
            CoroutineScope scope = this.scope;
            boolean k = composer.changedInstance(scope);
            BottomSheetState state = this.anchorState;
            k |= composer.changedInstance(state);
            Object remembered = composer.rememberedValue();
            // A new scope or state instance, or a first composition, rebuilds the action, so the
            // button never holds a stale scope.
            if ((k) || (remembered == Composer.Companion.getEmpty())) {
                remembered = new BottomSheetCloseAction(scope, state);
                composer.updateRememberedValue(remembered);
            }
            Function0 function = (Function0) remembered;
            composer.endReplaceGroup();
            closeButton.CloseButton(null, function, composer, 0);
            composer.endReplaceGroup();
        } else {
            composer.startReplaceGroup(308728884);

            Modifier.Companion modifier = androidx.compose.ui.Modifier.Companion;
            ((Dimensions) composer.consume(AppTheme.dimensionsLocal)).getClass();
            // The empty box takes the slot's place when the sheet cannot be closed, with its
            // modifier built from the theme corner radius.
            BoxWithModifier.render(composer, androidx.compose.foundation.layout.i_2.k(modifier, Dimensions.getCornerRadius(composer)));
            composer.endReplaceGroup();
        }
        return Unit.INSTANCE;
    }
}
