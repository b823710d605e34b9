// Stand-in for ExoPlayer's ConcatenatingMediaSource (ExoPlayer is not served here): a playlist of sources.
package com.google.android.exoplayer2.source;

import android.net.Uri;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class ConcatenatingMediaSource implements MediaSource {
    private final List<MediaSource> mediaSources = new ArrayList<>();

    public void addMediaSources(Collection<MediaSource> mediaSources) {
        this.mediaSources.addAll(mediaSources);
    }

    @Override
    public void addUrisTo(List<Uri> uris) {
        for (MediaSource mediaSource : mediaSources) {
            mediaSource.addUrisTo(uris);
        }
    }
}
