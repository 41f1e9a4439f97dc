// Stand-in for LaunchDarkly's Android SDK client, which no registry here serves; Java so that E is null until the first start.
package com.launchdarkly.sdk.android;

import com.launchdarkly.sdk.LDContext;
import events.EventProcessor;
import java.util.Map;
import java.util.concurrent.ScheduledExecutorService;
import logchannel.LDLogger;

public class LDClient {
    /** H guards the first start; E then holds one client per environment name. */
    public static final Object H = new Object();
    public static volatile Map<String, LDClient> E;
    public static ContextModifier F;
    public static ContextModifier G;
    private static LDLogger sharedLogger;

    public final ConnectivityManager C = new ConnectivityManager();
    public final DefaultEventProcessor B;

    /**
     * Reads only config; the SDK client also uses context, key, state.
     */
    public LDClient(d_2 platformState, ScheduledExecutorService taskExecutor, f_2 connectionInfo,
                    K_2 environmentData, LDContext context, LDConfig config, String mobileKey,
                    String environmentName) {
        B = new DefaultEventProcessor(new EventProcessor(config.getEvents().getA(), k()));
    }

    /** Creates the shared logger on the first call, on the config's log adapter. */
    public static synchronized LDLogger t(LDConfig config) {
        if (sharedLogger == null) {
            sharedLogger = new LDLogger(config.getLogAdapter().newChannel("LaunchDarklySdk"));
        }
        return sharedLogger;
    }

    public static synchronized LDLogger k() {
        return sharedLogger;
    }
}
