package gms.activepower.mapping;

import app.config.activepower.GarvaVoMetaData;

import kotlin.jvm.functions.Function1;

/**
 * Wraps a String in GarvaVoMetaData; a non-String throws ClassCastException.
 */
public final class FallbackMetaDataMapper implements Function1 {
    @Override
    public Object invoke(Object name) {
        return new GarvaVoMetaData((String) name);
    }
}
