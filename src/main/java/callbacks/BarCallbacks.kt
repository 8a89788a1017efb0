package callbacks

/** The clicks of a screen's top bar (back) and bottom bar (its button). */
interface BarCallbacks {
    fun onTopBarBackClick()
    fun onBottomBarButtonClick()
}
