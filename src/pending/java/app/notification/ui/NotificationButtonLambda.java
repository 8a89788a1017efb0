/*
 * Captures the arguments of one showActionButton call so the composition runtime can replay it
 * later as a two-argument function. On each invoke it takes the composer from the first argument
 * and recomputes the change flags. It then delegates back to the owning NotificationActions with
 * the stored type, title, icon and click handler.
 */
package app.notification.ui;

import androidx.compose.ui.graphics.painter.Painter;

import de.telnevio.apps.android.compose.ui.component.notification.SmaNotificationType;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class NotificationButtonLambda implements Function2 {
    public final int $$changed;
    public final int $$changed1;
    public final Painter $icon;
    public final Function0 $onClick;
    public final SmaNotificationType $type;
    public final String $title;
    public final NotificationActions this$0;

    public NotificationButtonLambda(NotificationActions actions, SmaNotificationType type, String title, Painter icon, Function0 onClick, int changed, int changed1) {
        this.this$0 = actions;
        this.$type = type;
        this.$title = title;
        this.$icon = icon;
        this.$onClick = onClick;
        this.$$changed = changed;
        this.$$changed1 = changed1;
    }

    @Override
    public final Object invoke(Object obj, Object changed) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        // Sets bit 0 of the captured flags before updateChangedFlags, while the second flag word
        // is forwarded unchanged.
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        this.this$0.showActionButton(this.$type, this.$title, this.$icon, this.$onClick, composer, updatedChanged, this.$$changed1);
        return Unit.INSTANCE;
    }
}
