/*
 * Picks, through an int given at construction, one of two things to supply when invoked. One is a
 * new FilesRepository wired to the value of ApiClient's importService field, cast to DownloadApi.
 * The other is the value held in Universe's static authRepository field.
 */
package app.api.provider;

import de.telnevio.apps.android.api.ApiClient;

import de.telnevio.apps.android.universe.Universe;

import api.repository.FilesRepository;

import app.network.api2.DownloadApi;

import app.auth.repository.AuthRepository;

import kotlin.jvm.functions.Function0;

public final class StateOrViewModelProvider implements Function0 {
    /**
     * Only 0 is matched explicitly, so any other value, for example 2, falls to the default
     * branch.
     */
    public final int variant;

    public StateOrViewModelProvider(int i) {
        this.variant = i;
    }

    // Variant 0 creates the files repository, any other variant returns the shared auth repository.
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return new FilesRepository((DownloadApi) ApiClient.importService.getValue());
            default:
                Universe universe = Universe.instance;
                return (AuthRepository) Universe.authRepository.getValue();
        }
    }
}
