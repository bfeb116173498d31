// Stand-in for com.google.android.ump.ConsentDebugSettings (UMP consent SDK): debug settings; none
// are set here.
package com.google.android.ump;

import android.content.Context;

public class ConsentDebugSettings {

    private ConsentDebugSettings() {
    }

    public static class Builder {
        /**
         * The context is ignored in this stub, unlike UMP, which keeps it.
         */
        public Builder(Context context) {
        }

        public ConsentDebugSettings build() {
            return new ConsentDebugSettings();
        }
    }
}
