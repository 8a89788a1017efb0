package app.factory;

import km.a_2;

public final class FactoriesKt {
    /**
     * Builds the factory from a placeholder filter and a device information mapper.
     */
    public static final a_2 createFactory() {
        return km.b_2.a(new NonPlaceholderFilter(), new DeviceInformationMapper());
    }
}
