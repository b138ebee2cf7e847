/*
 * Subclasses the Google Mobile Ads request builder without adding behavior.
 */
package app.ads

import com.google.android.gms.ads.AdRequest

class AdRequestBuilder : AdRequest.Builder()
