package app.core;

import android.widget.Toast;

import c.d.b.a.d0;

import com.GALVENEX.Calls;

/**
 * A stream that can't be played tells the user and ends the call.
 */
public class PlayerEventListener implements d0.EventListener {
    public Calls calls;

    public PlayerEventListener(Calls calls) {
        this.calls = calls;
    }

    @Override
    public void onPlayerError(Exception error) {
        Toast.makeText(calls, "This call can't be played", Toast.LENGTH_SHORT).show();
        calls.player.b.stop();
        calls.player.a();
        calls.finish();
    }
}
