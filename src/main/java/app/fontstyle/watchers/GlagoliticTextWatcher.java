/*
 * Rewrites each insertion in the holder's field by swapping its last char for a fixed single char,
 * with capital and small ASCII letters mapped alike. onTextChanged makes the swap, saves the next
 * cursor index in the static BioEditActivityClass.glagoliticCursorPosition and sets the text with
 * this watcher detached. afterTextChanged then moves the cursor to the end. Every instance shares
 * that static index, which the next swap reads first.
 */
package app.fontstyle.watchers;

import android.text.Editable;
import android.text.TextWatcher;

import app.util.StringUtils;
import com.solmerel.fontstyletext.activity.BioEditActivityClass;
import com.solmerel.fontstyletext.activity.BioEditActivityClass.BioEditTextHolder;

public class GlagoliticTextWatcher implements TextWatcher {
    public final BioEditTextHolder holder;

    public GlagoliticTextWatcher(BioEditTextHolder holder) {
        this.holder = holder;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        StringUtils.logError(StringUtils.buildDebugMessage("s :", s, ", start : ", start,
                ", before : "), before, ", count", count, "OnTextChanged");
        // A zero count means nothing was inserted, such as a pure deletion, so no swap is made.
        if (count!=0){
            try {
                // The saved index can exceed the length after the text shrinks; Math.min caps it,
                // so 9 saved with 4 chars present selects 4.
                holder.editText.setSelection(Math.min(BioEditActivityClass.glagoliticCursorPosition, s.length()));
                StringBuilder newStr = new StringBuilder(s.toString());
                // Replace the newly typed letter with its styled counterpart
                char ch = s.charAt(start+count-1);
                // Only the last inserted char is looked at, so pasting "go" swaps the 'o' and
                // leaves the 'g' as typed.
                switch (ch) {
                    case 'A': case 'a': ch = '\u2c80'; break;
                    case 'B': case 'b': ch = '\u2c82'; break;
                    case 'C': case 'c': ch = '\u2ca4'; break;
                    case 'D': case 'd': ch = '\u2c86'; break;
                    case 'E': case 'e': ch = '\u2c88'; break;
                    case 'F': case 'f': ch = '\u0191'; break;
                    case 'G': case 'g': ch = '\u13b6'; break;
                    case 'H': case 'h': ch = '\u2c8e'; break;
                    case 'I': case 'i': ch = '\u2c92'; break;
                    case 'J': case 'j': ch = '\ufede'; break;
                    case 'K': case 'k': ch = '\u2c94'; break;
                    case 'L': case 'l': ch = '\u2142'; break;
                    case 'M': case 'm': ch = '\u164f'; break;
                    // 'N' and 'n' both become plain capital 'N'.
                    case 'N': case 'n': ch = 'N'; break;
                    case 'O': case 'o': ch = '\u2c9e'; break;
                    case 'P': case 'p': ch = '\u01a4'; break;
                    case 'Q': case 'q': ch = '\uff31'; break;
                    case 'R': case 'r': ch = '\u13a1'; break;
                    case 'S': case 's': ch = '\uff33'; break;
                    case 'T': case 't': ch = '\u319c'; break;
                    case 'U': case 'u': ch = '\uff35'; break;
                    case 'V': case 'v': ch = '\u01b2'; break;
                    case 'W': case 'w': ch = '\uff37'; break;
                    case 'X': case 'x': ch = '\u2d4b'; break;
                    case 'Y': case 'y': ch = '\u2ca8'; break;
                    case 'Z': case 'z': ch = '\u2c8c'; break;
                    default: break;
                }
                newStr.setCharAt(start+count-1, ch);
                // Typing 'k' into an empty field gives start 0 and count 1: index 0 is swapped and
                // 1 is saved.
                BioEditActivityClass.glagoliticCursorPosition=start+count;
                // The length is unchanged. The watcher is detached while setText runs, so the
                // rewrite does not reach it.
                StringUtils.setTextUnwatched(holder.editText, this, newStr.toString());
            }catch (Exception e){
                // Exceptions are printed and swallowed rather than passed back to the text field.
                e.printStackTrace();
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Reads the field instead of s, since onTextChanged may have replaced its content just
        // before.
        Editable editable = holder.editText.getText();
        StringUtils.moveCursorToEnd(holder.editText, editable);
    }

}
