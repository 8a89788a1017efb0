package de.telnevio.apps.android.announcement.compose;

import app.compose2.PainterHelper;

import app.notification.ui.NotificationActions;

import app.ui.theme.AppTheme;
import app.ui.theme.ListIcons;

import androidx.compose.ui.graphics.painter.Painter;

import de.telnevio.apps.android.compose.ui.component.notification.SmaNotificationType;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Compose body of an announcement: an action button with the announcement's type, text and close
 * callback.
 */
public final class AnnouncementContent implements Function2 {
    public final SmaNotificationType type;
    public final String message;
    public final Function0<Unit> onClose;

    @Override
    public final Object invoke(Object composerObject, Object changed) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObject;
        // Bits 0-1 of changed equal 2 only when nothing changed; the body is skipped only if the
        // composer also allows skipping.
        if ((((Number) changed).intValue() & 3) != 2 || !composer.getSkipping()) {
            // Reads the current icon set from the composition
            ((ListIcons) composer.consume(AppTheme.localIcons)).getClass();
            // The painter is loaded through the composer so it stays tied to this composition.
            Painter painter = PainterHelper.loadPainter(composer, -647343702, 2131231008, composer, 0);
            // A null message is shown as empty text, so the button never receives null.
            NotificationActions.instance.showActionButton(this.type, this.message != null ? this.message : "", painter, this.onClose, composer, 0, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public AnnouncementContent(SmaNotificationType type, String message, Function0<Unit> onClose) {
        this.type = type;
        this.message = message;
        this.onClose = onClose;
    }
}
