package com.google.android.ump;

/** Stand-in for UMP's consent form (see UserMessagingPlatform): only its dismiss callback. */
public interface ConsentForm {
    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError error);
    }
}
