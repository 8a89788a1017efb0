/*
 * Holds the arguments of one showNotification call, meaning the type, title, modifier,
 * description, icon, colors, config, content and close slots plus two flag words, and replays that
 * call when invoked with a Composer. The constructor stores each value in a final field, and
 * invoke reads them back in the same order to pass them on. No state is shared between instances,
 * so each invoke repeats the same call.
 */
package app.notification.ui;

import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.graphics.painter.Painter;

import config.NotificationConfig;

import de.telnevio.apps.android.compose.ui.component.notification.SmaNotificationType;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Restart lambda: it calls showNotification again with the arguments captured at construction.
 */
public final class NotificationComposableLambda implements Function2 {
    /**
     * Both flag words are fixed at construction, so repeated invokes hand showNotification the
     * same flag values.
     */
    public final int $$changed;
    public final int $$changed1;
    public final NotificationConfig $config;
    public final ComposableLambdaImpl $content;
    public final Painter $icon;
    public final ComposableLambdaImpl $onClose;
    public final SmaNotificationType $type;
    public final String $description;
    public final NotificationColors $colors;
    public final String $title;
    public final androidx.compose.ui.Modifier $modifier;

    public NotificationComposableLambda(SmaNotificationType type, String title, androidx.compose.ui.Modifier modifier, String description, Painter icon, NotificationColors colors, NotificationConfig config, ComposableLambdaImpl content, ComposableLambdaImpl onClose, int changed, int changed1) {
        this.$type = type;
        this.$title = title;
        this.$modifier = modifier;
        this.$description = description;
        this.$icon = icon;
        this.$colors = colors;
        this.$config = config;
        this.$content = content;
        this.$onClose = onClose;
        this.$$changed = changed;
        this.$$changed1 = changed1;
    }

    @Override
    public final Object invoke(Object obj, Object changed) {
        // The first argument must be a Composer; any other object throws ClassCastException before
        // showNotification runs.
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        // Bit 0 is set on the captured flags before they are updated. The changed argument of
        // invoke is never read.
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        // $$changed1 is passed on without updating.
        NotificationKt.showNotification(this.$type, this.$title, this.$modifier, this.$description, this.$icon, this.$colors, this.$config, this.$content, this.$onClose, composer, updatedChanged, this.$$changed1);
        // The Function2 result is always Unit.INSTANCE.
        return Unit.INSTANCE;
    }
}
