/*
 * Keeps one looping MediaPlayer in a static field: load replaces it, playSound starts it from the
 * beginning, pause and stop halt it, and release frees it.
 */
package com.bm.pollutionmap.util;

import android.content.Context;
import android.media.MediaPlayer;

/**
 * The looping background sound played under the spoken weather report.
 */
public class MediaHelper {

    private static MediaPlayer player;

    private MediaHelper() {
    }

    /** Loads the sound from a raw resource, replacing any loaded before. */
    public static void load(Context context, int rawRes) {
        release();
        // MediaPlayer.create returns a player that is already prepared, or null when the resource
        // cannot be loaded, which is why every method checks for null.
        player = MediaPlayer.create(context, rawRes);
        if (player != null) {
            player.setLooping(true);
        }
    }

    /** Plays the sound from its start. */
    public static void playSound() {
        if (player != null) {
            player.seekTo(0);
            player.start();
        }
    }

    public static void start() {
        playSound();
    }

    public static void pause() {
        if (player != null && player.isPlaying()) {
            player.pause();
        }
    }

    public static void stop() {
        // Pauses and rewinds instead of stopping the player, so playSound can start it again
        // without preparing it first.
        pause();
        if (player != null) {
            player.seekTo(0);
        }
    }

    /** Releases the player. */
    public static void release() {
        if (player != null) {
            player.release();
            player = null;
        }
    }
}
