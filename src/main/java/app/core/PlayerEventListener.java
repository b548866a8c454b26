package app.core;

import android.widget.Toast;

import com.GALVENEX.Calls;
import com.google.android.exoplayer2.SimpleExoPlayer;

/**
 * A stream that can't be played tells the user and ends the call.
 */
public class PlayerEventListener implements SimpleExoPlayer.EventListener {
    public Calls calls;

    public PlayerEventListener(Calls calls) {
        this.calls = calls;
    }

    @Override
    public void onPlayerError(Exception error) {
        Toast.makeText(calls, "This call can't be played", Toast.LENGTH_SHORT).show();
        calls.player.stop();
        calls.player.release();
        calls.finish();
    }
}
