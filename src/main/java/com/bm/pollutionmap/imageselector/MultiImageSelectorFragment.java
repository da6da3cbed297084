/*
 * Shows a three-column grid of device pictures and reports choices to the hosting activity through
 * Callback. onCreateView reads the arguments and builds the grid, loadImages fills images off the
 * main thread, onItemClick routes taps, and openCamera with onActivityResult handles shots into
 * tmpFile. Grid positions are shifted by one when the camera tile is on, and images is only
 * replaced on the main thread.
 */
package com.bm.pollutionmap.imageselector;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.bm.pollutionmap.imageselector.utils.FileUtils;
import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The picker grid: the device's pictures, newest first, after a camera tile when "show_camera" is
 * set. Single mode ("select_count_mode" 0) hands on the tapped picture; multi mode toggles up to
 * "max_select_count" pictures, starting from "default_result". "take_camera" opens the camera at once.
 */
public class MultiImageSelectorFragment extends Fragment {

    /**
     * Request code that onActivityResult uses to pick out the camera's result.
     */
    private static final int REQUEST_CAMERA = 100;

    /**
     * Implemented by the host activity; onCameraShot gets null when no camera app exists or the
     * shot failed.
     */
    public interface Callback {
        void onSingleImageSelected(String path);

        void onImageSelected(String path);

        void onImageUnselected(String path);

        void onCameraShot(File imageFile);
    }

    /**
     * Paths in grid order, newest first; replaced as a whole once loading ends.
     */
    private final List<String> images = new ArrayList<>();
    /**
     * Paths ticked in multi mode; onItemClick adds to it only while its size is below maxCount.
     */
    private final ArrayList<String> selected = new ArrayList<>();
    private final ImageAdapter adapter = new ImageAdapter();
    private Callback callback;
    private int maxCount;
    private boolean multi;
    private boolean showCamera;
    /**
     * The file the camera was told to write to; set by openCamera, then read or deleted by
     * onActivityResult.
     */
    private File tmpFile;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host context must implement Callback, else this cast throws ClassCastException at
        // attach time.
        callback = (Callback) context;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Missing arguments fall back to an empty Bundle, so every value below takes its default.
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        // Defaults to 9 pictures.
        maxCount = args.getInt(MultiImageSelectorActivity.EXTRA_SELECT_COUNT, 9);
        // Mode is multi unless the argument differs from MODE_MULTI; with no arguments the grid is
        // multi-select.
        multi = args.getInt(MultiImageSelectorActivity.EXTRA_SELECT_MODE, MultiImageSelectorActivity.MODE_MULTI) == MultiImageSelectorActivity.MODE_MULTI;
        showCamera = args.getBoolean(MultiImageSelectorActivity.EXTRA_SHOW_CAMERA, true);
        ArrayList<String> defaults = args.getStringArrayList("default_result");
        // Preselected paths are kept only in multi mode; single mode ignores them.
        if (multi && defaults != null) selected.addAll(defaults);
        GridView grid = new GridView(inflater.getContext());
        grid.setNumColumns(3);
        grid.setAdapter(adapter);
        grid.setOnItemClickListener((parent, view, position, id) -> onItemClick(position));
        // savedInstanceState being null means first creation, so the camera does not open again
        // when the fragment is rebuilt.
        if (args.getBoolean(MultiImageSelectorActivity.EXTRA_TAKE_CAMERA, false) && savedInstanceState == null) {
            openCamera();
        }
        // The application context goes to the loader thread, so it holds no screen's context.
        loadImages(inflater.getContext().getApplicationContext());
        return grid;
    }

    private void loadImages(Context context) {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            List<String> paths = new ArrayList<>();
            String[] columns = {MediaStore.Images.Media.DATA};
            // Only the file path column is read, sorted by DATE_ADDED descending so the newest
            // picture comes first; try-with-resources closes the cursor.
            try (Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, columns,
                    null, null, MediaStore.Images.Media.DATE_ADDED + " DESC")) {
                // A null cursor skips the loop and leaves the list empty.
                while (cursor != null && cursor.moveToNext()) {
                    String path = cursor.getString(0);
                    // Rows without a path or whose file no longer exists are skipped.
                    if (path != null && new File(path).exists()) paths.add(path);
                }
            }
            // Results are applied on the main thread, where the adapter and grid are used.
            main.post(() -> {
                images.clear();
                images.addAll(paths);
                adapter.notifyDataSetChanged();
            });
        }).start();
    }

    private void onItemClick(int position) {
        // With the camera tile on, position 0 is that tile and never a picture.
        if (showCamera && position == 0) {
            openCamera();
            return;
        }
        String path = adapter.getItem(position);
        // Single mode hands on the path at once and keeps no selection.
        if (!multi) {
            callback.onSingleImageSelected(path);
        } else if (selected.remove(path)) {
            callback.onImageUnselected(path);
        } else if (selected.size() < maxCount) {
            selected.add(path);
            callback.onImageSelected(path);
        }
        // Redrawn in every case so the check boxes follow selected.
        adapter.notifyDataSetChanged();
    }

    private void openCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // When no app can take pictures the host gets null at once and no file name is chosen.
        if (intent.resolveActivity(requireContext().getPackageManager()) == null) {
            callback.onCameraShot(null);
            return;
        }
        // The output file is chosen before the intent goes out so onActivityResult can find it.
        tmpFile = FileUtils.createTmpFile(requireContext());
        Uri uri = UriUtils.getUriForFile(requireContext(), tmpFile);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        // The write grant lets the camera app write to the Uri.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        startActivityForResult(intent, REQUEST_CAMERA);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes are left to the base class.
        if (requestCode != REQUEST_CAMERA) return;
        // Success needs RESULT_OK and a written file; anything else, such as a cancel, deletes the
        // temporary file and reports null.
        if (resultCode == Activity.RESULT_OK && tmpFile != null && tmpFile.exists()) {
            callback.onCameraShot(tmpFile);
        } else {
            if (tmpFile != null) tmpFile.delete();
            callback.onCameraShot(null);
        }
    }

    /**
     * Unticks everything and redraws; the host is not told about each removed path.
     */
    public void clearSelectedList() {
        selected.clear();
        adapter.notifyDataSetChanged();
    }

    private class ImageAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // One extra slot for the camera tile, e.g. 5 pictures give 6 cells.
            return images.size() + (showCamera ? 1 : 0);
        }

        @Override
        public String getItem(int position) {
            // Shifts by one for the camera tile: with it on, position 3 gives images.get(2) and
            // position 0 gives null.
            return showCamera ? (position == 0 ? null : images.get(position - 1)) : images.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            Context context = parent.getContext();
            // Cells are square, a third of the grid's width; before layout the width is 0, so the
            // height falls back to WRAP_CONTENT.
            int size = parent.getWidth() / 3;
            // A new cell is built on every call; convertView is not reused.
            FrameLayout cell = new FrameLayout(context);
            cell.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size > 0 ? size : ViewGroup.LayoutParams.WRAP_CONTENT));
            ImageView image = new ImageView(context);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            cell.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            String path = getItem(position);
            // A null path marks the camera tile, which shows the stock camera icon centred.
            if (path == null) {
                image.setScaleType(ImageView.ScaleType.CENTER);
                image.setImageResource(android.R.drawable.ic_menu_camera);
                return cell;
            }
            Glide.with(context).load(new File(path)).into(image);
            if (multi) {
                CheckBox check = new CheckBox(context);
                // The box takes no taps or focus, so a tap reaches the grid's item click instead.
                check.setClickable(false);
                check.setFocusable(false);
                // Ticked when selected holds the path.
                check.setChecked(selected.contains(path));
                cell.addView(check, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                        android.view.Gravity.TOP | android.view.Gravity.END));
            }
            return cell;
        }
    }
}
