/*
 * Singleton that keeps the picture flow's state between the screen that launches the camera or
 * gallery and the code that handles the result. The start calls record the flow in TAKE_OR_PICK,
 * and the camera start also records a MediaStore uri to write to. On the result, the
 * previewImageFrom…AndUpload calls decode the uri into mDecodedBitmap, record the source and open
 * the preview. buildImageUploadRequest later reads mDecodedBitmap, so it only carries a file after
 * a successful preview. Size and name lookups query the content resolver and fall back when a
 * column is missing.
 */
package com.brasator.common

import android.content.ActivityNotFoundException
import android.content.ContentValues
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.util.Base64
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.brasator.ParkingTelecomApp
import com.brasator.api.request.profile.UploadProfileImageRequest
import com.brasator.enums.ImageSource
import com.brasator.enums.LogLevel
import com.brasator.util.PTLogger
import com.brasator.view.activity.HostActivity
import com.brasator.view.fragment.PreviewImageFragment
import java.io.ByteArrayOutputStream
import java.io.IOException

/**
 * Runs the profile picture flow: starts the camera (request code 100) or the gallery (request
 * code 101), decodes the chosen picture, opens PreviewImageFragment to crop it, and finally turns
 * the accepted picture into an UploadProfileImageRequest.
 */
class ImageManager private constructor() {

    /** Where the camera app writes the photo it takes. */
    var cameraOutputUri: Uri? = null
        private set

    /** The picture picked in the gallery. */
    var galleryOutputUri: Uri? = null
        private set

    /** The picture shown in the preview; PreviewImageFragment replaces it with the cropped one. */
    var mDecodedBitmap: Bitmap? = null

    /** Where the picture in mDecodedBitmap came from. */
    var imageSource: ImageSource? = null
        private set

    /**
     * Asks the package manager for any camera, front or back. appContext must already be set by
     * the Application.
     */
    val isDeviceSupportingCamera: Boolean
        get() = ParkingTelecomApp.appContext.packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)

    fun startGalleryActivity(fragment: Fragment) {
        // TAKE_OR_PICK is static, so it keeps the flow type across screens until the next start
        // call.
        TAKE_OR_PICK = PICK_FROM_GALLERY
        val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        intent.type = IMAGE_MIME_TYPES
        try {
            fragment.startActivityForResult(intent, REQUEST_CODE_GALLERY)
        } catch (e: ActivityNotFoundException) {
            // No gallery app: fall back to the document picker.
            val chooser = Intent(Intent.ACTION_GET_CONTENT)
            chooser.type = IMAGE_MIME_TYPES
            // CATEGORY_OPENABLE limits the picker to content that can be opened as a stream, which
            // decodeBitmap and fileSize need.
            chooser.addCategory(Intent.CATEGORY_OPENABLE)
            fragment.startActivityForResult(chooser, REQUEST_CODE_GALLERY)
        }
    }

    fun startCameraActivity(fragment: Fragment, activity: FragmentActivity) {
        TAKE_OR_PICK = TAKE_WITH_CAMERA
        val values = ContentValues()
        values.put(MediaStore.Images.Media.TITLE, "profile_${System.currentTimeMillis()}")
        values.put(MediaStore.Images.Media.MIME_TYPE, JPEG_MIME_TYPE)
        // insert creates an empty MediaStore entry for the camera to fill. It can return null, and
        // then previewImageFromCameraAndUpload does nothing.
        cameraOutputUri = activity.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)

        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraOutputUri)
        // The grant flags let the camera app write to and read the uri that this app inserted.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION)
        try {
            fragment.startActivityForResult(intent, REQUEST_CODE_CAMERA)
        } catch (e: ActivityNotFoundException) {
            // Without a camera app the failure is only logged, and cameraOutputUri still points at
            // the inserted entry.
            ExceptionHandler.Handle(e)
        }
    }

    fun previewImageFromCameraAndUpload(activity: HostActivity) {
        // Uses the uri kept since startCameraActivity, because with EXTRA_OUTPUT the camera writes
        // the photo to that uri.
        cameraOutputUri?.let { previewImage(activity, it, ImageSource.CAMERA) }
    }

    fun previewImageFromGalleryAndUpload(activity: HostActivity, uri: Uri) {
        galleryOutputUri = uri
        previewImage(activity, uri, ImageSource.GALLERY)
    }

    private fun previewImage(activity: HostActivity, uri: Uri, source: ImageSource) {
        // When decoding fails, the state from any earlier preview stays in place and no preview
        // opens.
        val bitmap = decodeBitmap(uri)
        if (bitmap == null) {
            PTLogger.log(TAG, "Could not decode image $uri", LogLevel.ERROR)
            return
        }
        mDecodedBitmap = bitmap
        imageSource = source
        activity.openView(PreviewImageFragment::class.java, true)
    }

    /**
     * True when the file behind the uri is known and not larger than MAX_FILE_SIZE_BYTES.
     */
    fun fileSizeMeetsSizeLimitations(uri: Uri?): Boolean {
        uri ?: return false
        val size = fileSize(uri)
        // The range starts at 1, so an unknown size, reported as 0, also fails. For example,
        // 10485760 bytes passes and 10485761 does not.
        return size in 1..MAX_FILE_SIZE_BYTES
    }

    /**
     * The accepted (cropped) picture is sent as a Base64 JPEG; without one the request carries no
     * file.
     */
    fun buildImageUploadRequest(uri: Uri): UploadProfileImageRequest {
        val request = UploadProfileImageRequest()
        // The uri argument is used only for the file name.
        val bitmap = mDecodedBitmap ?: return request
        val stream = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, stream)
        // NO_WRAP keeps the Base64 text on one line.
        request.encodedFile = Base64.encodeToString(stream.toByteArray(), Base64.NO_WRAP)
        request.contentType = JPEG_MIME_TYPE
        // Replaces any extension with .jpg, since the bytes are always JPEG: photo.png becomes
        // photo.jpg, and a name without a dot gets .jpg appended.
        request.fileName = "${fileName(uri).substringBeforeLast('.')}.jpg"
        return request
    }

    private fun decodeBitmap(uri: Uri): Bitmap? {
        val resolver = ParkingTelecomApp.appContext.contentResolver
        return try {
            // First pass reads only the size, so large photos are decoded scaled down.
            val bounds = BitmapFactory.Options()
            bounds.inJustDecodeBounds = true
            // Only outWidth and outHeight are filled here. If the stream can't be opened they stay
            // 0, and sampleSize stays 1.
            resolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, bounds) }

            var sampleSize = 1
            // Doubles the sample size while one more halving keeps both sides at least
            // MAX_DECODED_SIDE. A 4000x3000 photo gets 2 (2000x1500), because 4000/4 = 1000 is
            // below 1024.
            while (bounds.outWidth / (sampleSize * 2) >= MAX_DECODED_SIDE &&
                bounds.outHeight / (sampleSize * 2) >= MAX_DECODED_SIDE) {
                sampleSize *= 2
            }
            val options = BitmapFactory.Options()
            options.inSampleSize = sampleSize
            // Opens a second stream because the bounds pass consumed and closed the first. The
            // result is null when the uri can't be opened.
            resolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, options) }
        } catch (e: IOException) {
            ExceptionHandler.Handle(e)
            // Read or permission failures yield null, which previewImage logs before stopping.
            null
        } catch (e: SecurityException) {
            ExceptionHandler.Handle(e)
            null
        }
    }

    private fun fileSize(uri: Uri): Long {
        val resolver = ParkingTelecomApp.appContext.contentResolver
        try {
            resolver.query(uri, arrayOf(OpenableColumns.SIZE), null, null, null)?.use { cursor ->
                val index = cursor.getColumnIndex(OpenableColumns.SIZE)
                if (index >= 0 && cursor.moveToFirst() && !cursor.isNull(index)) {
                    val size = cursor.getLong(index)
                    // A zero or missing size falls through to counting the bytes.
                    if (size > 0) return size
                }
            }
        } catch (e: RuntimeException) {
            // Query errors are logged, and then the byte count is tried.
            ExceptionHandler.Handle(e)
        }
        return try {
            // Reads the whole stream in BUFFER_SIZE chunks only to total its length. A uri that
            // can't be opened counts as 0.
            resolver.openInputStream(uri)?.use { stream ->
                var total = 0L
                val buffer = ByteArray(BUFFER_SIZE)
                while (true) {
                    val read = stream.read(buffer)
                    if (read < 0) break
                    total += read
                }
                total
            } ?: 0L
        } catch (e: IOException) {
            ExceptionHandler.Handle(e)
            0L
        } catch (e: SecurityException) {
            ExceptionHandler.Handle(e)
            0L
        }
    }

    private fun fileName(uri: Uri): String {
        val resolver = ParkingTelecomApp.appContext.contentResolver
        try {
            resolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use { cursor ->
                val index = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                if (index >= 0 && cursor.moveToFirst() && !cursor.isNull(index)) {
                    // The provider's display name is preferred over anything taken from the uri.
                    return cursor.getString(index)
                }
            }
        } catch (e: RuntimeException) {
            ExceptionHandler.Handle(e)
        }
        // A uri whose path ends in /42 yields 42, which buildImageUploadRequest turns into 42.jpg.
        return uri.lastPathSegment?.takeIf { it.isNotEmpty() } ?: DEFAULT_FILE_NAME
    }

    companion object {
        private const val TAG = "ImageManager"

        /**
         * The values stored in TAKE_OR_PICK.
         */
        const val TAKE_WITH_CAMERA = 1
        const val PICK_FROM_GALLERY = 2
        /**
         * Passed to startActivityForResult so the result can be told apart as camera or gallery.
         */
        const val REQUEST_CODE_CAMERA = 100
        const val REQUEST_CODE_GALLERY = 101

        private const val IMAGE_MIME_TYPES = "image/*"
        private const val JPEG_MIME_TYPE = "image/jpeg"
        private const val DEFAULT_FILE_NAME = "profile_image.jpg"
        private const val JPEG_QUALITY = 90
        /**
         * decodeBitmap uses this as the lower bound for each decoded side when choosing the sample
         * size.
         */
        private const val MAX_DECODED_SIDE = 1024
        private const val BUFFER_SIZE = 8192
        private const val MAX_FILE_SIZE_BYTES = 10L * 1024 * 1024

        /** 1 = the last flow started was the camera, 2 = the gallery. */
        @JvmField
        var TAKE_OR_PICK: Int = 0

        /**
         * Created on the first getInstance call and then shared, so the uris and the bitmap
         * outlive the fragment that started the flow.
         */
        private val INSTANCE: ImageManager by lazy { ImageManager() }

        @JvmStatic
        fun getInstance(): ImageManager = INSTANCE
    }
}
