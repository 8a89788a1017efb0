/*
 * Function1 that wraps a String argument in a new ReactivePowerMetaData; a non-String argument
 * throws ClassCastException.
 */
package gms.activepower.mapping;

import app.data.reactivepower.ReactivePowerMetaData;

import kotlin.jvm.functions.Function1;

public final class ReactivePowerMetaDataMapper implements Function1 {
    @Override
    public Object invoke(Object name) {
        return new ReactivePowerMetaData((String) name);
    }
}
