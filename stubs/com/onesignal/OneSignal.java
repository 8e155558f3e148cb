/*
 * Stand-in for the OneSignal push service, which is not rebuilt here: starting it does nothing.
 */
package com.onesignal;

import android.content.Context;

public class OneSignal {

    public static Builder startInit(Context context) {
        return new Builder();
    }

    public static class Builder {

        /**
         * Does nothing, unlike OneSignal, which starts its push SDK.
         */
        public void init() {
        }
    }
}
