package listeners

/** The PIC/RID step's form and sheet events (EldeTorPicRidCallbacks and the form's lambdas). */
interface PicRidScreenEvents {
    fun dismissSheet()
    fun hideSheet()
    fun onRidChange(rid: String)
    fun onPicChange(pic: String)
}

/** The PIC/RID step's close click (EldeTorPicRidActions and the close lambdas). */
interface PicRidClickListener {
    fun onCloseClick()
}
