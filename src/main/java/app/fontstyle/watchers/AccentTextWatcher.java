/*
 * Swaps the last char of each insertion in the holder's field for a fixed single char, matching
 * ASCII letters without regard to case. onTextChanged makes the swap and writes the whole string
 * back with this watcher detached. It also saves the next cursor index in the static
 * BioEditActivityClass.accentCursorPosition, and afterTextChanged then moves the cursor to the
 * end. Every instance shares that static value, and the next swap reads it first.
 */
package app.fontstyle.watchers;

import android.text.Editable;
import android.text.TextWatcher;

import app.util.StringUtils;
import com.solmerel.fontstyletext.activity.BioEditActivityClass;
import com.solmerel.fontstyletext.activity.BioEditActivityClass.BioEditTextHolder;

public class AccentTextWatcher implements TextWatcher {
    public final BioEditTextHolder holder;

    public AccentTextWatcher(BioEditTextHolder holder) {
        this.holder = holder;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        StringUtils.logError(StringUtils.buildDebugMessage("s :", s, ", start : ", start,
                ", before : "), before, ", count", count, "OnTextChanged");
        // count is how many chars were just inserted at start; a pure deletion has count 0 and
        // skips the swap.
        if (count!=0){
            try {
                // Clamped to the current length: if 8 was saved but replacing a selection left 5
                // chars, setSelection gets 5, not an out-of-range index.
                holder.editText.setSelection(Math.min(BioEditActivityClass.accentCursorPosition, s.length()));
                StringBuilder newStr = new StringBuilder(s.toString());
                // Replace the newly typed letter with its styled counterpart
                char ch = s.charAt(start+count-1);
                // 'a' and 'A' give the same char; digits, spaces and symbols fall to default and
                // stay as typed. Only the last inserted char is mapped, so pasting "ab" changes
                // just the 'b'.
                switch (ch) {
                    case 'A': case 'a': ch = '\u0394'; break;
                    case 'B': case 'b': ch = '\u03b2'; break;
                    case 'C': case 'c': ch = '\u0106'; break;
                    case 'D': case 'd': ch = '\u0110'; break;
                    case 'E': case 'e': ch = '\u20ac'; break;
                    case 'F': case 'f': ch = '\u20a3'; break;
                    case 'G': case 'g': ch = '\u01e4'; break;
                    case 'H': case 'h': ch = '\u0126'; break;
                    case 'I': case 'i': ch = '\u0197'; break;
                    case 'J': case 'j': ch = '\u0134'; break;
                    case 'K': case 'k': ch = '\u049c'; break;
                    case 'L': case 'l': ch = '\u0141'; break;
                    case 'M': case 'm': ch = '\u039c'; break;
                    case 'N': case 'n': ch = '\u0147'; break;
                    case 'O': case 'o': ch = '\u00d8'; break;
                    case 'P': case 'p': ch = '\u01a4'; break;
                    case 'Q': case 'q': ch = '\u03a9'; break;
                    case 'R': case 'r': ch = '\u0158'; break;
                    case 'S': case 's': ch = '\u015e'; break;
                    case 'T': case 't': ch = '\u0166'; break;
                    case 'U': case 'u': ch = '\u1eee'; break;
                    case 'V': case 'v': ch = 'V'; break;
                    case 'W': case 'w': ch = '\u0174'; break;
                    case 'X': case 'x': ch = '\u0416'; break;
                    case 'Y': case 'y': ch = '\u00a5'; break;
                    case 'Z': case 'z': ch = '\u017d'; break;
                    default: break;
                }
                newStr.setCharAt(start+count-1, ch);
                // With "hi" and 'e' typed at the end, start is 2 and count 1, so index 2 is
                // swapped and 3 is saved.
                BioEditActivityClass.accentCursorPosition=start+count;
                // The length is unchanged. The watcher is detached while setText runs, so it does
                // not see its own rewrite.
                StringUtils.setTextUnwatched(holder.editText, this, newStr.toString());
            }catch (Exception e){
                // Exceptions are printed and swallowed rather than passed back to the text field.
                e.printStackTrace();
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Reads the field again instead of using s, since onTextChanged may have just replaced its
        // content.
        Editable editable = holder.editText.getText();
        StringUtils.moveCursorToEnd(holder.editText, editable);
    }

}
