/*
 * Performs the picker's crop step in place, without opening a crop screen. It reads the source
 * image, cuts its largest centred square and saves it as JPEG to the destination URI. It then
 * hands the picker a result intent through the fragment's onActivityResult: either success with
 * the crop geometry, or an error carrying the exception.
 */
package com.galbenia.activity.engineImpl;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import com.luck.picture.lib.config.Crop;
import com.luck.picture.lib.engine.CropFileEngine;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Crops the picked picture to its centred square, writes it to the destination and reports it to
 * the selector as a crop result.
 */
public class ImageCropEngine implements CropFileEngine {

    @Override
    public void onStartCrop(Fragment fragment, Uri srcUri, Uri destinationUri, ArrayList<String> dataSource, int requestCode) {
        Intent data = new Intent();
        // Assumed success; only the catch below changes it.
        int resultCode = Activity.RESULT_OK;
        // Both streams close automatically, even when decoding or compressing throws.
        try (InputStream in = fragment.requireContext().getContentResolver().openInputStream(srcUri)) {
            // If the data cannot be decoded, decodeStream returns null and the next line throws,
            // ending in the crop error branch.
            Bitmap source = BitmapFactory.decodeStream(in);
            // Example: a 1200x800 picture gives side 800, x = 200 and y = 0, keeping the middle
            // 800x800.
            int side = Math.min(source.getWidth(), source.getHeight());
            int x = (source.getWidth() - side) / 2;
            int y = (source.getHeight() - side) / 2;
            Bitmap square = Bitmap.createBitmap(source, x, y, side, side);
            try (OutputStream out = fragment.requireContext().getContentResolver().openOutputStream(destinationUri)) {
                // Always written as JPEG at quality 90, whatever the source format.
                square.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            // These extras describe the result: the output URI, a 1:1 ratio, the side length and
            // the offsets within the source.
            data.putExtra("output", destinationUri)
                    .putExtra(Crop.EXTRA_OUTPUT_CROP_ASPECT_RATIO, 1f)
                    .putExtra(Crop.EXTRA_OUTPUT_IMAGE_WIDTH, side)
                    .putExtra(Crop.EXTRA_OUTPUT_IMAGE_HEIGHT, side)
                    .putExtra(Crop.EXTRA_OUTPUT_OFFSET_X, x)
                    .putExtra(Crop.EXTRA_OUTPUT_OFFSET_Y, y);
        } catch (Exception e) {
            // Any failure, from opening a stream to writing the file, becomes a crop error
            // carrying the exception.
            resultCode = Crop.RESULT_CROP_ERROR;
            data.putExtra(Crop.EXTRA_ERROR, e);
        }
        // The result goes straight to the fragment's onActivityResult with the caller's request
        // code, as if a crop activity had returned.
        fragment.onActivityResult(requestCode, resultCode, data);
    }
}
