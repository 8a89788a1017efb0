package app.policy.view

import android.os.Build
import android.os.Bundle
import androidx.annotation.RequiresApi
import de.telnevio.apps.android.api.entity.policy.Policy

/** The policy the settings listeners put under "arg.policy" (PolicyArgsProvider, Android 13 and later). */
@RequiresApi(Build.VERSION_CODES.TIRAMISU)
internal fun Bundle.getSerializableArg(): Policy? = getSerializable("arg.policy", Policy::class.java)
