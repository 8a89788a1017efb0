/*
 * Implements SerialProvider by answering getSerial with ScreenDependencies.getName, so serial
 * lookups return whatever name that source reports.
 */
package app.adapter;

import app.device.repository.SerialProvider;
import app.screen.ScreenDependencies;

public final class IdentifierAdapter implements SerialProvider {
    public final ScreenDependencies source;

    public IdentifierAdapter(ScreenDependencies source) {
        this.source = source;
    }

    @Override
    public final String getSerial() {
        return this.source.getName();
    }
}
