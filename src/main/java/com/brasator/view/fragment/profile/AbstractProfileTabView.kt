/*
 * Shared behaviour for profile tab fragments: reading the standalone flag from the arguments,
 * asking the bus for countries while recording which profile type asked, and the flow for choosing
 * or taking a photo. The photo flow starts in chooseOrTakePhotoDialog, which checks the
 * permission. If it is granted, ImageManager starts the gallery or camera at once. If not,
 * requestPermissions is called, and onRequestPermissionsResult starts the same activity once
 * access is granted. onActivityResult then passes the picture to ImageManager for preview and
 * upload. Codes 100 and 101 link these three steps, so they must stay the same in each method.
 */
package com.brasator.view.fragment.profile

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.brasator.api.request.GetCountriesRequest
import com.brasator.common.ImageManager
import com.brasator.custom.CustomPhotoOptionsView
import com.brasator.enums.ProfileType
import com.brasator.view.activity.HostActivity
import com.brasator.view.fragment.AbstractView
import java.io.Serializable

abstract class AbstractProfileTabView<M : Serializable> : AbstractView<M>() {

    /**
     * Filled from the IS_STANDALONE argument in initUI; stays false when there are no arguments or
     * the key is absent, since Bundle.getBoolean defaults to false.
     */
    private var isViewStandalone: Boolean = false

    companion object {
        const val IS_STANDALONE = "standalone"
    }

    /**
     * Set only by requestCountriesFromServer; null until this tab has asked for countries, so a
     * countries response that another tab asked for is not taken.
     */
    protected var requestedFromProfileType: ProfileType? = null

    override fun initUI() {
        arguments?.let {
            isViewStandalone = it.getBoolean(IS_STANDALONE)
        }
    }

    override fun getTitle(): String? {
        return null
    }

    override fun updateUI() {

    }

    /**
     * The type is stored before posting, so it is already set when a countries response handler
     * compares it.
     */
    protected fun requestCountriesFromServer(requestedFromProfileType: ProfileType) {
        this.requestedFromProfileType = requestedFromProfileType
        mBus.post(GetCountriesRequest())
    }

    override fun subscribe(): Boolean {
        return true
    }

    override fun isBound(): Boolean {
        return false
    }

    override fun enableScroll(): Boolean {
        return false
    }

    override fun getLayoutId(): Int {
        return 0
    }

    /**
     * Subclasses return the options view used by chooseOrTakePhotoDialog; returning null turns
     * every step of that dialog into a no-op through the safe calls.
     */
    protected abstract fun getPhotoOptionView(): CustomPhotoOptionsView?

    protected fun chooseOrTakePhotoDialog() {

        // A view left GONE would stay hidden even after show(), so it is made VISIBLE first.
        if (getPhotoOptionView()?.visibility == View.GONE)
            getPhotoOptionView()?.visibility = View.VISIBLE

        getPhotoOptionView()?.show()
        getPhotoOptionView()?.setClickListener(object : CustomPhotoOptionsView.OnPhotoOptionsViewClick {

            override fun onGalleryButtonClick() {
                // With storage permission missing, the gallery starts later from
                // onRequestPermissionsResult under code 101 rather than here.
                if (ContextCompat.checkSelfPermission(mActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    // 101: gallery request code
                    requestPermissions(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), 101)
                } else {
                    ImageManager.getInstance().startGalleryActivity(this@AbstractProfileTabView)
                }
            }

            override fun onTakePhotoButtonClick() {
                // Devices without a camera get a toast and no permission prompt.
                if (ImageManager.getInstance().isDeviceSupportingCamera) {
                    if (ContextCompat.checkSelfPermission(mActivity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                        // 100: camera request code
                        requestPermissions(arrayOf(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE), 100)
                    } else {
                        ImageManager.getInstance().startCameraActivity(this@AbstractProfileTabView, activity!!)
                    }

                } else {
                    Toast.makeText(activity, "No camera found!", Toast.LENGTH_LONG).show()
                }
            }
        })
    }

    /**
     * Only grantResults[0] decides whether the camera or gallery is started; a denial or an empty
     * result (cancelled prompt) does nothing.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        when (requestCode) {
            100 -> {
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    ImageManager.getInstance().startCameraActivity(this, activity!!)
                }
            }

            101 -> {
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    ImageManager.getInstance().startGalleryActivity(this)
                }
            }
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // TAKE_OR_PICK: 1 = camera photo, 2 = gallery pick
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            // Camera results are used only when ImageManager's mode is the camera one, so a stale
            // gallery mode ignores the result.
            if (ImageManager.TAKE_OR_PICK == 1)
                ImageManager.getInstance().previewImageFromCameraAndUpload(activity as HostActivity)

        } else if (requestCode == 101 && resultCode == Activity.RESULT_OK &&
                null != data) {
            if (ImageManager.TAKE_OR_PICK == 2) {
                val selectedImage = data.data

                // A gallery result with no URI is dropped without upload.
                if (selectedImage != null)
                    ImageManager.getInstance().previewImageFromGalleryAndUpload(activity as HostActivity, selectedImage)
            }
        }

    }
}
