/*
 * Routes bottom-sheet events on the device manager password screen to its view model. Every
 * handler first closes the bottom sheet. Back and close then submit the device registration, and
 * showInfoSheet then sets the sheet holder to Expanded, so the info sheet opens after the previous
 * sheet is closed. navigateBack reaches the view model through the fragment's static accessor; the
 * other handlers use its lazy field.
 */
package de.telnevio.installer.features.device_installation_universe.screen.devicemanager.password;

import bottomsheet.BottomSheetListener;

import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState;

import kotlin.Lazy;

public final class DeviceManagerPasswordActions
    implements BottomSheetListener
{
    public final DeviceManagerPasswordFragment fragment;

    public DeviceManagerPasswordActions(DeviceManagerPasswordFragment devicemanagerpasswordfragment)
    {
        fragment = devicemanagerpasswordfragment;
    }

    @Override
    public void navigateBack()
    {
        DeviceManagerPasswordViewModel devicemanagerpasswordviewmodel = DeviceManagerPasswordFragment.getViewModel(fragment);
        devicemanagerpasswordviewmodel.closeBottomSheet();
    }

    @Override
    public void onBackClick()
    {
        DeviceManagerPasswordViewModel devicemanagerpasswordviewmodel = (DeviceManagerPasswordViewModel)((Lazy) fragment.viewModelLazy).getValue();
        devicemanagerpasswordviewmodel.closeBottomSheet();
        // Submission follows the close, so the sheet is already closed when registration starts.
        devicemanagerpasswordviewmodel.registerDevicesSubmittable.submit();
    }

    @Override
    public void onCloseClick()
    {
        DeviceManagerPasswordViewModel devicemanagerpasswordviewmodel = (DeviceManagerPasswordViewModel)((Lazy) fragment.viewModelLazy).getValue();
        // Same steps as onBackClick: close the sheet, then submit the registration.
        devicemanagerpasswordviewmodel.closeBottomSheet();
        devicemanagerpasswordviewmodel.registerDevicesSubmittable.submit();
    }

    @Override
    public void showInfoSheet()
    {
        DeviceManagerPasswordViewModel devicemanagerpasswordviewmodel = (DeviceManagerPasswordViewModel)((Lazy) fragment.viewModelLazy).getValue();
        devicemanagerpasswordviewmodel.closeBottomSheet();
        devicemanagerpasswordviewmodel.bottomSheetHolder.update(SheetState.SheetStateKind.Expanded.INSTANCE);
    }
}
