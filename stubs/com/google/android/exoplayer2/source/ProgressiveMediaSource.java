// Stand-in for ExoPlayer's ProgressiveMediaSource (ExoPlayer is not served here): one media file.
package com.google.android.exoplayer2.source;

import android.net.Uri;

import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;

import java.util.List;

public final class ProgressiveMediaSource implements MediaSource {
    private final Uri uri;

    private ProgressiveMediaSource(Uri uri) {
        this.uri = uri;
    }

    @Override
    public void addUrisTo(List<Uri> uris) {
        uris.add(uri);
    }

    public static final class Factory {

        /**
         * The data source factory is ignored here; ExoPlayer's factory loads the media through it.
         */
        public Factory(DefaultDataSourceFactory dataSourceFactory) {
        }

        public ProgressiveMediaSource createMediaSource(Uri uri) {
            return new ProgressiveMediaSource(uri);
        }
    }
}
