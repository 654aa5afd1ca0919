package com.android.motionelf;

import android.os.Handler;
import android.os.Message;

/** A package came to the front: obj is the package, arg1 1 when it is on top. */
class PackageHandler extends Handler {
    final FloatingWindow owner;

    PackageHandler(FloatingWindow owner) {
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message message) {
        String pkg = (String) message.obj;
        this.owner.switchPackage(pkg);
        this.owner.switchToPackage(pkg, message.arg1 == 1);
    }
}
