/*
 * Dialog that pages through a list of image URLs. newInstance stores the URLs in the fragment
 * arguments, onCreate reads them back, and onCreateView inflates the layout and sets up a pager.
 * The pager's inner adapter reads the dialog's URL list directly. A dot indicator follows the
 * pager, the close button dismisses the dialog, and the dialog opts into bus registration while
 * resumed.
 */
package com.brasator.view.dialogs

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.databinding.DataBindingUtil
import androidx.viewpager.widget.PagerAdapter

import com.brasator.R
import com.brasator.databinding.ViewParkingGalleryBinding
import com.brasator.util.Translator
import com.squareup.picasso.Picasso

class ParkingGalleryDialog : PTBaseDialogFragment(), View.OnClickListener {

    /**
     * Stays empty when the fragment has no arguments, which gives the pager zero pages.
     */
    private var mImagesUrls: List<String?> = ArrayList()
    private lateinit var binding: ViewParkingGalleryBinding

    /**
     * Uses whichever view currently has focus in the activity; with nothing focused, the base
     * class shows no snackbar.
     */
    override val mainView: View?
        get() = requireActivity().currentFocus

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            // Arguments are expected to come from newInstance; if they exist without this key, the
            // !! throws.
            mImagesUrls = it.getStringArrayList(GALLERY_RESOURCES_KEY)!!
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val localInflater = LayoutInflater.from(requireActivity())
        // Inflated without a parent; the returned root becomes the dialog's content view.
        binding = DataBindingUtil.inflate(localInflater, R.layout.view_parking_gallery, null, false)
        isCancelable = true

        initLayout()

        return binding.root
    }

    private fun initLayout() {
        binding.galleryTitle.text = Translator.getInstance().getString("str_gallery")
        var adapter = CustomPagerAdapter(requireContext())
        binding.galleryViewPager.adapter = adapter

        // Links the dot indicator to the pager so it reflects the pages and the current position.
        binding.dotPointer.setupWithViewPager(binding.galleryViewPager, true)

        binding.galleryCloseButton.setOnClickListener(this)
    }

    /**
     * Returning true makes the base class register this dialog on the bus in onResume and
     * unregister it in onPause.
     */
    override fun subscribe(): Boolean {
        return true
    }

    override fun onClick(view: View) {
        if (view.id == R.id.gallery_close_button) {
            this.dismiss()
        }
    }

    /**
     * Inner, so it reads mImagesUrls of the enclosing dialog; each page is an inflated item view
     * that also serves as its own key object.
     */
    inner class CustomPagerAdapter(mContext: Context) : PagerAdapter() {
        var mContext: Context = mContext
        private val mLayoutInflater: LayoutInflater

        override fun getCount(): Int {
            return mImagesUrls.size
        }

        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            // instantiateItem returns the page view itself as the key, so an identity comparison
            // is enough.
            return view === `object`
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val itemView = mLayoutInflater.inflate(R.layout.gallery_pager_item, container, false)

            val imageView = itemView.findViewById<View>(R.id.imageView) as ImageView

            // Picasso loads the URL for this position into the page's ImageView after the page has
            // been added.
            Picasso.with(context).load(mImagesUrls[position]).into(imageView)

            container.addView(itemView)

            return itemView
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            // Removes the view that instantiateItem returned for this position; the cast requires
            // the item layout's root to be a LinearLayout.
            container.removeView(`object` as LinearLayout)
        }

        init {
            mLayoutInflater = mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        }
    }

    companion object {
        private const val GALLERY_RESOURCES_KEY = "images_urls"

        /**
         * The only path shown for the URL list to reach the dialog; because it travels in the
         * arguments Bundle, it survives fragment recreation.
         */
        fun newInstance(imagesUrls: ArrayList<String>): ParkingGalleryDialog {
            val dialog = ParkingGalleryDialog()
            val args = Bundle()
            args.putStringArrayList(GALLERY_RESOURCES_KEY, imagesUrls)
            dialog.arguments = args
            return dialog
        }
    }
}
