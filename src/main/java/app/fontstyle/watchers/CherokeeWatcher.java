package app.fontstyle.watchers;

import android.text.Editable;
import android.text.TextWatcher;

import app.util.StringUtils;
import com.solmerel.fontstyletext.activity.BioEditActivityClass;

/**
 * Restyles each typed Latin letter by rewriting the whole text of the holder's editText. The
 * watcher is detached during its own setText call, so that call does not re-enter it.
 */
public class CherokeeWatcher implements TextWatcher {

    public final BioEditActivityClass.BioEditTextHolder holder;

    public CherokeeWatcher(BioEditActivityClass.BioEditTextHolder holder) {
        this.holder = holder;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        StringBuilder message = StringUtils.buildDebugMessage("s :", s, ", start : ", start, ", before : ");
        StringUtils.logError(message, before, ", count", count, "OnTextChanged");
        // Deletions return here and leave cherokeePosition unchanged.
        if (count == 0) return;
        try {
            holder.editText.setSelection(Math.min(BioEditActivityClass.cherokeePosition, s.length()));
            StringBuilder result = new StringBuilder(s.toString());
            // The last inserted character: typing at the end of "ab" gives start 2, count 1 and
            // index 2, the new character; over a selection it is the typed one too.
            int index = start + count - 1;
            char c = s.charAt(index);
            c = toCherokee(c);
            // The replacement is a single char, so the text length does not change.
            result.setCharAt(index, c);
            // cherokeePosition is static, so every instance of this watcher shares it.
            BioEditActivityClass.cherokeePosition = index + 1;
            // Detached while setText fires its own change, so the rewrite does not recurse.
            StringUtils.setTextUnwatched(holder.editText, this, result.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs after the change that setText answered, so the cursor ends at the end of the text.
     */
    @Override
    public void afterTextChanged(Editable s) {
        Editable editable = holder.editText.getText();
        StringUtils.moveCursorToEnd(holder.editText, editable);
    }

    // Maps a Latin letter (either case) to a Cherokee look-alike; other characters pass through.
    private static char toCherokee(char c) {
        switch (c) {
            case 'A': case 'a': return '\u13aa';
            case 'B': case 'b': return 'b';
            case 'C': case 'c': return '\u13df';
            case 'D': case 'd': return '\u13a0';
            case 'E': case 'e': return '\u13ac';
            case 'F': case 'f': return 'f';
            case 'G': case 'g': return '\u13b6';
            case 'H': case 'h': return 'h';
            case 'I': case 'i': return '\u13a5';
            case 'J': case 'j': return 'j';
            case 'K': case 'k': return '\u13e6';
            case 'L': case 'l': return '\u13de';
            case 'M': case 'm': return 'm';
            case 'N': case 'n': return '\u13c1';
            case 'O': case 'o': return '\u13be';
            case 'P': case 'p': return '\u13e2';
            case 'Q': case 'q': return 'q';
            case 'R': case 'r': return '\u13d2';
            case 'S': case 's': return 's';
            case 'T': case 't': return '\u13c6';
            case 'U': case 'u': return 'u';
            case 'V': case 'v': return '\u13c9';
            case 'W': case 'w': return '\u13b3';
            case 'X': case 'x': return 'x';
            case 'Y': case 'y': return '\u13bd';
            case 'Z': case 'z': return '\u13c3';
            default: return c;
        }
    }
}
