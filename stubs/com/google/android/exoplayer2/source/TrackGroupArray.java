// Stand-in for ExoPlayer's TrackGroupArray (ExoPlayer is not served here): only named by a listener callback.
package com.google.android.exoplayer2.source;

public final class TrackGroupArray {
}
