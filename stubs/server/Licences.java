/*
 * Stand-in for the vendor's licence service, which tells whether a game is licensed for the
 * vendor's extras. There is no such authority here: every game answers not licensed, unless a
 * test grants it.
 */
package server;

import java.util.HashSet;
import java.util.Set;

public class Licences {
    private static final Set<String> granted = new HashSet<>();

    public static boolean isGranted(String pkg) {
        return granted.contains(pkg);
    }

    /** For tests only. */
    public static void grant(String pkg) {
        granted.add(pkg);
    }

    /** For tests only. */
    public static void revokeAll() {
        granted.clear();
    }
}
