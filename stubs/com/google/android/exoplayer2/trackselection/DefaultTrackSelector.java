// Stand-in for ExoPlayer's DefaultTrackSelector (ExoPlayer is not served here): MediaPlayer picks the tracks itself.
package com.google.android.exoplayer2.trackselection;

public class DefaultTrackSelector {
}
