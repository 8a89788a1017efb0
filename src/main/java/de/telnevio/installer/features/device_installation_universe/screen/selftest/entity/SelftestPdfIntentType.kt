package de.telnevio.installer.features.device_installation_universe.screen.selftest.entity

/** What the report is made for: to open it, or to share it. */
enum class SelftestPdfIntentType { OPEN, SHARE }
