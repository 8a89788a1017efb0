package app.apierror

/** The data any state carries (the grid connection rule view model reads it off a state of any kind). */
val <T> DataState<T>.data: T?
    get() = when (this) {
        is DataState.Error -> data
        is DataState.Loading -> data
        is DataState.Empty -> data
        is DataState.Success -> data
        is DataState.Idle -> data
    }
