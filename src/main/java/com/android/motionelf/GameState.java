package com.android.motionelf;

/** The state of the game in front; the service only holds a field of this type. */
class GameState {
}
