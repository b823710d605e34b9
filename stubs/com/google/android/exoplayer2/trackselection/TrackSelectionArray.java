// Stand-in for ExoPlayer's TrackSelectionArray (ExoPlayer is not served here): only named by a listener callback.
package com.google.android.exoplayer2.trackselection;

public final class TrackSelectionArray {
}
