package app.universe.holder;

import flow.SingleValueFlow;
import app.powerfactor2.PowerFactorMode;

/**
 * Starts both the flow and the exposed value at PowerFactorEmpty; the field keeps the initial
 * value and does not follow later emissions.
 */
public final class CommissioningStateHolder {

    public final SingleValueFlow repository;

    public final PowerFactorMode.PowerFactorEmpty commissioningMode;

    public CommissioningStateHolder() {
        PowerFactorMode.PowerFactorEmpty initial = PowerFactorMode.PowerFactorEmpty.INSTANCE;
        repository = new SingleValueFlow(initial);
        commissioningMode = initial;
    }
}
