package com.bm.pollutionmap.view.photoview;

/**
 * The full-screen picture viewer started by the older screens; it is the app's viewer
 * ({@link com.galbenia.activity.ui.common.PhotoViewActivity}) under the name those screens use, with the same
 * extras (EXTRA_SHARE_IMAGES, EXTRA_POSITION, EXTRA_CAN_SAVE).
 */
public class PhotoViewActivity extends com.galbenia.activity.ui.common.PhotoViewActivity {
}
