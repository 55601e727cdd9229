/*
 * Holds the app-specific C2D_MESSAGE permission name as a compile-time constant.
 */
package nl.gallerio.luchtpunt;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "nl.gallerio.luchtpunt.permission.C2D_MESSAGE";
    }
}
