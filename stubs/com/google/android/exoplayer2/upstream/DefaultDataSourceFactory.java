// Stand-in for ExoPlayer's DefaultDataSourceFactory (ExoPlayer is not served here): MediaPlayer opens the Uris itself.
package com.google.android.exoplayer2.upstream;

import android.content.Context;

public final class DefaultDataSourceFactory {

    public DefaultDataSourceFactory(Context context, String userAgent) {
    }
}
