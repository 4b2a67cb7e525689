/*
 * Converts the last character of each insertion in the holder's editText to a look-alike from
 * toLookalike. It then rewrites the whole text once with this watcher detached, and records in the
 * static lookalike2Position where the next conversion sits. afterTextChanged then moves the cursor
 * to the end. Deletions are ignored. The other watchers in this package follow the same flow, each
 * with its own static position and map.
 */
package app.fontstyle.watchers;

import android.text.Editable;
import android.text.TextWatcher;

import app.util.StringUtils;
import com.solmerel.fontstyletext.activity.BioEditActivityClass;

public class LookalikeWatcher2 implements TextWatcher {

    /**
     * Holder providing the editText that every callback reads and rewrites.
     */
    public final BioEditActivityClass.BioEditTextHolder holder;

    public LookalikeWatcher2(BioEditActivityClass.BioEditTextHolder holder) {
        this.holder = holder;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        StringBuilder message = StringUtils.buildDebugMessage("s :", s, ", start : ", start, ", before : ");
        StringUtils.logError(message, before, ", count", count, "OnTextChanged");
        // A pure deletion returns here, so lookalike2Position keeps its last value.
        if (count == 0) return;
        try {
            // Puts the cursor at the last converted position before the rewrite, clamped to the
            // length. A stored 5 on 2-character text becomes 2.
            holder.editText.setSelection(Math.min(BioEditActivityClass.lookalike2Position, s.length()));
            StringBuilder result = new StringBuilder(s.toString());
            // Typing "c" after "ab" gives start 2, count 1, index 2. Only this one position is
            // rewritten per event.
            int index = start + count - 1;
            char c = s.charAt(index);
            c = toLookalike(c);
            result.setCharAt(index, c);
            // lookalike2Position is static and shared by every instance of this watcher.
            BioEditActivityClass.lookalike2Position = index + 1;
            // Detached while setText runs, which keeps the conversion from repeating.
            StringUtils.setTextUnwatched(holder.editText, this, result.toString());
        } catch (Exception e) {
            // Errors are printed and ignored, leaving the typed character unconverted.
            e.printStackTrace();
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Reads the field's current text rather than s, so the cursor goes to the end of whatever
        // the field holds when this runs.
        Editable editable = holder.editText.getText();
        StringUtils.moveCursorToEnd(holder.editText, editable);
    }

    // Maps a Latin letter (either case) to a Greek/Cyrillic look-alike; other characters pass through.
    private static char toLookalike(char c) {
        switch (c) {
            case 'A': case 'a': return '\u03b1';
            case 'B': case 'b': return '\u0432';
            case 'C': case 'c': return '\u00a2';
            case 'D': case 'd': return '\u2202';
            case 'E': case 'e': return '\u0454';
            case 'F': case 'f': return 'f';
            case 'G': case 'g': return 'g';
            case 'H': case 'h': return '\u043d';
            case 'I': case 'i': return '\u03b9';
            case 'J': case 'j': return '\u05e0';
            case 'K': case 'k': return '\u043a';
            case 'L': case 'l': return '\u2113';
            case 'M': case 'm': return '\u043c';
            case 'N': case 'n': return '\u0438';
            case 'O': case 'o': return '\u03c3';
            case 'P': case 'p': return '\u03c1';
            case 'Q': case 'q': return 'q';
            case 'R': case 'r': return '\u044f';
            case 'S': case 's': return 's';
            case 'T': case 't': return '\u0442';
            case 'U': case 'u': return '\u03c5';
            case 'V': case 'v': return '\u03bd';
            case 'W': case 'w': return '\u03c9';
            case 'X': case 'x': return '\u03c7';
            case 'Y': case 'y': return '\u0443';
            case 'Z': case 'z': return 'z';
            default: return c;
        }
    }
}
