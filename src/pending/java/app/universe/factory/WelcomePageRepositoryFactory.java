/*
 * Returns a new V1 assistant welcome page repository on each invoke. It is built from the flow
 * provider and view model actions read from Universe, passed in that order.
 */
package app.universe.factory;

import app.flow.FlowProvider;
import app.statecontrol.ViewModelActions;
import de.telnevio.apps.android.universe.Universe;
import de.telnevio.apps.android.universe.repository.assistant.welcomepage.v1.AssistantWelcomePageRepositoryV1Impl;
import kotlin.jvm.functions.Function0;

public final class WelcomePageRepositoryFactory implements Function0 {
    @Override
    public final Object invoke() {
        return new AssistantWelcomePageRepositoryV1Impl((FlowProvider) Universe.flowProvider.getValue(), (ViewModelActions) Universe.viewModelActions.getValue());
    }
}
