package com.garrolor.funny.prank.sounds.ui.splash

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.garrolor.funny.prank.sounds.R

/**
 * The launcher activity: hosts SplashFragment, which starts MainActivity and finishes this one.
 */
class SplashActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
    }
}
