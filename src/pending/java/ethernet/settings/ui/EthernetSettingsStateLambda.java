/*
 * Reads the fragment's args and casts them to EthernetSettingsArgs. It then passes their value
 * field to ValueMapper.map and returns the mapped result.
 */
package ethernet.settings.ui;

import de.telnevio.installer.features.device_installation_universe.screen.connection.ethernet.EthernetSettingsFragment;

import kotlin.jvm.functions.Function0;

import mapping.ValueMapper;

public final class EthernetSettingsStateLambda implements Function0 {
    public final EthernetSettingsFragment fragment;

    public EthernetSettingsStateLambda(EthernetSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return ValueMapper.map(((EthernetSettingsArgs) fragment.args.getValue()).value);
    }
}
