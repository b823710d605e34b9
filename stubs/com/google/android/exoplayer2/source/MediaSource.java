// Stand-in for ExoPlayer's MediaSource (ExoPlayer is not served here): one item or a playlist of items.
package com.google.android.exoplayer2.source;

import android.net.Uri;

import java.util.List;

public interface MediaSource {
    /**
     * Adds the Uri of each item, in playing order (the stand-in player's window list).
     */
    void addUrisTo(List<Uri> uris);
}
