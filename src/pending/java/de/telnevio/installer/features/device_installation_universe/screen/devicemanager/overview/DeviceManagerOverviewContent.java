/*
 * Draws the top app bar of the device manager overview as a Compose lambda over a Composer and an
 * Int of changed flags. The title is read from the string resources by id. The back and close
 * buttons call onBackClick and onCloseClick on the callbacks object through bound function
 * references. Each reference is remembered in its own replace group and recreated only on the
 * first composition or when the callbacks object changes.
 */
package de.telnevio.installer.features.device_installation_universe.screen.devicemanager.overview;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KFunction;

import resources.StringResources;

import app.device.selection.UpgradeCallbacks;

import installer.ui.TopAppBarKt;

public final class DeviceManagerOverviewContent
    implements Function2
{
    public final OverviewFragmentCallbacks viewActions;

    public DeviceManagerOverviewContent(OverviewFragmentCallbacks overviewfragmentcallbacks)
    {
        viewActions = overviewfragmentcallbacks;
    }

    @Override
    public Object invoke(Object composer1, Object obj)
    {
        String s = null;
        Composer composer = (Composer)composer1;
        // Skip when nothing changed since the last composition
        if ((((Number)obj).intValue() & 3) != 2 || !composer.getSkipping())
        {
            // Resolved on each pass through the composer that is not skipped, not cached in this
            // object.
            s = StringResources.getString(2132018301, composer);
            composer.startReplaceGroup(-1557943446);
            boolean changed = composer.changed(viewActions);
            Object onBackClick = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (changed || onBackClick == empty)
            {
                onBackClick = new DeviceManagerOverviewScreenKt$DeviceManagerOverviewScreen$2$1$1(0, viewActions, UpgradeCallbacks.class, "onBackClick", "onBackClick()V", 0);
                composer.updateRememberedValue(onBackClick);
            }
            KFunction backFunction = (KFunction)onBackClick;
            composer.endReplaceGroup();
            // The close reference gets its own group and its own remembered slot, checked against
            // the same callbacks object as the back reference.
            composer.startReplaceGroup(-1557941333);
            boolean changed1 = composer.changed(viewActions);
            Object onCloseClick = composer.rememberedValue();
            if (changed1 || onCloseClick == empty)
            {
                onCloseClick = new DeviceManagerOverviewScreenKt$DeviceManagerOverviewScreen$2$2$1(0, viewActions, UpgradeCallbacks.class, "onCloseClick", "onCloseClick()V", 0);
                composer.updateRememberedValue(onCloseClick);
            }
            KFunction closeFunction = (KFunction)onCloseClick;
            composer.endReplaceGroup();
            TopAppBarKt.TopAppBar(null, s, null, 0.0F, 0L, 0L, (Function0)backFunction, (Function0)closeFunction, composer, 0, 61);
        } else
        {
            // On a skipped pass the composer keeps what it drew last time.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
