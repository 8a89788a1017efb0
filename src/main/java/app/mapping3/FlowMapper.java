/*
 * Declares a one-method contract that turns an input into a flow of Resource-wrapped outputs.
 */
package app.mapping3;

import kotlinx.coroutines.flow.Flow;

import app.apierror.Resource;

public interface FlowMapper<Input, Output> {
    Flow<Resource<Output>> map(Input input);
}
