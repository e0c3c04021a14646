/*
 * Process-wide singleton holding the SDK log level, the init and ad listeners, the application
 * context, and the objects that start builds. start stores the context and listeners and creates
 * an SdkRegistryOwner back-reference that it hands to the event, init, ad-listener, package-check
 * and ready callbacks. It then posts a registry task to the main handler, schedules a package
 * check, and gives the manager a Runnable that triggers ReadyCallback. The static helpers take the
 * instance as a parameter so those callbacks can read the listeners and context and set the ready
 * flag. getInstance, start and reportRevenue are synchronized; the other getters and setters are
 * not.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import com.ironsource.adqualitysdk.sdk.ISAdQualityAdListener;
import com.ironsource.adqualitysdk.sdk.ISAdQualityCustomMediationRevenue;
import com.ironsource.adqualitysdk.sdk.ISAdQualityInitError;
import com.ironsource.adqualitysdk.sdk.ISAdQualityInitListener;
import com.ironsource.adqualitysdk.sdk.ISAdQualityLogLevel;
import com.ironsource.adqualitysdk.sdk.ISAdQualitySegment;

import org.json.JSONObject;

// SDK-wide state: log level, app listeners and context, the manager and the settings it runs with.
public class SdkRegistry {
    private static SdkRegistry instance;
    private final Registry registry = new Registry();
    private ISAdQualityLogLevel level = ISAdQualityLogLevel.INFO;
    private boolean enabled;
    private boolean ready;
    private android.content.Context context;
    private ISAdQualityInitListener initListener;
    private ISAdQualityAdListener adListener;
    private AdQualityManager manager;
    private EventReporter eventReporter;
    private SettingsReader settings;
    private RemoteConfig remoteConfig;
    private WebViewTracker webViewTracker;
    private SegmentReporter segmentReporter;
    private MediationRevenueReporter revenueReporter;

    /**
     * Creates the instance on the first call. Synchronizing on the class keeps two concurrent
     * first calls from each building one.
     */
    public static synchronized SdkRegistry getInstance() {
        if (instance == null) {
            instance = new SdkRegistry();
        }
        return instance;
    }

    // Creates the manager with its service, reporter and listeners, and starts loading.
    public synchronized void start(android.content.Context context, String appKey,
                                   ISAdQualityInitListener initListener, ISAdQualityAdListener adListener) {
        // Stores the application context, so this field does not hold an Activity that was passed
        // in. The original context is still checked below when the activity tracker is set up.
        this.context = context.getApplicationContext();
        this.initListener = initListener;
        this.adListener = adListener;
        SdkRegistryOwner owner = new SdkRegistryOwner(this);
        // Registers the app key with the ServiceLocator singleton, replacing any config set by an
        // earlier start.
        ServiceLocator.getInstance().setConfig(new SdkConfig(appKey));
        AppContext appContext = new AppContext(this.context, new JSONObject());
        settings = new SettingsReader(appContext);
        eventReporter = new EventReporter(new EventForwarder(owner));
        segmentReporter = new SegmentReporter(eventReporter);
        // Casts the application context to Application, and passes the given context as the
        // current Activity only when it is one, otherwise null.
        ActivityTracker.getInstance().init((android.app.Application) this.context,
                context instanceof android.app.Activity ? (android.app.Activity) context : null);
        manager = new AdQualityManager(new AdQualityService(), eventReporter, appKey, new TaskRegistry(),
                new InitListener(owner));
        manager.setAdListener(new AdListenerProxy(owner));
        // Posted rather than run inline. When start is called on the main thread, the task runs
        // after start returns.
        ThreadUtils.getMainHandler().post(new SdkRegistryTask(this, enabled, appKey, false));
        ServiceLocator.getInstance().schedule(new PackageCheckTask(owner, appKey));
        remoteConfig = new RemoteConfig(settings.getJson());
        // The WebView tracker is built only when the remote config allows tracking; otherwise the
        // field keeps whatever it held before.
        if (remoteConfig.getTrackingAllowed()) {
            webViewTracker = new WebViewTracker(settings.getJson(), new TrackerSettings());
        }
        final ReadyCallback readyCallback = new ReadyCallback(owner);
        // runOnce receives the application context and a Runnable whose only step is
        // ReadyCallback.onAction.
        manager.runOnce(this.context, new Runnable() {
            @Override
            public void run() {
                readyCallback.onAction();
            }
        });
    }

    /**
     * Builds the reporter on first use and then reuses it, binding it to the manager current at
     * that moment. Before start, that manager is null.
     */
    public synchronized void reportRevenue(ISAdQualityCustomMediationRevenue revenue) {
        if (revenueReporter == null) {
            revenueReporter = new MediationRevenueReporter(manager);
        }
        revenueReporter.reportRevenue(revenue);
    }

    /**
     * Requires start to have run. Before it, segmentReporter is null and this call throws
     * NullPointerException.
     */
    public void setSegment(ISAdQualitySegment segment) {
        segmentReporter.report(segment);
    }

    public ISAdQualityLogLevel getLevel() {
        return level;
    }

    public void setLevel(ISAdQualityLogLevel level) {
        this.level = level;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isReady() {
        return ready;
    }

    public AdQualityManager getManager() {
        return manager;
    }

    /**
     * Static accessors take the registry as an argument, so code holding only an instance
     * reference can read its private fields.
     */
    public static ISAdQualityAdListener getAdListener(SdkRegistry r) {
        return r.adListener;
    }

    public static android.content.Context getContext(SdkRegistry r) {
        return r.context;
    }

    /**
     * Does nothing when start was given no init listener.
     */
    public static void onInitSuccess(SdkRegistry r) {
        if (r.initListener != null) {
            r.initListener.adQualitySdkInitSuccess();
        }
    }

    public static void onInitFailed(SdkRegistry r, ISAdQualityInitError e, String msg) {
        if (r.initListener != null) {
            r.initListener.adQualitySdkInitFailed(e, msg);
        }
    }

    /**
     * Only this helper sets ready in this class, and nothing here clears it again.
     */
    public static void notifyReady(SdkRegistry r) {
        r.ready = true;
    }

    public static Registry getRegistry(SdkRegistry r) {
        return r.registry;
    }
}
