// Stand-in for ExoPlayer's C (ExoPlayer is not served here): the one constant AudioController uses.
package com.google.android.exoplayer2;

public final class C {
    /**
     * A position that is not set; seeking to it goes to the window's start.
     */
    public static final long TIME_UNSET = Long.MIN_VALUE + 1;

    private C() {
    }
}
