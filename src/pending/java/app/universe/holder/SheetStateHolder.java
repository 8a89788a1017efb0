/*
 * Keeps the PowerFactorInfo singleton as a field and passes that same instance to a
 * SingleValueFlow, so both the field and the flow start from one object.
 */
package app.universe.holder;

import flow.SingleValueFlow;
import app.powerfactor2.PowerFactorMode;

public final class SheetStateHolder {

    public final SingleValueFlow repository;

    public final PowerFactorMode.PowerFactorInfo sheetState;

    public SheetStateHolder() {
        PowerFactorMode.PowerFactorInfo initial = PowerFactorMode.PowerFactorInfo.INSTANCE;
        repository = new SingleValueFlow(initial);
        sheetState = initial;
    }
}
