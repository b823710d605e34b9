// Stand-in for ExoPlayer's Timeline (ExoPlayer is not served here): only named by a listener callback.
package com.google.android.exoplayer2;

public abstract class Timeline {
}
