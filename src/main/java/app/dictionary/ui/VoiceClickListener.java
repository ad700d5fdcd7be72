/*
 * Speaks the search field's text through the fragment's text-to-speech engine on click; an empty
 * field only resets the speak icon.
 */
package app.dictionary.ui;

import android.speech.tts.TextToSpeech;
import android.view.View;

import com.alvaren.easyhindityping.R;

public class VoiceClickListener implements View.OnClickListener {
    public final HomeFragment fragment;

    public VoiceClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        String message = this.fragment.searchInput.getText().toString();
        if (message.length() == 0) {
            fragment.speakButton.setBackgroundResource(R.drawable.voice_unpresed);
        } else {
            fragment.speakButton.setBackgroundResource(R.drawable.voice_presed);
            // QUEUE_FLUSH drops any speech still queued, so repeated clicks restart the speech
            // instead of stacking it.
            fragment.tts.speak(message, TextToSpeech.QUEUE_FLUSH, null);
        }
    }
}
