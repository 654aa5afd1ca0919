package com.tormeren.floating;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/** Placeholder of the floating service (issue 4a) that the key-mapping service sends its intents to. */
public class FloatingWindow extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
