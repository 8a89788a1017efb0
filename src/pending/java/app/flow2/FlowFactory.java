/*
 * Creates a CallbackFlowBuilder for a device given by a serial and an IP string.
 */
package app.flow2;

import kotlinx.coroutines.flow.CallbackFlowBuilder;

public interface FlowFactory {
    CallbackFlowBuilder createFlow(String serial, String ip);
}
