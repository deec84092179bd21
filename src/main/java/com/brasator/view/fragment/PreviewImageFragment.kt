/*
 * Shows the image held by the ImageManager singleton in a crop view fixed to a 1:1 ratio, with
 * accept and reject buttons. Accepting replaces the manager's bitmap with the square crop, then
 * posts a ProfileImageAcceptedEvent carrying the image source read in initUI. Rejecting only
 * closes the view and leaves the manager's bitmap unchanged.
 */
package com.brasator.view.fragment

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import com.brasator.R
import com.brasator.api.events.ProfileImageAcceptedEvent
import com.brasator.common.ImageManager
import com.brasator.databinding.PreviewImageBinding
import com.brasator.enums.ImageSource
import com.brasator.model.EmptyModel

class PreviewImageFragment : AbstractView<EmptyModel>() {

    private lateinit var binding: PreviewImageBinding
    private lateinit var imageManager: ImageManager
    /**
     * Read from imageManager in initUI and copied into the accepted event's from field.
     */
    private var source: ImageSource? = null

    override fun getTitle(): String {
        return getString("str_preview_image")
    }

    override fun isBound(): Boolean {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(activity),
            layoutId,
            mViewContainer,
            true
        )

        return true
    }

    override fun getLayoutId(): Int {
        return R.layout.preview_image
    }

    override fun subscribe(): Boolean {
        return true
    }

    override fun initUI() {
        (toolbar.parent as View).findViewById<TextView>(R.id.toolbar_right_text_button).visibility = View.GONE

        binding.acceptButton.text = getString("str_accept")
        binding.rejectButton.text = getString("str_cancel")

        imageManager = ImageManager.getInstance()

        val decodedBitmap = imageManager.mDecodedBitmap
        source = imageManager.imageSource
        binding.imageContainer.setImageBitmap(decodedBitmap)
        binding.imageContainer.setAspectRatio(1, 1)

        binding.acceptButton.setOnClickListener(this)
        binding.rejectButton.setOnClickListener(this)

    }

    override fun updateUI() {

    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.accept_button -> {
                val rect = binding.imageContainer.cropRect
                // The crop width is used for both sides, giving a square bitmap; for example, a
                // crop 300 pixels wide yields a 300 by 300 image.
                val width = rect?.width()

                imageManager.mDecodedBitmap =
                    binding.imageContainer.getCroppedImage(width!!, width)

                val geowayEvent = ProfileImageAcceptedEvent()
                geowayEvent.from = source
                // Closed first: the profile view below is off the bus while the preview hides it.
                closeView()

                mBus.post(geowayEvent)
            }
            R.id.reject_button -> closeView()
        }
    }

}
