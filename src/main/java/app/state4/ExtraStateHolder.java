/*
 * Immutable holder for one UnitRequestApi, set once at construction.
 */
package app.state4;

import remote.unitrequest.UnitRequestApi;

public final class ExtraStateHolder {

    public final UnitRequestApi extraState;

    public ExtraStateHolder(UnitRequestApi extraState) {
        this.extraState = extraState;
    }
}
