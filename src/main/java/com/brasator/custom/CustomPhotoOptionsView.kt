/*
 * A panel with camera, gallery and cancel buttons whose labels come from Translator. Every
 * constructor inflates the layout, sets the labels, and plays a 100 ms FadeOutDown so the panel
 * starts out of sight. show slides it in over 500 ms and makes it clickable. Every button hides it
 * with a 200 ms slide down; camera and gallery then forward to the callback given in
 * setClickListener, and the buttons do nothing until that is called.
 */
package com.brasator.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.brasator.databinding.CustomPhotoOptionsViewBinding
import com.brasator.util.Translator

class CustomPhotoOptionsView : LinearLayout {

    private lateinit var binding: CustomPhotoOptionsViewBinding

    constructor(context: Context) : super(context) {
        binding = CustomPhotoOptionsViewBinding.inflate(LayoutInflater.from(context), this, true)

        binding.takePhotoButton.text = Translator.instance.getString("str_camera")
        binding.galleryButton.text = Translator.instance.getString("str_photo_library")
        binding.cancelButton.text = Translator.instance.getString("str_cancel")

        // Playing this at construction is what makes the panel start hidden, since no visibility
        // is changed here or in show.
        YoYo.with(Techniques.FadeOutDown)
                .duration(100)
                .playOn(this)
    }
    
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        binding = CustomPhotoOptionsViewBinding.inflate(LayoutInflater.from(context), this, true)

        binding.takePhotoButton.text = Translator.instance.getString("str_camera")
        binding.galleryButton.text = Translator.instance.getString("str_photo_library")
        binding.cancelButton.text = Translator.instance.getString("str_cancel")

        YoYo.with(Techniques.FadeOutDown)
                .duration(100)
                .playOn(this)
    }
    
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        binding = CustomPhotoOptionsViewBinding.inflate(LayoutInflater.from(context), this, true)

        binding.takePhotoButton.text = Translator.instance.getString("str_camera")
        binding.galleryButton.text = Translator.instance.getString("str_photo_library")
        binding.cancelButton.text = Translator.instance.getString("str_cancel")

        YoYo.with(Techniques.FadeOutDown)
                .duration(100)
                .playOn(this)
    }

    /**
     * There is no cancel method, because the cancel button is handled inside this view by hiding
     * it.
     */
    interface OnPhotoOptionsViewClick {
        fun onTakePhotoButtonClick()
        fun onGalleryButtonClick()
    }

    fun setClickListener(callback: OnPhotoOptionsViewClick) {
        binding.takePhotoButton.setOnClickListener{
            // Hiding starts before the callback, so the panel animates away even if the callback
            // opens another screen.
            hide()
            callback.onTakePhotoButtonClick()
        }
        binding.galleryButton.setOnClickListener {
            hide()
            callback.onGalleryButtonClick()
        }
        binding.cancelButton.setOnClickListener { hide() }
    }

    fun show() {
        YoYo.with(Techniques.SlideInUp)
                .duration(500)
                .playOn(this)
        // Being clickable lets the shown panel consume taps instead of passing them to views
        // underneath.
        isClickable = true
    }

    private fun hide() {
        YoYo.with(Techniques.SlideOutDown)
                .duration(200)
                .playOn(this)
        // Turning off clickability when hidden lets the panel itself stop consuming touches while
        // out of sight.
        isClickable = false
    }

}
