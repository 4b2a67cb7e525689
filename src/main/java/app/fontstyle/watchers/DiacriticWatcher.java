/*
 * Rewrites the last character of each insertion in the holder's editText into a marked Latin form
 * and moves the shared static diacriticPosition to just past it. onTextChanged converts that
 * character through toDiacritic and replaces the whole text with setTextUnwatched.
 * afterTextChanged then puts the cursor at the end. Deletions are left as they are. Apart from
 * reading the inserted character from s, every step works on holder.editText rather than on the
 * sequence passed in.
 */
package app.fontstyle.watchers;

import android.text.Editable;
import android.text.TextWatcher;

import app.util.StringUtils;
import com.solmerel.fontstyletext.activity.BioEditActivityClass;

public class DiacriticWatcher implements TextWatcher {

    /**
     * The holder whose editText is both read and rewritten. It is final, so a watcher stays bound
     * to one holder.
     */
    public final BioEditActivityClass.BioEditTextHolder holder;

    public DiacriticWatcher(BioEditActivityClass.BioEditTextHolder holder) {
        this.holder = holder;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        StringBuilder message = StringUtils.buildDebugMessage("s :", s, ", start : ", start, ", before : ");
        StringUtils.logError(message, before, ", count", count, "OnTextChanged");
        // Deletions (count 0) return here, so diacriticPosition is not updated.
        if (count == 0) return;
        try {
            // Clamps the stored position to the current length before setSelection. If a deletion
            // shortened the text to 3 characters, a stored 7 becomes 3.
            holder.editText.setSelection(Math.min(BioEditActivityClass.diacriticPosition, s.length()));
            StringBuilder result = new StringBuilder(s.toString());
            // A paste of "xyz" at start 0 has count 3, so index is 2. Only 'z' is converted; 'x'
            // and 'y' stay as typed.
            int index = start + count - 1;
            char c = s.charAt(index);
            c = toDiacritic(c);
            result.setCharAt(index, c);
            // diacriticPosition is static, so all instances of this watcher share it.
            BioEditActivityClass.diacriticPosition = index + 1;
            // Detached while setText runs, so the rewrite does not re-enter onTextChanged.
            StringUtils.setTextUnwatched(holder.editText, this, result.toString());
        } catch (Exception e) {
            // Any failure, such as an index out of range, is printed and swallowed, so the edit
            // stays unconverted.
            e.printStackTrace();
        }
    }

    /**
     * This runs after each change, leaving the cursor at the end.
     */
    @Override
    public void afterTextChanged(Editable s) {
        Editable editable = holder.editText.getText();
        StringUtils.moveCursorToEnd(holder.editText, editable);
    }

    // Maps a Latin letter to a dotted/marked variant; J, Q and other characters pass through.
    private static char toDiacritic(char c) {
        switch (c) {
            case 'A': return '\u1e00';
            case 'B': return '\u1e02';
            case 'C': return '\u1e08';
            case 'D': return '\u1e0a';
            case 'E': return '\u1e14';
            case 'F': return '\u1e1e';
            case 'G': return '\u1e20';
            case 'H': return '\u1e26';
            case 'I': return '\u1e2c';
            case 'K': return '\u1e32';
            case 'L': return '\u1e36';
            case 'M': return '\u1e40';
            case 'N': return '\u1e46';
            case 'O': return '\u1e4e';
            case 'P': return '\u1e56';
            case 'R': return '\u1e58';
            case 'S': return '\u1e60';
            case 'T': return '\u1e6e';
            case 'U': return '\u1e72';
            case 'V': return '\u1e7c';
            case 'W': return '\u1e86';
            case 'X': return '\u1e8c';
            case 'Y': return '\u1e8e';
            case 'Z': return '\u1e92';
            case 'a': return '\u1e01';
            case 'b': return '\u1e03';
            case 'c': return '\u1e09';
            case 'd': return '\u1e0a';
            case 'e': return '\u1e15';
            case 'f': return '\u1e1f';
            case 'g': return '\u1e20';
            case 'h': return '\u1e27';
            case 'i': return '\u1e2d';
            case 'k': return '\u1e32';
            case 'l': return '\u1e36';
            case 'm': return '\u1e41';
            case 'n': return '\u1e46';
            case 'o': return '\u1e4f';
            case 'p': return '\u1e56';
            case 'r': return '\u1e59';
            case 's': return '\u1e60';
            case 't': return '\u1e6e';
            case 'u': return '\u1e73';
            case 'v': return '\u1e7c';
            case 'w': return '\u1e87';
            case 'x': return '\u1e8c';
            case 'y': return '\u1e8f';
            case 'z': return '\u1e92';
            default: return c;
        }
    }
}
