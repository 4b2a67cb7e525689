package app.fontstyle.watchers;

import android.text.Editable;
import android.text.TextWatcher;

import app.util.StringUtils;
import com.solmerel.fontstyletext.activity.BioEditActivityClass;

/**
 * Watches the bio edit text and replaces each typed letter with a Greek-looking character.
 *
 * @class GreekStyleWatcher
 */
public class GreekStyleWatcher implements TextWatcher {

    public final BioEditActivityClass.BioEditTextHolder handler;

    public GreekStyleWatcher(final BioEditActivityClass.BioEditTextHolder input) {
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
            // greekPosition is a static field on the activity class, so this stored position is
            // shared by every GreekStyleWatcher.
            handler.editText.setSelection(Math.min(BioEditActivityClass.greekPosition, s.length()));
            StringBuilder sb = new StringBuilder(s.toString());
            // This indexes the last inserted character, also over a selection. Typing after "xy"
            // gives start 2 and position 2, so greekPosition becomes 3.
            final int position = start + count - 1;
            sb.setCharAt(position, toGreekChar(s.charAt(position)));
            // Set before setText, which runs with this watcher detached.
            BioEditActivityClass.greekPosition = position + 1;
            // Rewrites the full text even though only one character changed, and afterTextChanged
            // then moves the cursor to the end.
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
    private static char toGreekChar(final char c) {
        // One char in gives one char out, so lengths and positions are preserved. 'A' and 'a' give
        // the same result, so case is lost.
        switch (c) {
            case 'A': case 'a': return '\u03b1';
            case 'B': case 'b': return '\u0253';
            case 'C': case 'c': return '\u0aee';
            case 'D': case 'd': return '\u2202';
            case 'E': case 'e': return '\u03b5';
            case 'F': case 'f': return '\u0192';
            case 'G': case 'g': return '\u0260';
            case 'H': case 'h': return '\u0266';
            case 'I': case 'i': return '\u0e40';
            case 'J': case 'j': return '\u029d';
            case 'K': case 'k': return '\u04a1';
            case 'L': case 'l': return '\u2113';
            case 'M': case 'm': return '\u0271';
            case 'N': case 'n': return '\u0273';
            case 'O': case 'o': return '\u03c3';
            case 'P': case 'p': return '\u03c1';
            case 'Q': case 'q': return '\u03c6';
            case 'R': case 'r': return '\u0ae8';
            case 'S': case 's': return '\u0e23';
            case 'T': case 't': return '\u01ad';
            case 'U': case 'u': return '\u00b5';
            case 'V': case 'v': return '\u0475';
            case 'W': case 'w': return '\u03c9';
            case 'X': case 'x': return '\u05d0';
            case 'Y': case 'y': return '\u10e7';
            case 'Z': case 'z': return '\u01b6';
            default: return c;
        }
    }
}
