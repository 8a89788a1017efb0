package app.statecontrol;

import app.result.Result2;

import app.data.assistant.AssistantWelcomePageData;

import kotlin.Unit;

import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * Declares a view model's surface: its mutable state flow, a dismiss action, and a listener for
 * assistant welcome page results.
 */
public interface ViewModelActions {
    MutableStateFlow getState();

    Unit dismiss();

    void setListener(Result2<AssistantWelcomePageData> result2);
}
