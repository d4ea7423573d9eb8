/*
 * Collects a user's first name, last name, language and profile photo, and exposes each user
 * action as an event stream for the presenter while `render` reflects the state it gets back. The
 * photo flow works like this. Tapping the photo emits OpenDialog, and a state with dialogOpen
 * shows the chooser. Picking an item emits CloseDialog, then either opens the gallery or requests
 * camera and storage permissions. A granted state launches the camera into a new file, and
 * `onActivityResult` emits PickPhoto with the resulting image URI.
 */
package com.bratevio.learnifieruser.profile.ui.profile

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.support.design.widget.Snackbar
import android.view.View
import com.jakewharton.rxbinding2.view.clicks
import com.bratevio.learnifieruser.common.base.BaseMviFragment
import com.bratevio.learnifieruser.common.utils.ImageLoader
import com.bratevio.learnifieruser.domain.entity.ProfileInfo
import com.bratevio.learnifieruser.domain.exception.PermissionException
import com.bratevio.learnifieruser.profile.R
import com.bratevio.learnifieruser.profile.databinding.FragmentProfileBinding
import com.bratevio.learnifieruser.profile.ui.profile.ProfileView.Event.CheckPermissions
import com.bratevio.learnifieruser.profile.ui.profile.ProfileView.Event.CloseDialog
import com.bratevio.learnifieruser.profile.ui.profile.ProfileView.Event.ConfirmDetails
import com.bratevio.learnifieruser.profile.ui.profile.ProfileView.Event.PickPhoto
import com.bratevio.learnifieruser.profile.ui.profile.ProfileView.State
import com.tbruyelle.rxpermissions2.RxPermissions
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import org.koin.android.ext.android.get

/**
 * Request codes let `onActivityResult` tell a gallery result from a camera result.
 */
const val REQUEST_IMAGE_GALLERY = 100

const val REQUEST_IMAGE_CAPTURE = 200

const val DIRECTORY_NAME = "images"

/**
 * Together with the IMG_ prefix and .jpg suffix this yields names of the form
 * IMG_yyyyMMdd_HHmmss.jpg.
 */
const val DATE_PATTERN = "yyyyMMdd_HHmmss"

class ProfileFragment : BaseMviFragment<FragmentProfileBinding, State, ProfileView, ProfilePresenter>(), ProfileView {

  private val closeDialogSubject: PublishSubject<CloseDialog> = PublishSubject.create()
  private val checkPermissionsSubject: PublishSubject<CheckPermissions> = PublishSubject.create()
  /**
   * A BehaviorSubject replays the latest PickPhoto to a new subscriber, while the PublishSubjects
   * above drop events sent while nothing is subscribed.
   */
  private val pickPhotoSubject: BehaviorSubject<PickPhoto> = BehaviorSubject.create()

  private val imageLoader: ImageLoader = get()

  /**
   * Built in `onViewCreated`, so `render` must not run earlier or this lateinit access throws.
   */
  private lateinit var chooseDialog: AlertDialog
  /**
   * Assigned only in `dispatchCameraIntent`; a capture result reads it, so it must be set before
   * REQUEST_IMAGE_CAPTURE comes back.
   */
  private lateinit var fileUri: Uri

  override fun resLayoutId() = R.layout.fragment_profile

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Not cancelable, so it closes only through an item choice, and each choice emits CloseDialog
    // first so the presenter's dialogOpen state can follow.
    chooseDialog = AlertDialog.Builder(activity)
        .setTitle(getString(R.string.dialog_pick_title))
        .setCancelable(false)
        .setItems(arrayOf(getString(R.string.dialog_pick_image), getString(R.string.dialog_make_photo))) { _, i ->
          when (i) {
            // Indexes follow the item array order: 0 is the gallery, 1 is the camera.
            0 -> {
              closeDialogSubject.onNext(CloseDialog)
              dispatchGalleryIntent()
            }
            1 -> {
              closeDialogSubject.onNext(CloseDialog)
              checkCameraPermissions()
            }
          }
        }.create()
  }

  private fun dispatchGalleryIntent() {
    Intent(Intent.ACTION_GET_CONTENT).apply {
      type = "image/*"
      startActivityForResult(this, REQUEST_IMAGE_GALLERY)
    }
  }

  @SuppressLint("CheckResult")
  private fun checkCameraPermissions() {
    // The request emits one combined boolean, true only when both permissions are granted.
    RxPermissions(this)
        .request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        .subscribe { granted ->
          checkPermissionsSubject.onNext(CheckPermissions(granted))
        }
  }

  private fun dispatchCameraIntent() {
    Intent(MediaStore.ACTION_IMAGE_CAPTURE).also {
      takePictureIntent ->
      takePictureIntent.resolveActivity(activity!!.packageManager)?.also {
        try {
          // A null file becomes an IOException that the catch swallows, so the camera is silently
          // not started.
          fileUri = Uri.fromFile(createImageFile() ?: throw IOException("no image file"))
          takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri)
          startActivityForResult(takePictureIntent, REQUEST_IMAGE_CAPTURE)
        } catch (ignored: IOException) {}
      }
    }
  }

  /**
   * Returns null when the directory can neither be found nor created, or when file creation
   * throws.
   */
  private fun createImageFile(): File? {
    val outputDir = File(
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), DIRECTORY_NAME)

    // Create the storage directory if it does not exist
    if (outputDir.exists() || outputDir.mkdirs()) {

      // Create an image file name
      val timeStamp = SimpleDateFormat(DATE_PATTERN, Locale.getDefault()).format(Date())
      // The name has one-second precision, so two captures in the same second share a file;
      // createNewFile then returns false and the existing file is reused.
      val imageFile = File(outputDir.path + File.separator + "IMG_" + timeStamp + ".jpg")
      try {
        imageFile.createNewFile()
        return imageFile
      } catch (ignored: IOException) {}
    }
    return null
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    // Cancelled or failed picks emit nothing.
    if (resultCode != Activity.RESULT_OK) return
    val firstName = viewBinding!!.etFirstname.text.toString()
    val lastName = viewBinding!!.etLastname.text.toString()
    // Language is left unset here, unlike in `confirmDetailsIntent`.
    val profileInfo = ProfileInfo(firstName, lastName)
    when (requestCode) {
      REQUEST_IMAGE_GALLERY -> {
        // A result with no URI leaves profileImgUri unset.
        data!!.data?.also {
          profileInfo.profileImgUri = it.toString()
        }
      }
      REQUEST_IMAGE_CAPTURE -> {
        profileInfo.profileImgUri = fileUri.toString()
      }
    }
    // Emitted for any OK result, so an unknown request code still sends the names without an
    // image.
    pickPhotoSubject.onNext(PickPhoto(profileInfo))
  }

  override fun confirmDetailsIntent(): Observable<ConfirmDetails> =
      viewBinding!!.btnConfirm.clicks()
          .skip(300L, TimeUnit.MILLISECONDS)
          .map {
            val firstName = viewBinding!!.etFirstname.text.toString()
            val lastName = viewBinding!!.etLastname.text.toString()
            // Maps the spinner position to a language tag, for example position 12 gives "sv-SE".
            val language = spinnerIdToValueMapper(viewBinding!!.spinner.selectedItemId)
            val profileInfo = ProfileInfo(firstName, lastName, language)
            ConfirmDetails(profileInfo)
          }

  override fun checkPermissionsIntent(): Observable<CheckPermissions> = checkPermissionsSubject

  override fun closeDialogIntent(): Observable<CloseDialog> = closeDialogSubject

  // Tapping the photo offers the gallery or the camera.
  override fun openDialogIntent(): Observable<ProfileView.Event.OpenDialog> =
      viewBinding!!.ivPhoto.clicks().map { ProfileView.Event.OpenDialog }

  override fun pickPhotoIntent(): Observable<PickPhoto> = pickPhotoSubject

  override fun render(viewState: State) {
    with(viewBinding!!) {
      val error = viewState.error
      this.viewState = viewState
      tvError.visibility = if (!viewState.validationError) View.GONE else View.VISIBLE
      if (viewState.validationError) tvError.text = getString(R.string.validation_error)
      // Every render while permissionsGranted holds launches the capture again.
      if (viewState.permissionsGranted) dispatchCameraIntent()
      // The dialog's visibility mirrors dialogOpen on each render.
      if (viewState.dialogOpen) chooseDialog.show() else chooseDialog.cancel()
      error?.let {
        val errorMessage = when (error) {
          is PermissionException -> getString(R.string.error_permissions_denied)
          else -> error.message.toString()
        }
        Snackbar.make(root, errorMessage, Snackbar.LENGTH_SHORT).show()
      }
    }
  }

  /**
   * The presenter is resolved from Koin.
   */
  override fun createPresenter() = get<ProfilePresenter>()

  /**
   * Any position outside 0–13 falls back to "en".
   */
  private fun spinnerIdToValueMapper(id: Long) = when (id) {

    0L -> "en-US"
    1L -> "en-SG"
    2L -> "en-MT"
    3L -> "en"
    4L -> "en-PH"
    5L -> "en-NZ"
    6L -> "en-ZA"
    7L -> "en-AU"
    8L -> "en-IE"
    9L -> "en-CA"
    10L -> "en-IN"
    11L -> "en-GB"
    12L -> "sv-SE"
    13L -> "sv"

    else -> "en"
  }

//  0 = US English
//  1 = Singapore English
//  2 = Malta English
//  3 = English (generic)
//  4 = Philippines English
//  5 = New Zealand English
//  6 = South Africa English
//  7 = Australian English
//  8 = Ireland English
//   9 = Canada English
//  10 = India English
//  11 = British English
//  12 = Swedish (Sverige)
//  13 = Swedish
}
