package pritarex

/** Taken by the PIC/RID step's view model, which calls nothing on it. */
class ResponseHolder
