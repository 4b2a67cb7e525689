/*
 * Maps the last char of each insertion in the holder's field through a fixed one-char-for-one-char
 * table and writes the string back. onTextChanged stores the next cursor index in the static
 * BioEditActivityClass.upsideDownCursorPosition before setting the text with this watcher
 * detached. afterTextChanged then puts the cursor at the end. Because that index is static, all
 * instances share it, and each swap first restores whatever the previous one saved.
 */
package app.fontstyle.watchers;

import android.text.Editable;
import android.text.TextWatcher;

import app.util.StringUtils;
import com.solmerel.fontstyletext.activity.BioEditActivityClass;
import com.solmerel.fontstyletext.activity.BioEditActivityClass.BioEditTextHolder;

/**
 * TextWatcher that converts text to upside-down lookalike Unicode characters.
 */
public class UpsideDownTextWatcher implements TextWatcher {

    /**
     * Gives access to the edit field that is read and rewritten; final, so it never changes after
     * construction.
     */
    public final BioEditTextHolder holder;

    public UpsideDownTextWatcher(BioEditTextHolder holder) {
        this.holder = holder;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    /**
     * Swaps the one inserted character for its mapped lookalike. Each mapping is one char for one
     * char, so the text length does not change; the stored cursor index is kept within the text.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        StringUtils.logError(StringUtils.buildDebugMessage("s :", s, ", start : ", start,
                ", before : "), before, ", count", count, "OnTextChanged");
        // Skips changes that insert nothing, such as deleting a char, which have count 0.
        if (count!=0){
            try {
                // Math.min stops a stale index from going past the end: 12 saved with a 7-char
                // text selects 7.
                holder.editText.setSelection(Math.min(BioEditActivityClass.upsideDownCursorPosition, s.length()));
                StringBuilder newStr = new StringBuilder(s.toString());
                // Replace the newly typed letter with its styled counterpart
                char ch = s.charAt(start+count-1);
                // Capitals and small letters have their own cases; a char with no case, including
                // 'O', 'z', digits and spaces, hits default and is kept as typed.
                switch (ch) {
                    case 'A': ch = '\u2200'; break;
                    case 'B': ch = '\ua4ed'; break;
                    case 'C': ch = '\u03fd'; break;
                    case 'D': ch = '\u15e1'; break;
                    case 'E': ch = '\u018e'; break;
                    case 'F': ch = '\u15b5'; break;
                    case 'G': ch = '\u2141'; break;
                    case 'H': ch = '\u210c'; break;
                    case 'I': ch = '\u2111'; break;
                    case 'J': ch = '\u148b'; break;
                    case 'K': ch = '\ua4d8'; break;
                    case 'L': ch = '\u2142'; break;
                    case 'M': ch = '\ua7fd'; break;
                    case 'N': ch = '\u019d'; break;
                    case 'P': ch = '\u0500'; break;
                    case 'Q': ch = '\ua779'; break;
                    case 'R': ch = '\ua4e4'; break;
                    case 'S': ch = '\u03e8'; break;
                    case 'T': ch = '\ua4d5'; break;
                    case 'U': ch = '\u0548'; break;
                    case 'V': ch = '\u0245'; break;
                    case 'W': ch = '\u03fa'; break;
                    case 'X': ch = '\u2cac'; break;
                    case 'Y': ch = '\u2144'; break;
                    case 'Z': ch = '\u2128'; break;
                    case 'a': ch = '\u0250'; break;
                    // Some letters map to another plain ASCII letter: 'b' and 'q' swap with each
                    // other, as do 'd' with 'p' and 'n' with 'u'.
                    case 'b': ch = 'q'; break;
                    case 'c': ch = '\u0254'; break;
                    case 'd': ch = 'p'; break;
                    case 'e': ch = '\u01dd'; break;
                    case 'f': ch = '\u214e'; break;
                    case 'g': ch = '\u0183'; break;
                    case 'h': ch = '\u0265'; break;
                    case 'i': ch = '\u1d09'; break;
                    case 'j': ch = '\u027e'; break;
                    case 'k': ch = '\u029e'; break;
                    case 'l': ch = '\u0285'; break;
                    case 'm': ch = '\u026f'; break;
                    case 'n': ch = 'u'; break;
                    case 'o': ch = '\u1040'; break;
                    case 'p': ch = 'd'; break;
                    case 'q': ch = 'b'; break;
                    case 'r': ch = '\u0279'; break;
                    case 's': ch = '\u13a6'; break;
                    case 't': ch = '\u0287'; break;
                    case 'u': ch = 'n'; break;
                    case 'v': ch = '\u028c'; break;
                    case 'w': ch = '\u028d'; break;
                    case 'x': ch = '\u2cad'; break;
                    case 'y': ch = '\u028e'; break;
                    default: break;
                }
                newStr.setCharAt(start+count-1, ch);
                // Example: typing 'm' after "ab" gives start 2 and count 1, so index 2 is swapped
                // and 3 is saved.
                BioEditActivityClass.upsideDownCursorPosition=start+count;
                // Detached while setText runs, so the rewrite does not fire this watcher again.
                StringUtils.setTextUnwatched(holder.editText, this, newStr.toString());
            }catch (Exception e){
                // Exceptions are printed and swallowed, not passed on to the text field's caller.
                e.printStackTrace();
            }
        }
    }

    /**
     * This runs after every change, so the cursor finishes at the end of the text whatever
     * setSelection set.
     */
    @Override
    public void afterTextChanged(Editable s) {
        // Reads the field again rather than using s, since onTextChanged may have replaced its
        // content.
        Editable editable = holder.editText.getText();
        StringUtils.moveCursorToEnd(holder.editText, editable);
    }
}
