/*
 * Holds the single process-wide SDK object: init builds it once from the Application and auth
 * config, and getFannex hands it out, throwing until then. Construction registers an activity
 * lifecycle monitor and then, through configure, builds the dependency graph, registers the
 * network receiver, registers the device for notifications and starts loading app-start data into
 * the cache manager. Once that data is cached, enableShakeSensor can hook the accelerometer so
 * that a shake opens LutsActivity with the mini list. startLutsActivity uses the lifecycle
 * monitor's flags so that only one such screen opens at a time, with one feature code as the
 * exception.
 */
package com.prireria.fannex.timeout;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Parcelable;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;

import com.prireria.fannex.timeout.entity.appstart.AppStart;
import com.prireria.fannex.timeout.entity.appstart.Luts;
import com.prireria.fannex.timeout.inject.component.AppComponent;
import com.prireria.fannex.timeout.inject.component.DaggerAppComponent;
import com.prireria.fannex.timeout.inject.module.ApiModule;
import com.prireria.fannex.timeout.inject.module.AppModule;
import com.prireria.fannex.timeout.manager.IAppCacheManager;
import com.prireria.fannex.timeout.manager.INotificationManager;
import com.prireria.fannex.timeout.receiver.impl.NetworkStateReceiver;
import com.prireria.fannex.timeout.sensor.ShakeEventListener;
import com.prireria.fannex.timeout.ui.activity.luts.LutsActivity;
import com.prireria.fannex.timeout.util.ActivityLifecycleMonitor;
import com.prireria.fannex.timeout.util.Validate;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class Fannex {

    private static final String TAG = "Fannex";
    /**
     * Read once at class load: the fannex.baseUrl system property overrides the default host, and
     * getAppComponent hands this value to ApiModule.
     */
    private static final String BASE_URL = System.getProperty("fannex.baseUrl", "https://api.example");
    /**
     * The single instance holds only the application context, never an activity, which is why the
     * static-field-leak lint warning is suppressed.
     */
    @SuppressLint("StaticFieldLeak")
    private static Fannex instance;

    private final Context applicationContext;
    private final FannexAuthConfig fannexAuthConfig;
    private final SensorManager sensorManager;
    @Nullable
    private ShakeEventListener listener;
    private Integer iconRes;
    private AppComponent appComponent;
    private final ActivityLifecycleMonitor activityLifecycleMonitor;

    /**
     * Assigned near the end of configure; until then enableShakeSensor refuses to start.
     */
    private IAppCacheManager appCacheManager;
    /**
     * Kept so that onAppStartLoaded can cancel the first reload after it delivers a result.
     */
    @Nullable
    private Subscription appStartSubscription;


    /**
     * The lifecycle monitor is registered before configure runs, so activity tracking is already
     * in place before anything can open LutsActivity.
     */
    private Fannex(@NonNull Application application, @NonNull FannexAuthConfig fannexAuthConfig) {
        this.applicationContext = application;
        this.fannexAuthConfig = fannexAuthConfig;
        sensorManager = (SensorManager) applicationContext.getSystemService(Context.SENSOR_SERVICE);
        activityLifecycleMonitor = new ActivityLifecycleMonitor();
        application.registerActivityLifecycleCallbacks(activityLifecycleMonitor);
        configure();
    }

    public synchronized static Fannex getFannex() {
        if (instance == null) {
            throw new RuntimeException("You must instantiate Fannex in your Application");
        }
        return instance;
    }

    /**
     * Fails on a second call; Validate checks the application and its internet permission before
     * construction, so a failed check leaves instance null and init can be tried again.
     */
    public static void init(@NonNull Application application, @NonNull FannexAuthConfig fannexAuthConfig) {
        if (instance != null) {
            throw new RuntimeException("You can't instantiate Fannex twice");
        }
        Validate.notNull(application, "application");
        Validate.hasInternetPermissions(application);
        instance = new Fannex(application, fannexAuthConfig);
    }

    /**
     * Goes through the dependency graph of the instance, so it also needs init to have run first.
     */
    public static void setLocationSupport(boolean supported) {
        if (instance == null) {
            throw new RuntimeException("You must call Fannex.init first");
        }
        getFannex().getAppComponent().provideApplicationStateManager().locationSupport(supported);
    }

    public static boolean isInited() {
        return instance != null;
    }

    @Nullable
    public Integer getIconForNotificationRes() {
        return iconRes;
    }

    public void setIconForNotificationRes(@DrawableRes Integer iconRes) {
        this.iconRes = iconRes;
    }

    public FannexAuthConfig getFannexAuthConfig() {
        return fannexAuthConfig;
    }

    /**
     * Built lazily on the first call and reused afterward; configure calls it from the
     * constructor, so the graph already exists once init returns.
     */
    public AppComponent getAppComponent() {
        if (appComponent == null) {
            appComponent = DaggerAppComponent
                    .builder()
                    .appModule(new AppModule(applicationContext))
                    .apiModule(new ApiModule(BASE_URL))
                    .build();
        }
        return appComponent;
    }

    public void enableShakeSensor() {
        // Any missing link (no cache manager, no cached app start, or no mini list) only logs and
        // returns, so calling this before app-start data loads does nothing.
        if (appCacheManager == null || appCacheManager.getAppStart() == null || appCacheManager.getAppStart().getMiniLuts() == null) {
            Log.d(TAG, "enableShakeSensor: Can't enable Shake Sensor");
            return;
        }
        List<Luts> miniLuts = appCacheManager.getAppStart().getMiniLuts();
        Log.d(TAG, "enableShakeSensor:");

        // Drops the previous listener first, so repeated calls never leave two accelerometer
        // listeners registered.
        if (listener != null) {
            sensorManager.unregisterListener(listener);
            listener = null;
            Log.d(TAG, "enableShakeSensor: shakeEventListener = null");
        }

        listener = new ShakeEventListener();
        Log.d(TAG, "enableShakeSensor: shakeEventListener = new ShakeEventListener();");
        sensorManager.registerListener(listener, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_UI);

        // The list captured here is the one read in this call; later cache updates need another
        // enableShakeSensor call to take effect, and an empty list makes shakes do nothing.
        listener.setOnShakeListener(() -> {
            if (miniLuts != null && !miniLuts.isEmpty()) {
                startLutsActivity(miniLuts, false, "FNX014");
                Log.d(TAG, "onShake() ");
            }
        });
    }

    public void disableShakeSensor() {
        Log.d(TAG, "disableShakeSensor:");
        if (listener != null) {
            sensorManager.unregisterListener(listener);
            listener = null;
            Log.d(TAG, "disableShakeSensor: shakeEventListener = null");
        }
    }

    public void startLutsActivity(@NonNull List<Luts> luts, boolean repeatOnceBoolean, String feature) {
        // Opens only when the Intrasonics screen isn't open and the mini screen isn't open, unless
        // the feature is FNX004, which may open over the mini screen; the shake path passes
        // FNX014, so shakes are ignored while the mini screen is up.
        if (!activityLifecycleMonitor.isIntrasonicsLutsOpened() && (!activityLifecycleMonitor.isMiniLutsOpened() || feature.equals("FNX004"))) {
            // The flag is set before the start, so a second shake arriving before the activity
            // appears is already blocked.
            activityLifecycleMonitor.setIsMiniLutsOpened(true);
            Intent intent = new Intent(applicationContext, LutsActivity.class);
            // The list must really be an ArrayList of Parcelable items, otherwise this cast throws
            // ClassCastException.
            intent.putParcelableArrayListExtra("EXTRA_LUTS_LIST", (ArrayList<? extends Parcelable>) luts);
            intent.putExtra("EXTRA_REPEAT_ONCE_BOOLEAN", repeatOnceBoolean);
            intent.putExtra("EXTRA_FEATURE", feature);
            // Required because the activity is started from the application context rather than
            // from an activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            applicationContext.startActivity(intent);
        }
    }

    private void configure() {

        AppComponent appComponent = getAppComponent();

        NetworkStateReceiver.registerReceiver((BroadcastReceiver) appComponent.provideNetworkStateReceiver(), applicationContext);

        INotificationManager notificationManager = appComponent.provideNotificationManager();
        notificationManager.registerDevice();
        // Token refresh errors are only printed, and setup continues regardless.
        notificationManager.refreshToken().subscribe(s -> {
        }, Throwable::printStackTrace);

        // Assigned before the reload starts, so enableShakeSensor can reach the cache manager
        // while the reload is in flight.
        this.appCacheManager = appComponent.provideIAppCacheManager();
        invalidateAppInfo(appCacheManager);

    }

    private void invalidateAppInfo(@NonNull IAppCacheManager cacheManager) {
        // Forces a reload on an I/O thread, swaps each emission for the manager's current AppStart
        // and delivers it on the main thread; errors are only printed.
        appStartSubscription = cacheManager.reloadAppInfo(true)
                .subscribeOn(Schedulers.io())
                .flatMap(o -> Observable.just(cacheManager.getAppStart()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(start -> onAppStartLoaded(start, cacheManager),
                        Throwable::printStackTrace);
    }

    private void onAppStartLoaded(@NonNull AppStart start, @NonNull IAppCacheManager appCacheManager) {
        // Cancels the reload after its first result, so later emissions from reloadAppInfo don't
        // start another fetch chain.
        if (appStartSubscription != null && !appStartSubscription.isUnsubscribed()) {
            appStartSubscription.unsubscribe();
        }
        enableFetchingAppStart(appCacheManager);
    }

    /**
     * Subscribes on I/O and discards results, printing only errors; the subscription isn't stored,
     * so nothing here cancels it.
     */
    private void enableFetchingAppStart(@NonNull IAppCacheManager cacheManager) {
        cacheManager.fetchAppStart()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(__ -> {
                }, Throwable::printStackTrace);
    }

}
