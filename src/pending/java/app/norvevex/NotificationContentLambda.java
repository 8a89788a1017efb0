/*
 * Restart lambda that calls NotificationBottomSheetKt.NotificationSheet again with the eleven
 * values captured from an earlier call. invoke takes the composer from its first argument and
 * ignores the second apart from casting it to Integer. The captured changed flags are passed on
 * with bit 0 set through RecomposeScopeImplKt.updateChangedFlags, and the captured default flags
 * go through unchanged.
 */
package app.norvevex;

import de.telnevio.apps.android.compose.ui.component.notification.SmaNotificationType;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.ui.button.ButtonStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class NotificationContentLambda implements Function2 {
    public final String actionLabel;
    public final Modifier modifier;
    public final String actionText;
    public final ButtonStyle shape;
    public final Function0 onAction;
    public final Function0 onDismiss;
    public final int changedFlags;
    public final int defaultFlags;
    public final String title;
    public final String message;
    public final SmaNotificationType type;

    /**
     * The constructor lists title, message and type first, but the callee receives the same order
     * it stored, so the field order does not matter.
     */
    public NotificationContentLambda(String title, String message, SmaNotificationType type, String actionLabel, Modifier modifier, String actionText, ButtonStyle shape, Function0 onAction, Function0 onDismiss, int changedFlags, int defaultFlags) {
        this.title = title;
        this.message = message;
        this.type = type;
        this.actionLabel = actionLabel;
        this.modifier = modifier;
        this.actionText = actionText;
        this.shape = shape;
        this.onAction = onAction;
        this.onDismiss = onDismiss;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Bit 0 is the flag BottomSheet tests before recomputing its defaults, so here it marks
        // the call as a re-run of an earlier composition.
        NotificationBottomSheetKt.NotificationSheet(this.title, this.message, this.type, this.actionLabel, this.modifier, this.actionText, this.shape, this.onAction, this.onDismiss, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.defaultFlags);
        return Unit.INSTANCE;
    }
}
