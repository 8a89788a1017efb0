/*
 * Holds the six arguments of an announcement notification so the composable can run later as a
 * Compose (Composer, int) function. invoke casts its first argument to the Composer and forwards
 * the stored title, message, action label, event and both callbacks, with fresh flags, to
 * AnnouncementNotification, then returns Unit.
 */
package app.compose2;

import androidx.compose.runtime.Composer;

import app.service.status.ServiceEvent;

import de.telnevio.apps.android.announcement.compose.AnnouncementNotificationKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class AnnouncementContent implements Function2 {
    public final String title;
    public final String message;
    public final String actionLabel;
    public final ServiceEvent event;
    public final Function0 onAction;
    public final Function0 onDismiss;

    public AnnouncementContent(String title, String message, String actionLabel, ServiceEvent event, Function0 onAction, Function0 onDismiss, int flags) {
        this.title = title;
        this.message = message;
        this.actionLabel = actionLabel;
        this.event = event;
        this.onAction = onAction;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object invoke(Object rawComposer, Object rawChanged) {
        Composer composer = (Composer) rawComposer;
        ((Integer) rawChanged).intValue();
        // The flags passed on are built from the constant 1 through updateChangedFlags, not from
        // the int the caller supplies.
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        AnnouncementNotificationKt.AnnouncementNotification(this.title, this.message, this.actionLabel, this.event, this.onAction, this.onDismiss, composer, changed);
        return Unit.INSTANCE;
    }
}
