/*
 * Playback-completion callback that setupPlayer registers on the shared AudioPlayer; its handler
 * takes no action.
 */
package com.jalmerex.ruregions;

import android.media.MediaPlayer;

class MediaCompletionListener implements MediaPlayer.OnCompletionListener {
    final RegionFragment outer;

    MediaCompletionListener(RegionFragment fragment) {
        outer = fragment;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
    }
}
