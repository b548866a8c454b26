/*
 * Stand-in for ExoPlayer 2.7's PlayerView (not served here): holds the player, draws nothing.
 */
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import c.d.b.a.d0;

public class PlayerView extends FrameLayout {
    public d0 player;

    public PlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPlayer(d0 player) {
        this.player = player;
    }
}
