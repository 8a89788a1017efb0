/*
 * Captures a NotificationActions and an onClose callback, and calls showCloseIcon on that instance
 * with them when invoked with a Composer.
 */
package app.notification.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class NotificationFooterLambda implements Function2 {
    public final NotificationActions this$0;
    public final Function0 $onClose;

    /**
     * The changed parameter is not stored.
     */
    public NotificationFooterLambda(NotificationActions actions, Function0 onClose, int changed) {
        this.this$0 = actions;
        this.$onClose = onClose;
    }

    @Override
    public final Object invoke(Object obj, Object changed) {
        // A non-Composer first argument fails this cast before showCloseIcon is reached.
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        // the changed flags passed to the constructor are not used here
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(1);
        // Flags come from the constant 1, so every call passes the same value.
        this.this$0.showCloseIcon(this.$onClose, composer, updatedChanged);
        return Unit.INSTANCE;
    }
}
