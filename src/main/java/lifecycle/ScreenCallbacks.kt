package lifecycle

/**
 * The fallback screen's content callbacks (called by the `*OnStart/OnStop/OnError/OnMessageCallback`
 * adapters of the screen): [onStart] the top bar's back, [onStop] its close, [onError] / [onMessage] the timeout and
 * maximum value typed.
 */
interface ScreenCallbacks {
    fun onStart()
    fun onStop()
    fun onError(timeoutInSeconds: String)
    fun onMessage(maxValueInPercent: String)
}
