/*
 * Holds the empty power factor mode both as a plain field and as a one-value flow built from that
 * same instance, so collectors of the flow and direct readers of the field start from one object.
 */
package app.universe.holder;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import app.powerfactor2.PowerFactorMode;

public final class CommissioningStateHolder {

    public final Flow<PowerFactorMode> repository;

    public final PowerFactorMode.PowerFactorEmpty commissioningMode;

    public CommissioningStateHolder() {
        PowerFactorMode.PowerFactorEmpty initial = PowerFactorMode.PowerFactorEmpty.INSTANCE;
        repository = FlowKt.flowOf(initial);
        commissioningMode = initial;
    }
}
