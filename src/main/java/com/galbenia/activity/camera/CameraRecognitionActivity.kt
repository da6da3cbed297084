/*
 * Opens the system camera once when the activity starts, saves the preview bitmap as a JPEG in the
 * cache directory, returns its path and finishes in both the success and the cancel case.
 */
package com.galbenia.activity.camera

import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import java.io.File

/**
 * Takes a photo of the rubbish to be recognised and returns its file path as "clip_img"; a
 * cancelled photo returns no result.
 */
class CameraRecognitionActivity : AppCompatActivity() {

    /**
     * TakePicturePreview returns a small in-memory bitmap, or null when the user cancels.
     */
    private val takePicture = registerForActivityResult(ActivityResultContracts.TakePicturePreview()) { bitmap ->
        if (bitmap == null) {
            setResult(RESULT_CANCELED)
        } else {
            // The timestamp gives each photo its own file name in the app's cache directory.
            val file = File(cacheDir, "recognition_${System.currentTimeMillis()}.jpg")
            // Quality 95 of 100; the use block closes the stream even if compressing fails.
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 95, it) }
            setResult(RESULT_OK, Intent().putExtra("clip_img", file.absolutePath))
        }
        // Finishes after every outcome, so the caller always gets its result.
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The camera launches only on first creation; after a recreation, the pending result is
        // delivered to the registered callback instead.
        if (savedInstanceState == null) takePicture.launch(null)
    }
}
