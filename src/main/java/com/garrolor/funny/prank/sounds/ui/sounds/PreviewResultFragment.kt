/*
 * Shows a preview of the URL passed in the navigation arguments, played through a shared
 * PreviewPlayerViewModel, with buttons to share, save, go home, or leave. The player is built and
 * started in setupContent, paused and resumed with the fragment, and released when the view is
 * destroyed. Saving first checks storage permission. On older Android versions it may ask for it,
 * and the result callback re-enters saveWithPermission. Back press and the toolbar arrow both open
 * a discard dialog instead of leaving directly.
 */
package com.garrolor.funny.prank.sounds.ui.sounds

import android.Manifest
import android.content.Intent
import android.os.Build
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import base.BaseBindingFragment
import com.garrolor.funny.prank.sounds.R
import com.garrolor.funny.prank.sounds.databinding.FragmentPreviewResultBinding
import app.dialog.DiscardDialog
import app.ui3.handleBackPress
import app.ui3.launchSafely
import app.ui3.loadNativeAd
import app.ui3.logEvent
import helper.PermissionHelper
import helper.PreviewPlayerViewModel
import org.koin.android.ext.android.inject
import sounds.PreviewResultFragmentArgs
import utils.event

class PreviewResultFragment :
    BaseBindingFragment<FragmentPreviewResultBinding>() {
    private val args by navArgs<PreviewResultFragmentArgs>()
    private val videoUrl: String by lazy { args.url }
    private val name by lazy { args.name }
    private val playerViewModel: PreviewPlayerViewModel by inject()
    private val permissionHelper: PermissionHelper by inject()
    /**
     * The launcher is registered as a property initializer so it exists before the fragment
     * starts. If any permission is denied, nothing happens. An empty result map counts as granted,
     * because all returns true on an empty collection.
     */
    private val permissionLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions(),
        ) { results ->
            if (results.values.all { it }) {
                saveWithPermission()
            }
        }

    fun saveWithPermission() {
        // Writing to shared storage needs the legacy permission below Android 10.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q && !permissionHelper.hasStoragePermission()) {
            permissionLauncher.launch(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE))
        } else {
            launchSafely {
                // The URL is passed under the key "path", which SaveSuccessFragment reads from its
                // navigation arguments.
                findNavController().navigate(R.id.saveSuccessFragment, bundleOf("path" to videoUrl))
            }
        }
    }

    override fun onDestroyView() {
        // The player is released with the view and rebuilt in setupContent when the view is
        // recreated.
        playerViewModel.release()
        super.onDestroyView()
    }

    override fun onPause() {
        playerViewModel.pause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        playerViewModel.resume()
    }

    override fun inflateBinding() = FragmentPreviewResultBinding.inflate(layoutInflater)

    override fun bindListeners() {
        handleBackPress { showDiscardDialog() }
        binding.toolbar.setNavigationOnClickListener { showDiscardDialog() }
        binding.btnShare.event {
            val intent = Intent(Intent.ACTION_SEND).apply {
                type = "text/plain"
                putExtra(Intent.EXTRA_TEXT, videoUrl)
            }
            startActivity(Intent.createChooser(intent, null))
        }
        binding.btnSave.event { saveWithPermission() }
        // Passing false keeps homeFragment on the back stack and removes every destination above
        // it.
        binding.ivHome.event { findNavController().popBackStack(R.id.homeFragment, false) }
    }

    override fun setupContent() {
        binding.tvToolbar.text = getString(R.string.preview)
        // playerView.player is read only after initPlayer has run, so the view is attached to the
        // player that call set up.
        val playerView = binding.playerView
        playerViewModel.useDefaultDataSource = true
        playerViewModel.initPlayer()
        playerView.player = playerViewModel.player

        playerViewModel.play(videoUrl)

        loadNativeAd(binding.nativeAd, "native_preview")
        logEvent("osv_review_sound", null)
    }

    override fun observeData() {}

    fun showDiscardDialog() {
        logEvent("click_back_review_sound_list", null)
        // Discard pops one entry off the back stack. Keep runs the same save flow as the Save
        // button, including the permission check.
        val dialog = DiscardDialog(
            onDiscard = { findNavController().popBackStack() },
            onKeep = { saveWithPermission() },
        )
        dialog.show(childFragmentManager, dialog.tag)
    }
}
