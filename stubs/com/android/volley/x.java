/*
 * Stand-in: the app's own renamed copy of Volley's response listener. It hands each answer of the
 * real Volley (com.android.volley) on to a(Object).
 */
package com.android.volley;

@SuppressWarnings("rawtypes")
public interface x extends Response.Listener {
    void a(Object response);

    @Override
    default void onResponse(Object response) {
        a(response);
    }
}
