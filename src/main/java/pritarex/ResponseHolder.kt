package pritarex

/** Taken by the PIC/RID step's view model, which calls nothing on it (written from that caller). */
class ResponseHolder
