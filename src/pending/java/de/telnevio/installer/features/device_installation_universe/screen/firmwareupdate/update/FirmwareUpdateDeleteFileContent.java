/*
 * Composes the delete button of the firmware update card as an IconButton. Its click calls
 * onDeleteUpdateFileClick on the actions object, through a function reference typed against
 * FirmwareUpdateCallbacks. The icon content is a shared lambda from FirmwareUpdateSingletons.
 */
package de.telnevio.installer.features.device_installation_universe.screen.firmwareupdate.update;

import androidx.compose.material3.IconButtonKt;
import androidx.compose.runtime.Composer;

import firmwareupdate.FirmwareUpdateCallbacks;

import app.firmwareupdate.ui.FirmwareUpdateSingletons;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KFunction;

public final class FirmwareUpdateDeleteFileContent
    implements Function2
{
    public final FirmwareUpdateActions actions;

    public FirmwareUpdateDeleteFileContent(FirmwareUpdateActions firmwareupdateactions)
    {
        actions = firmwareupdateactions;
    }

    @Override
    public Object invoke(Object composer1, Object obj)
    {
        Composer composer = (Composer)composer1;
        // Skip when nothing changed since the last composition
        if ((((Number)obj).intValue() & 3) != 2 || !composer.getSkipping())
        {
            composer.startReplaceGroup(-870364063);
            boolean changed = composer.changed(actions);
            // The obj parameter is reused to hold the remembered reference once the flags check is
            // done, and its flag value is not read again.
            obj = composer.rememberedValue();
            // Built on the first composition or when a different actions object arrives. Otherwise
            // the stored reference keeps the button's onClick stable.
            if (changed || obj == Composer.Companion.getEmpty())
            {
                obj = new FirmwareUpdateScreenKt$FirmwareUpdateCardSecondRowData$1$1$1(0, actions, FirmwareUpdateCallbacks.class, "onDeleteUpdateFileClick", "onDeleteUpdateFileClick()V", 0);
                composer.updateRememberedValue(obj);
            }
            KFunction function = (KFunction)obj;
            composer.endReplaceGroup();
            IconButtonKt.IconButton((Function0)function, null, false, null, null, FirmwareUpdateSingletons.lambda5, composer, 196608, 30);
        } else
        {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
