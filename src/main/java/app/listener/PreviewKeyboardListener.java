/*
 * Key listener for the theme preview keyboard. Key codes and text both go to the activity's
 * textView, and press, release and swipe events are ignored.
 */
package app.listener;

import android.inputmethodservice.KeyboardView;

import com.alvaren.easyhindityping.activity.CustomThemeActivity;

/**
 * Writes the keys typed on the theme preview keyboard into the preview text.
 */
public class PreviewKeyboardListener implements KeyboardView.OnKeyboardActionListener {
    public final CustomThemeActivity activity;

    public PreviewKeyboardListener(CustomThemeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onKey(int primaryCode, int[] keyCodes) {
        // The code is narrowed to one char and appended as text, so 97 appends "a"; no code is
        // handled as a command.
        activity.textView.append(String.valueOf((char) primaryCode));
    }

    @Override
    public void onText(CharSequence text) {
        activity.textView.append(text);
    }

    @Override
    public void onPress(int primaryCode) {
    }

    @Override
    public void onRelease(int primaryCode) {
    }

    @Override
    public void swipeLeft() {
    }

    @Override
    public void swipeRight() {
    }

    @Override
    public void swipeDown() {
    }

    @Override
    public void swipeUp() {
    }
}
