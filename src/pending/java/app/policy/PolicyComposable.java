/*
 * Compose lambda that renders PolicyContent with the stored policy and dismiss callback, drawing
 * into the composer passed as the first argument. The flags constructor argument is not stored.
 */
package app.policy;

import androidx.compose.runtime.Composer;
import de.telnevio.apps.android.api.entity.policy.Policy;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class PolicyComposable implements Function2 {
    public final Policy policy;
    public final Function0 onDismiss;
    public PolicyComposable(Policy policy,Function0 onDismiss,int flags){
        this.policy=policy;
        this.onDismiss=onDismiss;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composer1=(Composer) composer;
        ((Integer)changed).intValue();

        // The flags handed to PolicyContent come from updateChangedFlags(1), not from the incoming
        // changed value.
        int flag= RecomposeScopeImplKt.updateChangedFlags(1);
        PolicyContentKt.PolicyContent(this.policy,this.onDismiss,composer1,flag);
        return Unit.INSTANCE;
    }
}
