package com.android.motionelf;

/** The input side of the key-mapping service; the service only holds a field of this type. */
public class InputController {
}
