/*
 * Swaps each character typed into a bio text field for a look-alike symbol as it is entered.
 * onTextChanged rewrites the last inserted character, stores the next cursor position in the
 * static BioEditActivityClass.symbolStyleCursor, and writes the result back by passing itself to
 * StringUtils.setTextUnwatched. afterTextChanged then passes the field's text to
 * StringUtils.moveCursorToEnd.
 */
package app.fontstyle.watchers;

import android.text.Editable;
import android.text.TextWatcher;

import app.util.StringUtils;
import com.solmerel.fontstyletext.activity.BioEditActivityClass;
import com.solmerel.fontstyletext.activity.BioEditActivityClass.BioEditTextHolder;

public class SymbolStyleWatcher implements TextWatcher {

    public final BioEditTextHolder holder;

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    public SymbolStyleWatcher(final BioEditTextHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        StringUtils.logError(StringUtils.buildDebugMessage("s :", charSequence, ", start : ", start, ", before : "), before, ", count", count, "OnTextChanged");
        // Skipped when count is zero, as for a pure deletion.
        if (count != 0) {
            try {
                // Clamped to the current length so that a cursor saved before characters were
                // deleted still fits the text.
                this.holder.editText.setSelection(Math.min(BioEditActivityClass.symbolStyleCursor, charSequence.length()));
                StringBuilder sb = new StringBuilder(charSequence.toString());
                // The last inserted character. Typing at position 3 gives index 3 and a saved
                // cursor of 4.
                int index = start + count - 1;
                // Typing 'a' at position 0 gives index 0, '@' in the builder and a saved cursor of
                // 1.
                sb.setCharAt(index, toSymbolStyle(charSequence.charAt(index)));
                // The cursor goes right after the restyled character.
                BioEditActivityClass.symbolStyleCursor = index + 1;
                StringUtils.setTextUnwatched(this.holder.editText, this, sb.toString());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Runs after every change, deletions included, using the field's current text rather than
        // the editable argument.
        Editable text = this.holder.editText.getText();
        StringUtils.moveCursorToEnd(holder.editText, text);
    }

    // Maps letters and digits to look-alike symbols; characters without one stay unchanged.
    private static char toSymbolStyle(char c) {
        // Upper and lower case map separately: uppercase C, L, M, O, Y, Z and lowercase d, f, g,
        // h, r, u, v, y, z have no entry and pass through unchanged.
        switch (c) {
            case 'A': return '@';
            case 'B': return '\u1472';
            case 'D': return '\u0110';
            case 'E': return '\u2208';
            // 'F', 'H' and 'V' just become their own lowercase letters, while lowercase 'w'
            // further down becomes 'W'.
            case 'F': return 'f';
            case 'G': return '\u13b6';
            case 'H': return 'h';
            case 'I': return '\u257d';
            case 'J': return '\u1d0a';
            case 'K': return '\ua743';
            case 'N': return '\u019d';
            case 'P': return '\u2c63';
            case 'Q': return '\u03d8';
            case 'R': return '\u13a1';
            case 'S': return '\ua682';
            case 'T': return '\u2533';
            case 'U': return '\u0587';
            case 'V': return 'v';
            case 'W': return '\u0e1f';
            case 'X': return '\u1541';
            case 'a': return '@';
            case 'b': return '\u1472';
            case 'c': return '\u2d4e';
            case 'e': return '\u0258';
            case 'i': return '\ua71e';
            case 'j': return '\u148f';
            case 'k': return '\u01e8';
            case 'l': return '\u1da9';
            case 'm': return '\u2a4b';
            case 'n': return '\u144e';
            case 'o': return '\u1040';
            case 'p': return '\u2374';
            case 'q': return '\u0a67';
            case 's': return '\u13a6';
            case 't': return '\u2c66';
            case 'w': return 'W';
            case 'x': return '\u2717';
            // Only the digits 2 and 4 to 9 are mapped; 0, 1 and 3 stay as typed.
            case '2': return '\u0577';
            case '4': return '\uff14';
            case '5': return '\u2085';
            case '6': return '\u0431';
            case '7': return '\u2510';
            case '8': return '\u10d6';
            case '9': return '\u2ccb';
            default: return c;
        }
    }
}
