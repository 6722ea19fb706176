/*
 * Declares the app's custom C2D_MESSAGE permission name as a string constant.
 */
package sdk.fannex.app;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE = "com.prireria.fannex.timeout.permission.C2D_MESSAGE";
  }
}
