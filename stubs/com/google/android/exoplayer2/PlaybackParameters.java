// Stand-in for ExoPlayer's PlaybackParameters (ExoPlayer is not served here): only named by a listener callback.
package com.google.android.exoplayer2;

public final class PlaybackParameters {
}
