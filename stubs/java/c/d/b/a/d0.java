/*
 * Stand-in for ExoPlayer 2.7's SimpleExoPlayer (not served here; the renderer is not rebuilt).
 * Preparing opens the media address through the source's data source factory off the main thread
 * and tells the listeners on the main thread when that fails. Nothing is decoded or drawn.
 */
package c.d.b.a;

import android.os.Handler;
import android.os.Looper;

import c.d.b.a.n0.c_2;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class d0 {
    public final g renderersFactory;
    public final c_2 trackSelector;
    public final e_2 loadControl;
    public final Engine b = new Engine();
    /** The volume, 1 at start. */
    public float m = 1f;
    public boolean released;

    public d0(g renderersFactory, c_2 trackSelector, e_2 loadControl) {
        this.renderersFactory = renderersFactory;
        this.trackSelector = trackSelector;
        this.loadControl = loadControl;
    }

    /** Releases the player. */
    public void a() {
        b.stop();
        b.listeners.clear();
        released = true;
    }

    /** Sets the volume. */
    public void E(float volume) {
        m = volume;
    }

    public interface EventListener {
        void onPlayerError(Exception error);
    }

    public static class Engine {
        public final List<EventListener> listeners = new CopyOnWriteArrayList<>();
        public boolean playWhenReady;
        public c.d.b.a.l0.d_2 source;

        /** Sets play-when-ready. */
        public void e(boolean playWhenReady) {
            this.playWhenReady = playWhenReady;
        }

        /** Adds a listener. */
        public void q(EventListener listener) {
            listeners.add(listener);
        }

        /** Prepares the player with this source. */
        public void b(final c.d.b.a.l0.d_2 mediaSource) {
            source = mediaSource;
            final Handler main = new Handler(Looper.getMainLooper());
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try (InputStream stream = mediaSource.dataSourceFactory.open(mediaSource.uri)) {
                        stream.read();
                    } catch (final IOException e) {
                        main.post(new Runnable() {
                            @Override
                            public void run() {
                                // A source that was stopped or replaced meanwhile reports nothing.
                                if (source == mediaSource) {
                                    for (EventListener listener : listeners) {
                                        listener.onPlayerError(e);
                                    }
                                }
                            }
                        });
                    }
                }
            }).start();
        }

        public void stop() {
            source = null;
        }
    }
}
