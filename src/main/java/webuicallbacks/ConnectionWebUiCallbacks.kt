package webuicallbacks

/** The connection web UI screen's actions (ConnectionWebUiActions): top bar and page results. */
interface ConnectionWebUiCallbacks {
    fun onBackClick()
    fun onCloseClick()
    fun onWebSuccess()
    fun onWebError(url: String)
}
