package com.tormeren.android.activity;

/** Told when the status that the key-mapping service reports has changed. */
public interface ConnectionStateListener {
    void onStateChanged();
}
