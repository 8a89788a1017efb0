package portal.registration.ui

/** Taken by the PIC/RID step's view model, which checks the lengths itself and calls nothing on it. */
class PicRidValidator
