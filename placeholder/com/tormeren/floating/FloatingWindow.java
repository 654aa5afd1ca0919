package com.tormeren.floating;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import java.util.ArrayList;
import java.util.List;

/**
 * PLACEHOLDER for the floating service (branch issue4a), holding only what the newlayout windows
 * call on it; the real service replaces this file when the branches meet.
 */
public class FloatingWindow extends Service {
    /** Every setting dialog that registered; each gamepad report goes to all of them. */
    public final List<RawDataListener> rawDataListeners = new ArrayList<>();
    /** The key-mapping editor, which takes the reports while it listens for a key. */
    public RawDataListener rawDataListener;

    public void addRawDataListener(RawDataListener listener) {
        rawDataListeners.add(listener);
    }

    public void setRawDataListener(RawDataListener listener) {
        rawDataListener = listener;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
