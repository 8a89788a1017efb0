/*
 * Builds, on each invocation, the flow that refreshes plant information for the EldeTor intro
 * screen. It takes the repository's plant info flow of Resource<PlantInfo> and maps it with the
 * use case. It then chains two onEach stages from the view model, one for sheet handling and one
 * for navigation, and returns the combined flow.
 */
package de.telnevio.installer.features.device_installation_universe.screen.portal.registration.intro;

import de.telnevio.domain.device_installation_universe.interactor.portal.registration.intro.RefreshPlantInfoUseCase$execute$$inlined$map$1;

import kotlinx.coroutines.flow.Flow;

import plantinfo.PlantInfo;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.FlowKt__TransformKt$onEach$$inlined$unsafeTransform$1;

import app.apierror.Resource;

import usecase.RefreshPlantInfoUseCase;

public final class EldeTorIntroRefreshFlow implements Function0 {
    public final EldeTorIntroViewModel viewModel;
    public final RefreshPlantInfoUseCase refreshUseCase;

    public EldeTorIntroRefreshFlow(EldeTorIntroViewModel eldeTorIntroViewModel, RefreshPlantInfoUseCase refreshPlantInfoUseCase) {
        this.viewModel = eldeTorIntroViewModel;
        this.refreshUseCase = refreshPlantInfoUseCase;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        RefreshPlantInfoUseCase refreshUseCase = this.refreshUseCase;
        // The repository is read straight from the use case's field, and getPlantInfo() is called
        // when invoke runs. The onEach stages act only once the returned flow is collected.
        Flow<Resource<PlantInfo>> plantInfoFlow = refreshUseCase.repository.getPlantInfo();
        RefreshPlantInfoUseCase$execute$$inlined$map$1 mappedFlow = new RefreshPlantInfoUseCase$execute$$inlined$map$1(plantInfoFlow, refreshUseCase);
        EldeTorIntroViewModel viewModel = this.viewModel;
        // Attach the view model's sheet handling, then its navigation handling
        EldeTorIntroViewModel$handleSheetWithResult$1 sheetHandler = new EldeTorIntroViewModel$handleSheetWithResult$1(viewModel, null);
        FlowKt__TransformKt$onEach$$inlined$unsafeTransform$1 withSheetHandling = new FlowKt__TransformKt$onEach$$inlined$unsafeTransform$1(mappedFlow, sheetHandler);
        EldeTorIntroViewModel$handleNavigationWithResult$1 navigationHandler = new EldeTorIntroViewModel$handleNavigationWithResult$1(viewModel, null);
        // The navigation stage wraps the sheet stage, so for each value the sheet handler finishes
        // before the navigation handler receives it.
        return new FlowKt__TransformKt$onEach$$inlined$unsafeTransform$1(withSheetHandling, navigationHandler);
    }
}
