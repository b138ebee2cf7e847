/*
 * Screen where the user builds a new local CallModel from a name, an avatar image and a video.
 * Each picker launches ACTION_GET_CONTENT, copies the picked content into app-private storage
 * through saveMedia, and writes the copy's path into the shared callModel field, plus the duration
 * for videos. All clicks go through the companion handleClick. It saves only when avatar, video
 * and name are all non-blank, then passes callModel to the view model. observeData turns the view
 * model's events into toasts and then navigation or a pop back.
 */
package com.garrolor.funny.prank.sounds.ui.fakecall

import addcall.AddNewCallModelViewModel
import addcall.NameTextWatcher
import android.content.Context
import android.content.Intent
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import base.BaseFragment
import com.garrolor.funny.prank.sounds.R
import com.garrolor.funny.prank.sounds.data.model.CallModel
import com.bumptech.glide.Glide
import databinding.FragmentAddNewCallModelBinding
import app.ui3.logEvent
import app.ui3.onBackPressed
import app.ui3.setupToolbarBack
import app.ui3.showNativeAd
import app.ui3.showToast
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import org.koin.androidx.viewmodel.ext.android.viewModel

class AddNewCallModelFragment :
    BaseFragment<FragmentAddNewCallModelBinding>() {

    val viewModel: AddNewCallModelViewModel by viewModel()
    /**
     * One model per fragment instance, filled in place by the pickers and clear buttons; its id
     * comes from the clock when the fragment is constructed.
     */
    val callModel =
        CallModel(System.currentTimeMillis().toInt(), "", "", "", 0, CallModel.LOCAL, "")

    /**
     * Registered as a field initializer because activity-result launchers must be registered
     * before the fragment is started.
     */
    val imagePicker =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val uri = saveMedia(result.data?.data, "image")
            // saveMedia returns Uri.EMPTY for a cancelled pick (no result data) or a failed copy,
            // and this check skips the view and model update in those cases.
            if (uri.toString() != "") {
                Glide.with(this).load(uri).into(viewBinding.ivAvatarModelAdd)
                viewBinding.ivAddAvatar.setBackgroundResource(R.drawable.bg_round_white)
                viewBinding.ivAddAvatar.setPadding(0, 0, 0, 0)
                viewBinding.ivAddAvatar.background.alpha = 0
                // Stores the path of the private copy, not the picked content Uri.
                callModel.avatar = uri.path!!
            }
        }

    val videoPicker = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val uri = saveMedia(result.data?.data, "video")
        if (uri.toString() != "") {
            viewBinding.ivAddVideo.visibility = View.GONE
            viewBinding.tvAddVideo.visibility = View.GONE
            viewBinding.ivClearVideo.visibility = View.VISIBLE
            callModel.video = uri.path!!
            // Duration is read from the copied file and is in milliseconds, or 0 when it cannot be
            // read.
            callModel.duration = getVideoDuration(requireContext(), uri)
            viewBinding.btnUploadVideo.visibility = View.GONE
        }
    }

    override fun inflateViewBinding() = FragmentAddNewCallModelBinding.inflate(layoutInflater)

    /**
     * Every click below is routed through handleClick, which chooses the action by view id.
     */
    override fun initListener() {
        with(viewBinding) {
            this@AddNewCallModelFragment.onBackPressed {
                popBackStack()
            }
            this@AddNewCallModelFragment.setupToolbarBack {
                popBackStack()
            }
            ivAddAvatar.setOnClickListener {
                handleClick(this@AddNewCallModelFragment, it)
            }
            flUploadVideo.setOnClickListener {
                handleClick(this@AddNewCallModelFragment, it)
            }
            ivClearVideo.setOnClickListener {
                handleClick(this@AddNewCallModelFragment, it)
            }
            ivClearTextName.setOnClickListener {
                handleClick(this@AddNewCallModelFragment, it)
            }
            edtCharacterName.setOnClickListener {
                handleClick(this@AddNewCallModelFragment, it)
            }
            edtCharacterName.addTextChangedListener(NameTextWatcher(this@AddNewCallModelFragment))
            btnSaveCallModel.setOnClickListener {
                handleClick(this@AddNewCallModelFragment, it)
            }
            root.setOnClickListener {
                handleClick(this@AddNewCallModelFragment, it)
            }
            // Logs the same event name that handleClick logs when the name field is clicked.
            edtCharacterName.setOnFocusChangeListener { view, hasFocus ->
                if (hasFocus) {
                    this@AddNewCallModelFragment.logEvent(
                        "click_fill_name_new", null
                    ) // Log name field focused
                }
            }
        }

    }

    override fun initView() {
        this@AddNewCallModelFragment.logEvent("osv_add_new", null)
        this@AddNewCallModelFragment.showNativeAd(
            "native_fakecall",
            viewBinding.nativeAd
        )
    }

    override fun observeData() {
        viewModel.viewEvent.observe(viewLifecycleOwner) { event ->
            when (event) {
                is ViewEvent.Navigation -> {
                    this@AddNewCallModelFragment.showToast(
                        getString(R.string.toast_add_call_success)
                    ) // Show success toast
                    // A navigation event with a destination id navigates there; without one, the
                    // screen pops back.
                    if (event.navId != null) navigate(event.navId) else popBackStack()
                }


                is ViewEvent.Message -> {
                    this@AddNewCallModelFragment.showToast(
                        event.message.getStringValue(requireContext())
                    )
                }
                else -> {
                    // Any other event type shows the character-added toast and then navigates or
                    // pops back in the same way.
                    this@AddNewCallModelFragment.showToast(
                        getString(R.string.toast_new_character_added_success)
                    ) // Show success toast
                    if (event.navId != null) navigate(event.navId) else popBackStack()
                }
            }
        }
    }


    companion object {
        const val DEFAULT_VALUE = 0

        /**
         * Returns the container's duration metadata in milliseconds. For example, "12345" gives
         * 12345, while a missing or unparsable value gives 0, as does any exception from the
         * retriever.
         */
        fun getVideoDuration(context: Context, videoUri: Uri): Long {
            val retriever = MediaMetadataRetriever()
            try {
                retriever.setDataSource(context, videoUri)

                val time =
                    retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)

                return time?.toLongOrNull() ?: DEFAULT_VALUE.toLong()
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                // Runs on every path, including the return inside try, so the retriever is always
                // released.
                retriever.release()
            }
            return DEFAULT_VALUE.toLong()
        }

        /**
         * A static dispatcher that works on the fragment it is given. Ids it does not list, such
         * as the root view, fall to the else branch and do nothing.
         */
        fun handleClick(
            fragment: AddNewCallModelFragment,
            view: View?
        ) {
            val imagePicker = fragment.imagePicker
            val id: Int? = view?.id
            when (id) {
                R.id.iv_add_avatar -> {
                    fragment.logEvent(
                        "click_upload_photo_new",
                        null
                    )
                    // EXTRA_MIME_TYPES repeats the intent type so that pickers which honour the
                    // extra show images only.
                    val intent = Intent(Intent.ACTION_GET_CONTENT)
                    intent.type = "image/*"
                    val mimetypes = arrayOf("image/*")
                    intent.putExtra(Intent.EXTRA_MIME_TYPES, mimetypes)
                    imagePicker.launch(intent)
                }

                R.id.fl_upload_video -> {
                    fragment.logEvent(
                        "click_upload_video_new",
                        null
                    )
                    val videoPicker = fragment.videoPicker
                    val intent = Intent(Intent.ACTION_GET_CONTENT)
                    intent.type = "video/*"
                    val mimeTypes = arrayOf("video/*")
                    intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
                    videoPicker.launch(intent)
                }

                R.id.btn_save_call_model -> {
                    val callModel = fragment.callModel
                    // All three fields must hold non-whitespace text; a duration of 0 does not
                    // block saving. Otherwise only a toast is shown.
                    if (!callModel.avatar.isNullOrBlank() && !callModel.video.isNullOrBlank() && !callModel.name.isNullOrBlank()) {
                        fragment.logEvent(
                            "click_save_new_call",
                            null
                        )
                        fragment.viewModel.saveCallModel(
                            callModel
                        )
                    } else {
                        fragment.showToast(
                            fragment.getString(R.string.tt_please_fill_all_fields)
                        )
                    }
                }

                // Resets the video path and duration, so saving is blocked until another video is
                // picked. The upload controls come back into view.
                R.id.iv_clear_video -> {

                    with(fragment.viewBinding) {
                        ivAddVideo.visibility = View.VISIBLE
                        tvAddVideo.visibility = View.VISIBLE
                        ivClearVideo.visibility = View.GONE
                        fragment.callModel.video = ""
                        fragment.callModel.duration = 0
                        btnUploadVideo.visibility = View.VISIBLE
                    }
                }

                // Empties both the text field and the model's name, then drops focus and hides
                // this clear icon.
                R.id.iv_clear_text_name -> {
                    with(fragment.viewBinding) {
                        edtCharacterName.setText("")
                        fragment.callModel.name =
                            ""
                        edtCharacterName.clearFocus()
                        ivClearTextName.visibility = View.GONE
                    }
                }

                R.id.edt_character_name -> {
                    fragment.logEvent(
                        "click_fill_name_new",
                        null
                    ) // Log event when name field is clicked
                }

                else -> Unit
            }
        }
    }

    /**
     * Copies the content behind uri into a new file under filesDir/AH/Video and returns a file Uri
     * for it. type changes only the extension: "image" gives .jpg, and anything else, null
     * included, gives .mp4. Any failure gives Uri.EMPTY, which the pickers treat as no selection.
     */
    fun saveMedia(uri: Uri?, type: String?): Uri {
        val byteArray = ByteArray(1024)
        val inputStream: InputStream
        try {
            // A detached fragment has no context; the pick is then dropped as empty.
            val contentResolver = context?.contentResolver ?: return Uri.EMPTY
            inputStream = if (uri != null) {
                contentResolver.openInputStream(uri) ?: return Uri.EMPTY
            } else {
                return Uri.EMPTY
            }
        } catch (e: Exception) {
            return Uri.EMPTY
        }
        val outputFile: File
        if (type == "image") {
            val outputDir = File(
                (context ?: return Uri.EMPTY).filesDir.absolutePath + "/AH/Video"
            )
            // Creates the directory tree on first use.
            if (!outputDir.exists()) {
                outputDir.mkdirs()
            }
            // Named by the current time in milliseconds, e.g. "<millis>.jpg", so two copies made
            // within the same millisecond would share a name.
            outputFile = File("$outputDir", "${System.currentTimeMillis()}.jpg")
        } else {
            val outputDir = File(
                (context ?: return Uri.EMPTY).filesDir.absolutePath + "/AH/Video"
            )
            if (!outputDir.exists()) {
                outputDir.mkdirs()
            }
            outputFile = File("$outputDir", "${System.currentTimeMillis()}.mp4")
        }
        try {
            inputStream.use {
                FileOutputStream(outputFile).use { outputStream ->
                    var read: Int
                    // The copy uses 1 KB chunks and stops when read returns 0 or less. Both streams
                    // close either way; a copy error is logged and gives Uri.EMPTY, as a failed pick.
                    while (inputStream.read(byteArray).also { read = it } > 0) {
                        outputStream.write(byteArray, 0, read)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return Uri.EMPTY
        }
        // Callers read this Uri's path and store it in callModel.
        return Uri.fromFile(outputFile)
    }

}
