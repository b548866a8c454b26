/*
 * Stand-in for ExoPlayer 2.7's SimpleExoPlayer (not served here; the renderer is not rebuilt).
 * Preparing opens the media address through the source's data source factory off the main thread
 * and tells the listeners on the main thread when that fails. Nothing is decoded or drawn.
 */
package com.google.android.exoplayer2;

import android.os.Handler;
import android.os.Looper;

import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class SimpleExoPlayer {
    public final DefaultRenderersFactory renderersFactory;
    public final DefaultTrackSelector trackSelector;
    public final DefaultLoadControl loadControl;
    public final List<EventListener> listeners = new CopyOnWriteArrayList<>();
    public boolean playWhenReady;
    public ExtractorMediaSource source;
    public float volume = 1f;
    public boolean released;

    public SimpleExoPlayer(DefaultRenderersFactory renderersFactory, DefaultTrackSelector trackSelector,
                           DefaultLoadControl loadControl) {
        this.renderersFactory = renderersFactory;
        this.trackSelector = trackSelector;
        this.loadControl = loadControl;
    }

    public interface EventListener {
        void onPlayerError(Exception error);
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        this.playWhenReady = playWhenReady;
    }

    public void addListener(EventListener listener) {
        listeners.add(listener);
    }

    public void prepare(final ExtractorMediaSource mediaSource) {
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

    public void release() {
        stop();
        listeners.clear();
        released = true;
    }

    public void setVolume(float volume) {
        this.volume = volume;
    }

    public float getVolume() {
        return volume;
    }
}
