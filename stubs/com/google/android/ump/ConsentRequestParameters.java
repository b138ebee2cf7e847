package com.google.android.ump;

/** Stand-in for UMP's request parameters (see UserMessagingPlatform). */
public class ConsentRequestParameters {
    public static class Builder {
        public ConsentRequestParameters build() {
            return new ConsentRequestParameters();
        }
    }
}
