/*
 * Swaps the last char of each insertion in the holder's field for a fixed single char, with
 * separate cases for capital and small ASCII letters. onTextChanged makes the swap, stores the
 * next cursor index in the static BioEditActivityClass.cjkCursorPosition and writes the text back
 * with this watcher detached. afterTextChanged then moves the cursor to the end. The stored index
 * is shared by every instance and is read at the start of the next swap.
 */
package app.fontstyle.watchers;

import android.text.Editable;
import android.text.TextWatcher;

import app.util.StringUtils;
import com.solmerel.fontstyletext.activity.BioEditActivityClass;
import com.solmerel.fontstyletext.activity.BioEditActivityClass.BioEditTextHolder;

public class CjkTextWatcher implements TextWatcher {
    /**
     * The holder's editText is the field both read and rewritten here.
     */
    public final BioEditTextHolder holder;

    public CjkTextWatcher(BioEditTextHolder holder) {
        this.holder = holder;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        StringUtils.logError(StringUtils.buildDebugMessage("s :", s, ", start : ", start,
                ", before : "), before, ", count", count, "OnTextChanged");
        // Runs only when chars were inserted; with count 0, as for a plain deletion, nothing is
        // swapped.
        if (count!=0){
            try {
                // Puts the cursor back where the last swap left it, capped at the length so a
                // shorter text never gets an index past its end.
                holder.editText.setSelection(Math.min(BioEditActivityClass.cjkCursorPosition, s.length()));
                StringBuilder newStr = new StringBuilder(s.toString());
                // Replace the newly typed letter with its styled counterpart
                char ch = s.charAt(start+count-1);
                // Capitals and small letters are listed apart, so a pair can map alike, as 'A' and
                // 'a' do, or differently, as 'B' and 'b' do; any other char hits default and is
                // kept.
                switch (ch) {
                    case 'A': ch = '\u95e9'; break;
                    case 'B': ch = '\u4e43'; break;
                    case 'C': ch = '\u2f15'; break;
                    case 'D': ch = '\u15ea'; break;
                    case 'E': ch = '\u382a'; break;
                    case 'F': ch = '\u5343'; break;
                    case 'G': ch = '\u13b6'; break;
                    case 'H': ch = '\u5efe'; break;
                    case 'I': ch = '\u5de5'; break;
                    case 'J': ch = '\u4e3f'; break;
                    case 'K': ch = '\u957f'; break;
                    case 'L': ch = '\u31c4'; break;
                    case 'M': ch = '\u722a'; break;
                    case 'N': ch = '\uff2e'; break;
                    case 'O': ch = '\u9fb1'; break;
                    case 'P': ch = '\u5c38'; break;
                    case 'Q': ch = '\u024a'; break;
                    case 'R': ch = '\u5c3a'; break;
                    case 'S': ch = '\u4e02'; break;
                    case 'T': ch = '\u3112'; break;
                    case 'U': ch = '\u3129'; break;
                    case 'V': ch = '\u142f'; break;
                    case 'W': ch = '\u5c71'; break;
                    case 'X': ch = '\u4e42'; break;
                    case 'Y': ch = '\u311a'; break;
                    case 'Z': ch = '\u4e59'; break;
                    case 'a': ch = '\u95e9'; break;
                    case 'b': ch = '\u2ecf'; break;
                    case 'c': ch = '\u2f15'; break;
                    case 'd': ch = '\uff44'; break;
                    case 'e': ch = '\u04bd'; break;
                    case 'f': ch = '\uff81'; break;
                    case 'g': ch = '\u13b6'; break;
                    case 'h': ch = '\u5344'; break;
                    case 'i': ch = '\u8ba0'; break;
                    case 'j': ch = '\u4e3f'; break;
                    case 'k': ch = '\u957f'; break;
                    case 'l': ch = '\u31c4'; break;
                    case 'm': ch = '\u722a'; break;
                    case 'n': ch = '\uff4e'; break;
                    case 'o': ch = '\u3116'; break;
                    case 'p': ch = '\u5c38'; break;
                    case 'q': ch = '\u024a'; break;
                    case 'r': ch = '\u5c3a'; break;
                    case 's': ch = '\u4e02'; break;
                    case 't': ch = '\u3038'; break;
                    case 'u': ch = '\u3129'; break;
                    case 'v': ch = '\u142f'; break;
                    case 'w': ch = '\u5c71'; break;
                    case 'x': ch = '\u3024'; break;
                    case 'y': ch = '\u4e2b'; break;
                    case 'z': ch = '\u2c8c'; break;
                    default: break;
                }
                // One char replaces one char, so the cursor value start+count stays within the
                // text.
                newStr.setCharAt(start+count-1, ch);
                // Example: inserting "xy" at start 4 gives count 2, so only 'y' at index 5 is
                // swapped and 6 is saved as the next cursor index.
                BioEditActivityClass.cjkCursorPosition=start+count;
                // Detached while setText runs, so this watcher does not restyle its own rewrite.
                StringUtils.setTextUnwatched(holder.editText, this, newStr.toString());
            }catch (Exception e){
                // Exceptions are printed and swallowed rather than passed back to the text field.
                e.printStackTrace();
            }
        }
    }

    /**
     * This runs after each change and leaves the cursor at the end of the text.
     */
    @Override
    public void afterTextChanged(Editable s) {
        // Reads the field anew instead of using s, because onTextChanged may have already replaced
        // the field's content.
        Editable editable = holder.editText.getText();
        StringUtils.moveCursorToEnd(holder.editText, editable);
    }

}
