package app.fontstyle.watchers;

import android.text.Editable;
import android.text.TextWatcher;

import app.util.StringUtils;
import com.solmerel.fontstyletext.activity.BioEditActivityClass;

/**
 * Watches the bio edit text and replaces each typed letter with a Cherokee-looking character.
 *
 * @class CherokeeStyleWatcher
 */
public class CherokeeStyleWatcher implements TextWatcher {

    public final BioEditActivityClass.BioEditTextHolder handler;

    public CherokeeStyleWatcher(final BioEditActivityClass.BioEditTextHolder input) {
        handler = input;
    }

    @Override
    public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {

    }

    @Override
    public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
        StringUtils.logError(StringUtils.buildDebugMessage("s :", s, ", start : ", start, ", before : "), before, ", count", count, "OnTextChanged");
        // Only insertions are restyled
        if (count == 0) {
            return;
        }

        try {
            // cherokeeStylePosition is a static field on the activity class, so the stored
            // position outlives this watcher instance.
            handler.editText.setSelection(Math.min(BioEditActivityClass.cherokeeStylePosition, s.length()));
            StringBuilder sb = new StringBuilder(s.toString());
            // The last inserted character, also when it replaced a selection. Appending to "ab"
            // gives start 2 and position 2, and the stored position becomes 3.
            final int position = start + count - 1;
            sb.setCharAt(position, toCherokeeChar(s.charAt(position)));
            // Advanced before setText; the watcher is detached meanwhile, so its own rewrite does
            // not reach it.
            BioEditActivityClass.cherokeeStylePosition = position + 1;
            // Replaces the whole text, and afterTextChanged then places the cursor.
            StringUtils.setTextUnwatched(handler.editText, this, sb.toString());
        } catch (final Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void afterTextChanged(final Editable s) {
        // Get the most recent input text from the user
        final Editable result = handler.editText.getText();
        StringUtils.moveCursorToEnd(handler.editText, result);
    }

    // Letters map case-insensitively; anything else is kept as typed
    private static char toCherokeeChar(final char c) {
        // Each case returns exactly one char, so the text length and every stored position stay
        // the same after a swap.
        switch (c) {
            case 'A': case 'a': return '\u13d7';
            case 'B': case 'b': return '\u13f0';
            case 'C': case 'c': return '\u1348';
            case 'D': case 'd': return '\u13b4';
            case 'E': case 'e': return '\u13cb';
            case 'F': case 'f': return '\u13a6';
            case 'G': case 'g': return '\u13b6';
            case 'H': case 'h': return '\u13c2';
            case 'I': case 'i': return '\u13a5';
            case 'J': case 'j': return '\u13e0';
            case 'K': case 'k': return '\u13e6';
            case 'L': case 'l': return '\u13dd';
            case 'M': case 'm': return '\u13b7';
            case 'N': case 'n': return '\u13c1';
            case 'O': case 'o': return '\u13a7';
            case 'P': case 'p': return '\u13ae';
            case 'Q': case 'q': return '\u13a4';
            case 'R': case 'r': return '\u13d2';
            case 'S': case 's': return '\u13d5';
            case 'T': case 't': return '\u13d6';
            case 'U': case 'u': return '\u13ec';
            case 'V': case 'v': return '\u13c9';
            case 'W': case 'w': return '\u13c7';
            case 'X': case 'x': return '\u1300';
            case 'Y': case 'y': return '\u13a9';
            case 'Z': case 'z': return '\u135a';
            default: return c;
        }
    }
}
