/*
 * Converts each character typed into a bio text field into a look-alike Latin capital as it is
 * entered. onTextChanged rewrites the last inserted character, saves the next cursor position in
 * the static BioEditActivityClass.latinStyleCursor, and writes the result back by passing itself
 * to StringUtils.setTextUnwatched. afterTextChanged then hands the field's text to
 * StringUtils.moveCursorToEnd.
 */
package app.fontstyle.watchers;

import android.text.Editable;
import android.text.TextWatcher;

import app.util.StringUtils;
import com.solmerel.fontstyletext.activity.BioEditActivityClass;
import com.solmerel.fontstyletext.activity.BioEditActivityClass.BioEditTextHolder;

public class LatinStyleWatcher implements TextWatcher {
    /**
     * The holder whose editText is both read and rewritten; fixed at construction.
     */
    public final BioEditTextHolder holder;

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    public LatinStyleWatcher(BioEditTextHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        StringUtils.logError(StringUtils.buildDebugMessage("s :", charSequence, ", start : ", start, ", before : "), before, ", count", count, "OnTextChanged");
        // count is zero when characters are only deleted, so deletions are left as they are.
        if (count != 0) {
            try {
                // Restores the position saved by the last restyle, capped at the text length so
                // that a text shortened since then still gives a valid selection.
                this.holder.editText.setSelection(Math.min(BioEditActivityClass.latinStyleCursor, charSequence.length()));
                StringBuilder sb = new StringBuilder(charSequence.toString());
                // The last inserted character. Typing at position 3 gives index 3 and a saved
                // cursor of 4.
                int index = start + count - 1;
                sb.setCharAt(index, toStandardStyle(charSequence.charAt(index)));
                // The cursor goes right after the restyled character.
                BioEditActivityClass.latinStyleCursor = index + 1;
                StringUtils.setTextUnwatched(this.holder.editText, this, sb.toString());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {
        Editable text = this.holder.editText.getText();
        StringUtils.moveCursorToEnd(holder.editText, text);
    }

    // Maps a Latin letter of either case to a look-alike capital; other characters stay unchanged.
    private static char toStandardStyle(char c) {
        // Both cases of a letter give the same result; 'A' and 'M' return plain ASCII capitals, so
        // those letters only change case.
        switch (c) {
            case 'A': case 'a': return 'A';
            case 'B': case 'b': return '\u0181';
            case 'C': case 'c': return '\u0187';
            case 'D': case 'd': return '\u018a';
            case 'E': case 'e': return '\u0404';
            case 'F': case 'f': return '\u0191';
            case 'G': case 'g': return '\u0193';
            case 'H': case 'h': return '\u04c7';
            case 'I': case 'i': return '\u0196';
            case 'J': case 'j': return '\u0286';
            case 'K': case 'k': return '\u0198';
            case 'L': case 'l': return '\u053c';
            case 'M': case 'm': return 'M';
            case 'N': case 'n': return '\u019d';
            case 'O': case 'o': return '\u01a0';
            case 'P': case 'p': return '\u01a4';
            case 'Q': case 'q': return '\u01a2';
            case 'R': case 'r': return '\u01a6';
            case 'S': case 's': return '\u01a7';
            case 'T': case 't': return '\u01ac';
            case 'U': case 'u': return '\u01b2';
            case 'V': case 'v': return '\u0194';
            case 'W': case 'w': return '\u019c';
            case 'X': case 'x': return '\u04b2';
            case 'Y': case 'y': return '\u01b3';
            case 'Z': case 'z': return '\u0224';
            default: return c;
        }
    }
}
