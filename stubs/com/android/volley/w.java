/*
 * Stand-in: the app's own renamed copy of Volley's error listener. It hands each error of the real
 * Volley (com.android.volley) on to a(ac).
 */
package com.android.volley;

public interface w extends Response.ErrorListener {
    void a(ac error);

    @Override
    default void onErrorResponse(VolleyError error) {
        a(error instanceof ac ? (ac) error : new ac(error));
    }
}
