package com.tormeren.floating;

/** Takes each raw gamepad report that the floating service hands on to an open setting window. */
public interface RawDataListener {
    void onDataReceived(byte[] data);
}
