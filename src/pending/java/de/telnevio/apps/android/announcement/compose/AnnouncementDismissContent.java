package de.telnevio.apps.android.announcement.compose;

import app.notification.ui.NotificationActions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Compose body that draws only the close icon wired to onDismiss.
 */
public final class AnnouncementDismissContent implements Function2 {
    public final Function0<Unit> onDismiss;

    @Override
    public final Object invoke(Object composerObject, Object changed) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObject;
        // Same skip rule as the announcement body: recompose unless unchanged and skipping is
        // allowed.
        if ((((Number) changed).intValue() & 3) != 2 || !composer.getSkipping()) {
            NotificationActions.instance.showCloseIcon(this.onDismiss, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public AnnouncementDismissContent(Function0<Unit> onDismiss) {
        this.onDismiss = onDismiss;
    }
}
