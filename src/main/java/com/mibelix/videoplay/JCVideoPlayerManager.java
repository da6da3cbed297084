/*
 * JCVideoPlayer sets and clears current; listener() only reads it.
 */
package com.mibelix.videoplay;

/** Keeps the player that is playing (or preparing) now. */
public class JCVideoPlayerManager {

    static JCVideoPlayer current;

    public static JCVideoPlayer listener() {
        return current;
    }
}
