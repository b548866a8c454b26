/*
 * A TextView whose characterAdder shows one more character of text on each run and reposts itself
 * on the handler until the whole text is shown.
 */
package com.GALVENEX.typewriter;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A TextView that types its text: characterAdder shows one more character every delay ms.
 */
public class Typewriter extends TextView {
    public CharSequence text = "";
    public int index;
    public long delay = 150;
    public Handler handler = new Handler();
    public Runnable characterAdder = new Runnable() {
        @Override
        public void run() {
            // index is pre-incremented, so for "Hi" the runs show "H" and then "Hi" and stop. With
            // empty text, subSequence(0, 1) throws.
            setText(text.subSequence(0, ++index));
            if (index < text.length()) {
                handler.postDelayed(characterAdder, delay);
            }
        }
    };

    public Typewriter(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Affects only posts made after the change.
     */
    public void setCharacterDelay(long millis) {
        delay = millis;
    }
}
