/*
 * Defines a semantics property so a DesignInfoProvider can be attached to a composable's
 * semantics.
 */
package app.designinfo

import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.DesignInfoProvider

/**
 * Semantics key that carries the [DesignInfoProvider].
 */
val designInfoKey = SemanticsPropertyKey<DesignInfoProvider>(
    name = "DesignInfoProvider",
)

/**
 * Lets a semantics block assign a provider, which is stored under designInfoKey.
 */
var SemanticsPropertyReceiver.designInfoProvider by designInfoKey
