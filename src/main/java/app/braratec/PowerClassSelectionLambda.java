/*
 * Adapts a two-argument selection callback into a one-argument function by binding a fixed
 * component id, so each checked-state change is forwarded together with that id.
 */
package app.braratec;

import app.device2.GarvaVoRequestType.ComponentId;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PowerClassSelectionLambda implements Function1 {

    public final Function2<ComponentId, Boolean, Unit> onSelected;
    public final ComponentId powerClass;

    public PowerClassSelectionLambda(Function2<? super ComponentId, ? super Boolean, Unit> onSelected,
                                     ComponentId powerClass) {
        this.onSelected = (Function2<ComponentId, Boolean, Unit>) onSelected;
        this.powerClass = powerClass;
    }

    @Override
    public Object invoke(Object value) {
        Boolean checked = (Boolean) value;
        // Unboxing here makes a null argument throw NullPointerException before the callback runs,
        // and a non-Boolean argument has already failed at the cast above.
        checked.booleanValue();
        onSelected.invoke(powerClass, checked);
        return Unit.INSTANCE;
    }
}
