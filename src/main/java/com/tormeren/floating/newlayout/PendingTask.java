package com.tormeren.floating.newlayout;

/** Delayed work that MacroDialog may hold; destroy cancels it. */
class PendingTask {
    void cancel() {
    }
}
