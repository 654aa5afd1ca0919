/*
 * Stand-in for the vendor's licence service, which tells whether a game is licensed for the
 * vendor's extras. There is no such authority here, so it always refuses.
 */
package server;

public class Licences {
    public static boolean isGranted(String pkg) {
        return false;
    }
}
