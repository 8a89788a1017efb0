/*
 * Single accessor that returns a raw Flow with no element type declared.
 */
package app.universe.state2;

import kotlinx.coroutines.flow.Flow;

public interface UniverseStateSource {
    Flow getSupportedDevicesForCommissioning();
}
