package app.fontstyle.watchers;

import android.text.Editable;
import android.text.TextWatcher;

import app.util.StringUtils;
import com.solmerel.fontstyletext.activity.BioEditActivityClass;

/**
 * Watches the bio edit text and replaces each typed letter with a currency-looking character.
 *
 * @class CurrencyStyleWatcher
 */
public class CurrencyStyleWatcher implements TextWatcher {

    public final BioEditActivityClass.BioEditTextHolder handler;

    public CurrencyStyleWatcher(final BioEditActivityClass.BioEditTextHolder input) {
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
            // currencyPosition is a static field on the activity class, shared by every
            // CurrencyStyleWatcher.
            handler.editText.setSelection(Math.min(BioEditActivityClass.currencyPosition, s.length()));
            StringBuilder sb = new StringBuilder(s.toString());
            // The last inserted character, also over a selection. Typing after "ab" gives start 2
            // and position 2, and currencyPosition becomes 3.
            final int position = start + count - 1;
            sb.setCharAt(position, toCurrencyChar(s.charAt(position)));
            // Advanced before setText, which runs with this watcher detached.
            BioEditActivityClass.currencyPosition = position + 1;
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

    // Upper case J, Q and V have no symbol and stay as typed; their lower case forms become upper case
    private static char toCurrencyChar(final char c) {
        // Each case returns one char, so length and positions are unchanged. "jv" and "JV" both
        // come out as "JV", and any other letter loses its case.
        switch (c) {
            case 'A': case 'a': return '\u20b3';
            case 'B': case 'b': return '\u0e3f';
            case 'C': case 'c': return '\u20b5';
            case 'D': case 'd': return '\u0110';
            case 'E': case 'e': return '\u0246';
            case 'F': case 'f': return '\u20a3';
            case 'G': case 'g': return '\u20b2';
            case 'H': case 'h': return '\u2c67';
            case 'I': case 'i': return '\u0142';
            // This gives the same output as the default branch gives for 'J'.
            case 'j': return 'J';
            case 'K': case 'k': return '\u20ad';
            case 'L': case 'l': return '\u2c60';
            case 'M': case 'm': return '\u20a5';
            case 'N': case 'n': return '\u20a6';
            case 'O': case 'o': return '\u00d8';
            case 'P': case 'p': return '\u20b1';
            case 'q': return 'Q';
            case 'R': case 'r': return '\u2c64';
            case 'S': case 's': return '\u20b4';
            case 'T': case 't': return '\u20ae';
            case 'U': case 'u': return '\u0244';
            case 'v': return 'V';
            case 'W': case 'w': return '\u20a9';
            case 'X': case 'x': return '\u04fe';
            case 'Y': case 'y': return '\u024e';
            case 'Z': case 'z': return '\u2c6b';
            default: return c;
        }
    }
}
