/*
 * Holds one app-wide FeedbackConfiguration; reading app before it is assigned throws.
 */
package app.holder

import feedback.FeedbackConfiguration

object AppHolder {

    lateinit var app: FeedbackConfiguration
}
