package de.telnevio.installer.base.presentation.view.extension

import android.content.Context
import app.intent.IntentManager

/** Opens [url] in the app that shows web pages (nothing opens, and it is logged, if there is none). */
fun Context.openUrl(url: String) = IntentManager.openUrl(this, url)
