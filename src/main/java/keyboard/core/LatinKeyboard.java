/*
 * Passes the layout resource and mode id straight to Keyboard, which keeps the rows that have no
 * mode or a mode matching modeId.
 */
package keyboard.core;

import android.content.Context;
import android.inputmethodservice.Keyboard;

/**
 * A keyboard layout read from an XML resource, showing the rows of the given mode.
 */
public class LatinKeyboard extends Keyboard {

    public LatinKeyboard(Context context, int xmlLayoutResId, int modeId) {
        super(context, xmlLayoutResId, modeId);
    }
}
