/*
 * Contract exposing a Flow of Resource-wrapped AssistantWelcomePageData that callers collect to
 * follow its state.
 */
package app.flow;

import app.apierror.Resource;
import app.data.assistant.AssistantWelcomePageData;
import kotlinx.coroutines.flow.Flow;

public interface FlowProvider {
    Flow<Resource<AssistantWelcomePageData>> getStateFlow();
}
