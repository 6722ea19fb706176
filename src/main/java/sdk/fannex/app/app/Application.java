/*
 * Application subclass that starts Fabric crash reporting with Crashlytics when the process
 * starts, then initializes the Fannex SDK with the BuildConfig credentials. In the "cipher" flavor
 * it skips that init, and MainActivity runs it instead.
 */
package sdk.fannex.app.app;

import android.support.multidex.MultiDexApplication;

import com.crashlytics.android.Crashlytics;
import com.prireria.fannex.timeout.Fannex;
import com.prireria.fannex.timeout.FannexAuthConfig;

import io.fabric.sdk.android.Fabric;

import sdk.fannex.app.BuildConfig;

public class Application extends MultiDexApplication {

    // In this flavor the SDK is initialized from the main screen instead
    private static final String FLAVOR_DISABLE_INIT = "cipher";

    @Override public void onCreate() {
        super.onCreate();
        Fabric.with(this, new Crashlytics());
        // FLAVOR is "timeout" in this build, so the condition holds and init runs here at startup.
        if (!BuildConfig.FLAVOR.equals(FLAVOR_DISABLE_INIT)) {
            Fannex.init(this, getFanexAuthConfig());
        }
    }

    public static FannexAuthConfig getFanexAuthConfig() {
        return new FannexAuthConfig(BuildConfig.USER, BuildConfig.PASSWORD, BuildConfig.CUSTOMER_ID);
    }
}
