package app.fontstyle.watchers;

import android.text.Editable;
import android.text.TextWatcher;

import app.util.StringUtils;
import com.solmerel.fontstyletext.activity.BioEditActivityClass;

public class ExtendedLatinWatcher implements TextWatcher {

    public final BioEditActivityClass.BioEditTextHolder holder;

    public ExtendedLatinWatcher(BioEditActivityClass.BioEditTextHolder holder) {
        this.holder = holder;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        StringBuilder message = StringUtils.buildDebugMessage("s :", s, ", start : ", start, ", before : ");
        StringUtils.logError(message, before, ", count", count, "OnTextChanged");
        // Deletions exit before extendedLatinPosition is written.
        if (count == 0) return;
        try {
            holder.editText.setSelection(Math.min(BioEditActivityClass.extendedLatinPosition, s.length()));
            StringBuilder result = new StringBuilder(s.toString());
            // For an insertion at position 4 with count 1, index is 4, the typed character. Only
            // one character per event is converted.
            int index = start + count - 1;
            char c = s.charAt(index);
            c = toExtendedLatin(c);
            // The mapped value is one char, so the text length is preserved.
            result.setCharAt(index, c);
            // extendedLatinPosition is static, so all instances of this watcher share it.
            BioEditActivityClass.extendedLatinPosition = index + 1;
            // Detached while setText runs, so the rewrite does not call onTextChanged again.
            StringUtils.setTextUnwatched(holder.editText, this, result.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * This runs after each change and leaves the cursor at the end.
     */
    @Override
    public void afterTextChanged(Editable s) {
        Editable editable = holder.editText.getText();
        StringUtils.moveCursorToEnd(holder.editText, editable);
    }

    // Maps a Latin letter (either case) to an accented capital variant; other characters pass through.
    private static char toExtendedLatin(char c) {
        // Upper and lower case give the same output, so case typed by the user is not kept.
        switch (c) {
            case 'A': case 'a': return '\u00c3';
            case 'B': case 'b': return '\u03b2';
            case 'C': case 'c': return '\u010c';
            case 'D': case 'd': return '\u010e';
            case 'E': case 'e': return '\u1eb8';
            case 'F': case 'f': return '\u0191';
            case 'G': case 'g': return '\u011e';
            case 'H': case 'h': return '\u0124';
            case 'I': case 'i': return '\u012e';
            case 'J': case 'j': return '\u0134';
            case 'K': case 'k': return '\u040c';
            case 'L': case 'l': return '\u0139';
            case 'M': case 'm': return '\u03fb';
            case 'N': case 'n': return '\u0147';
            case 'O': case 'o': return '\u1ed6';
            case 'P': case 'p': return '\u01a4';
            case 'Q': case 'q': return '\u01ea';
            case 'R': case 'r': return '\u0158';
            case 'S': case 's': return '\u015c';
            case 'T': case 't': return '\u0164';
            case 'U': case 'u': return '\u01d7';
            case 'V': case 'v': return '\u03cb';
            case 'W': case 'w': return '\u0174';
            case 'X': case 'x': return '\u0416';
            case 'Y': case 'y': return '\u040e';
            case 'Z': case 'z': return '\u017b';
            default: return c;
        }
    }
}
