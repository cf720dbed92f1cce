// Stand-in for the MobTech SDK core (not served): keeps the context and the privacy-policy answer.
package com.mob;

import android.content.Context;

public final class MobSDK {
    private static Context context;
    private static Boolean policyGranted;

    private MobSDK() {
    }

    public static void init(Context context) {
        MobSDK.context = context.getApplicationContext();
    }

    public static void submitPolicyGrantResult(boolean granted) {
        policyGranted = granted;
    }

    public static Context getContext() {
        return context;
    }

    /** Null until the app answers. */
    public static Boolean getPolicyGranted() {
        return policyGranted;
    }
}
