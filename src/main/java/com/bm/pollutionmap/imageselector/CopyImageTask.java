/*
 * Copies one file into the root of the app's external files directory on a background thread and
 * reports the outcome on the main thread. doInBackground takes the source path, and
 * copyImageToDestination builds the target and calls copyFile. onPostExecute then passes the
 * CopyResult to the listener given at construction.
 */
package com.bm.pollutionmap.imageselector;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class CopyImageTask extends AsyncTask<String, Void, CopyImageTask.CopyResult> {

    private Context context;
    private OnCopyCompleteListener copyCompleteListener;

    public CopyImageTask(Context context, OnCopyCompleteListener listener) {
        this.context = context;
        this.copyCompleteListener = listener;
    }

    @Override
    protected CopyResult doInBackground(String... params) {
        // With no path argument the task yields null, and the listener receives null rather than a
        // failed CopyResult.
        if (params != null && params.length > 0) {
            String selectedImagePath = params[0];
            return copyImageToDestination(selectedImagePath);
        }
        return null;
    }

    private CopyResult copyImageToDestination(String selectedImagePath) {
        String destinationDir = context.getExternalFilesDir(null).getAbsolutePath();
        File selectedImageFile = new File(selectedImagePath);
        // The target keeps the source file name, so copying photo.jpg twice writes to the same
        // target and the second copy replaces the first.
        File destinationFile = new File(destinationDir, selectedImageFile.getName());

        try {
            copyFile(selectedImageFile, destinationFile);
            return new CopyResult(true, destinationFile.getAbsolutePath());
        } catch (IOException e) {
            Log.e(CopyImageTask.class.getSimpleName(), "Error copying image", e);
            return new CopyResult(false, null);
        }
    }

    private void copyFile(File src, File dst) throws IOException {
        // try-with-resources closes both streams even when a read or write throws. Data moves in
        // 1024-byte chunks until read returns -1 at end of file.
        try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(dst)) {
            byte[] buffer = new byte[1024];
            int length;
            while ((length = in.read(buffer)) > 0) {
                out.write(buffer, 0, length);
            }
        }
    }

    @Override
    protected void onPostExecute(CopyResult result) {
        super.onPostExecute(result);
        // The listener is optional; with none, the result is dropped.
        if (copyCompleteListener != null) {
            copyCompleteListener.onCopyComplete(result);
        }
    }

    public static class CopyResult {
        private boolean success;
        private String destinationPath;

        public CopyResult(boolean success, String destinationPath) {
            this.success = success;
            this.destinationPath = destinationPath;
        }

        public boolean isSuccess() {
            return success;
        }

        public String getDestinationPath() {
            return destinationPath;
        }
    }

    public interface OnCopyCompleteListener {
        void onCopyComplete(CopyResult result);
    }
}
