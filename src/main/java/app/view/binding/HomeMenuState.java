/*
 * Inflates layout activity_home with no parent and resolves the home screen's views once, in the
 * constructor: the four expandable sections with their headers, entries and extra views, the
 * settings and support entries, and the loading indicator. Each lookup goes through find, so an id
 * missing from the layout stops construction and reports its resource name. The second block of
 * fields holds no views of its own. Each one is assigned a reference found above, so code using
 * either name works on the same view object and sees changes made through the other.
 */
package app.view.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;

import app.ui.root.RootViewProvider;
import de.telnevio.installer.R;
import de.telnevio.installer.features.home.view.ExpandableLayout;
import de.telnevio.installer.features.home.view.HomeMenuView;
import de.telnevio.installer.features.home.view.HomeSubMenuView;

/**
 * Views of layout activity_home: four expandable sections (planning, commissioning, setup,
 * service), each a HomeMenuView header over its sub-menu entries, then settings and support, and
 * the loading indicator. The click listeners name the sections info (planning), config
 * (commissioning), menu (setup) and status (service); those names point at the same views.
 */
public final class HomeMenuState implements RootViewProvider {
    @NonNull public final FrameLayout root;

    @NonNull public final ExpandableLayout expandablePlanning;
    @NonNull public final HomeMenuView planningMenu;
    /**
     * Bound to id planning_new_customer, an entry of the planning section. The loading indicator
     * is a different view, held in loadingIndicator and its alias progressView.
     */
    @NonNull public final HomeSubMenuView progress;
    @NonNull public final View planningExtra;

    @NonNull public final ExpandableLayout expandableCommissioning;
    @NonNull public final HomeMenuView commissioningMenu;
    @NonNull public final HomeSubMenuView commissioning;
    @NonNull public final HomeSubMenuView networkConfiguration;
    @NonNull public final HomeSubMenuView firmwareUpdate;
    @NonNull public final HomeSubMenuView selftest;
    @NonNull public final HomeSubMenuView deviceConnect;
    @NonNull public final View commissioningExtra;

    @NonNull public final ExpandableLayout expandableSetup;
    @NonNull public final HomeMenuView setupMenu;
    @NonNull public final HomeSubMenuView plantList;
    @NonNull public final HomeSubMenuView failureReport;
    @NonNull public final HomeSubMenuView deviceConnectRetry;
    @NonNull public final View setupExtra;

    @NonNull public final ExpandableLayout expandableService;
    @NonNull public final HomeMenuView serviceMenu;
    @NonNull public final HomeSubMenuView failureDiagnosis;
    @NonNull public final HomeSubMenuView serviceRepair;
    @NonNull public final HomeSubMenuView documentation;

    /**
     * Settings and support sit outside the four expandable sections and have no alias.
     */
    @NonNull public final HomeSubMenuView settings;
    @NonNull public final HomeSubMenuView support;
    @NonNull public final ProgressBar loadingIndicator;

    // The listeners' names for the same views.
    @NonNull public final ExpandableLayout infoExpandable;
    @NonNull public final HomeMenuView infoItemView;
    @NonNull public final View infoExtraView;
    @NonNull public final ExpandableLayout configExpandable;
    @NonNull public final HomeMenuView configItemView;
    @NonNull public final View configExtraView;
    @NonNull public final ExpandableLayout menuExpandable;
    @NonNull public final HomeMenuView menuItemView;
    @NonNull public final View menuExtraView;
    /**
     * The service section has no extra view in this layout, so its aliases stop at the expandable
     * and the header.
     */
    @NonNull public final ExpandableLayout statusExpandable;
    @NonNull public final HomeMenuView statusItemView;
    @NonNull public final ProgressBar progressView;

    /**
     * The lookups run in layout order, section by section. The first view the layout lacks throws,
     * and the binding is never created.
     */
    private HomeMenuState(@NonNull FrameLayout root) {
        this.root = root;
        expandablePlanning = find(root, R.id.expandable_planning);
        planningMenu = find(root, R.id.planning_menu);
        progress = find(root, R.id.planning_new_customer);
        planningExtra = find(root, R.id.planning_extra);
        expandableCommissioning = find(root, R.id.expandable_commissioning);
        commissioningMenu = find(root, R.id.commissioning_menu);
        commissioning = find(root, R.id.commissioning);
        networkConfiguration = find(root, R.id.network_configuration);
        firmwareUpdate = find(root, R.id.firmware_update);
        selftest = find(root, R.id.selftest);
        deviceConnect = find(root, R.id.device_connect);
        commissioningExtra = find(root, R.id.commissioning_extra);
        expandableSetup = find(root, R.id.expandable_setup);
        setupMenu = find(root, R.id.setup_menu);
        plantList = find(root, R.id.plant_list);
        failureReport = find(root, R.id.failure_report);
        deviceConnectRetry = find(root, R.id.device_connect_retry);
        setupExtra = find(root, R.id.setup_extra);
        expandableService = find(root, R.id.expandable_service);
        serviceMenu = find(root, R.id.service_menu);
        failureDiagnosis = find(root, R.id.failure_diagnosis);
        serviceRepair = find(root, R.id.service_repair);
        documentation = find(root, R.id.documentation);
        settings = find(root, R.id.settings);
        support = find(root, R.id.support);
        loadingIndicator = find(root, R.id.loading_indicator);

        // The aliases copy references found above, so they must follow the lookups. Java's
        // definite-assignment rule for final fields also forbids reading a field before it is set.
        infoExpandable = expandablePlanning;
        infoItemView = planningMenu;
        infoExtraView = planningExtra;
        configExpandable = expandableCommissioning;
        configItemView = commissioningMenu;
        configExtraView = commissioningExtra;
        menuExpandable = expandableSetup;
        menuItemView = setupMenu;
        menuExtraView = setupExtra;
        statusExpandable = expandableService;
        statusItemView = serviceMenu;
        // progressView and loadingIndicator are one object, so hiding the spinner under either
        // name hides it under both.
        progressView = loadingIndicator;
    }

    /**
     * Returns the view cast to the target field's type, or throws with the resource's full name
     * when the id is not in the layout.
     */
    private static <V extends View> V find(View root, int id) {
        V view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }

    @NonNull
    public static HomeMenuState inflate(@NonNull LayoutInflater inflater) {
        // The view is inflated without a parent, so root has no parent layout params until the
        // caller attaches it. The cast needs the layout's root to be a FrameLayout.
        return new HomeMenuState((FrameLayout) inflater.inflate(R.layout.activity_home, null, false));
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
