// Stand-in for com.google.android.ump.ConsentRequestParameters (UMP consent SDK): the parameters
// of a consent info update; none are set here.
package com.google.android.ump;

public class ConsentRequestParameters {

    private ConsentRequestParameters() {
    }

    /**
     * This builder has no setters, unlike UMP's, which also takes debug settings.
     */
    public static class Builder {
        public ConsentRequestParameters build() {
            return new ConsentRequestParameters();
        }
    }
}
