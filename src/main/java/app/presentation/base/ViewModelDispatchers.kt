package app.presentation.base

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** The dispatcher KoinViewModel's subclasses run their blocking backend calls on. */
class ViewModelDispatchers(val dispatcher: CoroutineDispatcher = Dispatchers.IO)
