/*
 * Stand-in: the app's own renamed copy of Volley's error type, wrapping the real VolleyError.
 */
package com.android.volley;

public class ac extends VolleyError {
    public ac(VolleyError cause) {
        super(cause);
    }
}
