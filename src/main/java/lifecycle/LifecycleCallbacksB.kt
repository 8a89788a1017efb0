package lifecycle

/**
 * The fallback screen's sheet callbacks (called by the `BottomSheetOn*Callback` / `ScreenOnResumeCallback`
 * adapters in the screen's order): [onCreate] back to the overview, [onResume] hide the sheet, [onPause] proceed,
 * [onDestroy] try the write again.
 */
interface LifecycleCallbacksB {
    fun onCreate()
    fun onResume()
    fun onPause()
    fun onDestroy()
}
