package de.telnevio.sdk.entity

/**
 * Plant status.
 * */
enum class PlantStatus {
    /**
     * Plant status: Alarm.
     * */
    ALARM,
    /**
     * Plant status: Communication Fault.
     * */
    COMMUNICATION_FAULT,
    /**
     * Plant status: Communication Monitoring Fault.
     * */
    COMMUNICATION_MONITORING_FAULT,
    /**
     * Plant status: off.
     * */
    OFF,
    /**
     * Plant status: ok.
     * */
    OK,
    /**
     * Plant status: warning.
     * */
    WARNING,
    /**
     * Plant status: unknown.
     * */
    UNKNOWN
}
