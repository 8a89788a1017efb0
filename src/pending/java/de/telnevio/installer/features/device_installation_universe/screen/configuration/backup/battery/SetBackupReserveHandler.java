package de.telnevio.installer.features.device_installation_universe.screen.configuration.backup.battery;

import de.telnevio.apps.android.core.extensions.AppResultExtensionsKt;
import de.telnevio.apps.android.universe.repository.welbedex.v2.WelbeDexRepositoryV2Impl$setBackupReserve$$inlined$map$1;

import app.energy2.BackupReserveSettings;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.flow.FlowKt__TransformKt$onEach$$inlined$unsafeTransform$1;

import usecase.SetBackupReserveUseCase;

/**
 * Turns a chosen reserve value into the flow that writes it, and attaches sheet and navigation
 * handling to that flow.
 */
public final class SetBackupReserveHandler implements Function1 {
    public final CalroNorReserveViewModel viewModel;

    public SetBackupReserveHandler(CalroNorReserveViewModel viewModel) {
        super();
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object p) {
        // The argument must be a boxed Integer; any other type fails here with a
        // ClassCastException.
        int reserve = (Integer) p;
        CalroNorReserveViewModel viewModel = this.viewModel;
        SetBackupReserveUseCase useCase = viewModel.setBackupReserveUseCase;
        // The second argument is always true here, whatever reserve value is passed.
        BackupReserveSettings settings = new BackupReserveSettings(reserve, true);
        WelbeDexRepositoryV2Impl$setBackupReserve$$inlined$map$1 result = useCase.welbeDexRepository.setBackupReserve(settings);
        CalroNorReserveViewModel$handleSetBackupReserveSheetWithResult$1 sheetHandler = new CalroNorReserveViewModel$handleSetBackupReserveSheetWithResult$1(viewModel,
                null);
        // The sheet handler runs on each emitted result before onResult applies the navigation
        // handler, so the sheet updates ahead of any navigation.
        return AppResultExtensionsKt.onResult(new FlowKt__TransformKt$onEach$$inlined$unsafeTransform$1(result,
                sheetHandler), new CalroNorReserveViewModel$handleNavigationWithResult$1(viewModel, null));
    }
}
