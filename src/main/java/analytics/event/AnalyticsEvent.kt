/*
 * Defines the analytics events as a sealed hierarchy, and each event exposes its event name
 * through TextProvider.text. HomeEvent and CommissioningEvent hold data classes whose name is a
 * constructor default that a caller may replace. Home holds menu-click classes whose name is fixed
 * by the subclass. A consumer can read the name through TextProvider without knowing the branch,
 * and a when over AnalyticsEvent or one of its sealed branches can check that it covers every
 * case.
 */
package analytics.event

internal sealed class AnalyticsEvent {
    /**
     * Each leaf implements TextProvider itself by returning its eventName, so the name is part of
     * the data. HomeSetupWebUi() equals HomeSetupWebUi(), and HomeSetupWebUi("x") reports text
     * "x".
     */
    sealed class HomeEvent : AnalyticsEvent() {
        data class HomeSetupWebUi(val eventName: String = "home_setup_web_ui") : HomeEvent(), TextProvider {
            override val text: String get() = eventName
        }
        data class HomeSetupUpdate(val eventName: String = "home_setup_universe_update") : HomeEvent(), TextProvider {
            override val text: String get() = eventName
        }
        data class HomeSetupSelftest(val eventName: String = "home_setup_universe_selftest") : HomeEvent(), TextProvider {
            override val text: String get() = eventName
        }
        data class HomePlanningNewCustomer(val eventName: String = "home_planning_new_customer") : HomeEvent(), TextProvider {
            override val text: String get() = eventName
        }
        /**
         * Lives under HomeEvent and uses "precommissioning_started", the same name as
         * Home.PreCommissioningClicked. It is separate from CommissioningEvent.StartCommissioning,
         * which reports "commissioning_started".
         */
        data class StartPreCommissioning(val eventName: String = "precommissioning_started") : HomeEvent(), TextProvider {
            override val text: String get() = eventName
        }
        data class HomeOperateEventMonitor(val eventName: String = "home_operate_event_monitor") : HomeEvent(), TextProvider {
            override val text: String get() = eventName
        }
        data class HomeOperateWebUi(val eventName: String = "home_operate_web_ui") : HomeEvent(), TextProvider {
            override val text: String get() = eventName
        }
        data class HomeOperatePlantMonitoring(val eventName: String = "home_operate_plant_monitoring") : HomeEvent(), TextProvider {
            override val text: String get() = eventName
        }
        data class HomeServiceFailureDiagnosis(val eventName: String = "home_service_failure_diagnosis") : HomeEvent(), TextProvider {
            override val text: String get() = eventName
        }
        data class HomeServiceRepair(val eventName: String = "home_service_repair") : HomeEvent(), TextProvider {
            override val text: String get() = eventName
        }
        data class HomeServiceDocumentation(val eventName: String = "home_service_documentation") : HomeEvent(), TextProvider {
            override val text: String get() = eventName
        }
        data class HomeOtherTechTips(val eventName: String = "home_other_tech_tips") : HomeEvent(), TextProvider {
            override val text: String get() = eventName
        }
    }

    /**
     * Events for the commissioning flow follow the HomeEvent pattern: one data class per step,
     * each with a default name that a caller can override.
     */
    sealed class CommissioningEvent : AnalyticsEvent() {
        data class StartCommissioning(val eventName: String = "commissioning_started") : CommissioningEvent(), TextProvider {
            override val text: String get() = eventName
        }
        data class CommissioningWebViewOpen(val eventName: String = "commissioning_webview_opened") : CommissioningEvent(), TextProvider {
            override val text: String get() = eventName
        }
        /**
         * Reports "portal_registration_successful", which lacks the commissioning_ prefix of its
         * siblings, so filtering names by that prefix skips it.
         */
        data class FinishEldeTor(val eventName: String = "portal_registration_successful") : CommissioningEvent(), TextProvider {
            override val text: String get() = eventName
        }
        data class FinishCommissioning(val eventName: String = "commissioning_successful") : CommissioningEvent(), TextProvider {
            override val text: String get() = eventName
        }
    }

    /**
     * The home menu's clicks as the menu's Java listeners create them. Where a HomeEvent names the
     * same entry, the click carries its event name. The Int argument is the callers'
     * default-argument mask (0: no argument left to its default); it does not change the event.
     */
    sealed class Home(val eventName: String) : AnalyticsEvent(), TextProvider {
        /**
         * Implemented once on the sealed parent, unlike the other two branches, so each click
         * subclass only passes its name to the constructor.
         */
        override val text: String get() = eventName

        /**
         * These are plain classes, not data classes, so two clicks of the same kind compare by
         * identity. The mask is neither stored nor read.
         */
        class DeviceConnectClicked(mask: Int) : Home("home_setup_web_ui")
        /**
         * No HomeEvent has this name; FailureReportClicked and SupportClicked below also have no
         * HomeEvent counterpart.
         */
        class DeviceConnectRetryClicked(mask: Int) : Home("home_setup_web_ui_retry")
        class FirmwareUpdateClicked(mask: Int) : Home("home_setup_universe_update")
        class SelftestClicked(mask: Int) : Home("home_setup_universe_selftest")
        class PreCommissioningClicked(mask: Int) : Home("precommissioning_started")
        class PlantListClicked(mask: Int) : Home("home_operate_plant_monitoring")
        class FailureReportClicked(mask: Int) : Home("home_service_failure_report")
        class FailureDiagnosisClicked(mask: Int) : Home("home_service_failure_diagnosis")
        class RepairClicked(mask: Int) : Home("home_service_repair")
        class SupportClicked(mask: Int) : Home("home_other_support")
    }
}
