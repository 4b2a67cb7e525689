/*
 * Swaps each newly entered letter, or a listed digit, in the holder's edit field for a styled
 * character from a fixed table. When text is inserted, onTextChanged restores the caret from the
 * static BioEditActivityClass.forwardStylePosition and replaces the last inserted character. It
 * then stores the index just after that character back in the static and sets the new text with
 * this watcher detached. afterTextChanged then puts the caret at the end of the field's current
 * text. Because the position is static, every ForwardStyleWatcher instance reads and writes the
 * same value.
 */
package app.fontstyle.watchers;

import android.text.Editable;
import android.text.TextWatcher;

import com.solmerel.fontstyletext.activity.BioEditActivityClass;
import com.solmerel.fontstyletext.activity.BioEditActivityClass.BioEditTextHolder;

import app.util.StringUtils;

/**
 * Restyles one character per change in owner.editText. It keeps its caret position in the shared
 * static BioEditActivityClass.forwardStylePosition.
 */
public class ForwardStyleWatcher implements TextWatcher {
    /**
     * Holder whose editText is restyled; the watcher must be registered on that same editText,
     * because setTextUnwatched detaches and reattaches it there.
     */
    public final BioEditTextHolder owner;

    /**
     * Only stores the holder; attaching the watcher to owner.editText is left to the caller.
     */
    public ForwardStyleWatcher(BioEditTextHolder owner) {
        this.owner = owner;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

        // Logs every change at error level with the tag OnTextChanged, deletions included;
        // logError appends before, the count label and count after the builder's s and start.
        StringUtils.logError(StringUtils.buildDebugMessage("s :", s, ", start : ", start, ", before : "), before, ", count", count, "OnTextChanged");

        // count is 0 for a pure deletion; skipping it keeps start + count - 1 from becoming -1
        // when text is deleted at index 0.
        if(count != 0) {
                // An exception in the caret, index or rewrite steps is caught and printed below
                // and is never passed on to the EditText.
                try {


                    // Restores the caret saved after the previous restyle, clamped to the current
                    // length; a saved 10 with s of length 6 selects 6.
                    owner.editText.setSelection(Math.min(BioEditActivityClass.forwardStylePosition, s.length()));

                    // Edits a mutable copy, because the whole text is then replaced by the rewrite
                    // below.
                    StringBuilder strBuilder = new StringBuilder(s.toString());
                    // The last inserted character, also when it replaced a selection. Only that one
                    // is restyled, even when several characters are pasted at once.
                    char newTextChar = s.charAt(start + count - 1);

                    // Replace the typed letter or digit with its styled counterpart.
                    switch(newTextChar){
                        // Lowercase letters map to consecutive escapes from 249C to 24B5 in
                        // alphabet order, so 'a' gives 249C and 'z' gives 24B5.
                        case 'a' :
                            newTextChar = '\u249C';
                                    break;
                        case 'b' :
                            newTextChar = '\u249D';
                            break;
                        case 'c':
                            newTextChar = '\u249E';
                            break;
                        case 'd':
                            newTextChar = '\u249F';
                            break;
                        case 'e':
                            newTextChar = '\u24A0';
                            break;
                        case 'f':
                            newTextChar = '\u24A1';
                            break;
                        case 'g':
                            newTextChar = '\u24A2';
                            break;
                        case 'h':
                            newTextChar = '\u24A3';
                            break;
                        case 'i':
                            newTextChar = '\u24A4';
                            break;
                        case 'j':
                            newTextChar = '\u24A5';
                            break;
                        case 'k':
                            newTextChar = '\u24A6';
                            break;
                        case 'l':
                            newTextChar = '\u24A7';
                            break;
                        case 'm':
                            newTextChar = '\u24A8';
                            break;
                        case 'n':
                            newTextChar = '\u24A9';
                            break;
                        case 'o':
                            newTextChar = '\u24AA';
                            break;
                        case 'p':
                            newTextChar = '\u24AB';
                            break;
                        case 'q':
                            newTextChar = '\u24AC';
                            break;
                        case 'r':
                            newTextChar = '\u24AD';
                            break;
                        case 's':
                            newTextChar = '\u24AE';
                            break;
                        case 't':
                            newTextChar = '\u24AF';
                            break;
                        case 'u':
                            newTextChar = '\u24B0';
                            break;
                        case 'v':
                            newTextChar = '\u24B1';
                            break;
                        case 'w':
                            newTextChar = '\u24B2';
                            break;
                        case 'x':
                            newTextChar = '\u24B3';
                            break;
                        case 'y':
                            newTextChar = '\u24B4';
                            break;
                        case 'z':
                            newTextChar = '\u24B5';
                            break;
                        // Uppercase letters reuse the codes of their lowercase pair, so 'A' and
                        // 'a' give the same output and case is lost.
                        case 'A':
                            newTextChar = '\u249C';
                            break;
                        case 'B':
                            newTextChar = '\u249D';
                            break;
                        case 'C':
                            newTextChar = '\u249E';
                            break;
                        case 'D':
                            newTextChar = '\u249F';
                            break;
                        case 'E':
                            newTextChar = '\u24A0';
                            break;
                        case 'F':
                            newTextChar = '\u24A1';
                            break;
                        case 'G':
                            newTextChar = '\u24A2';
                            break;
                        case 'H':
                            newTextChar = '\u24A3';
                            break;
                        case 'I':
                            newTextChar = '\u24A4';
                            break;
                        case 'J':
                            newTextChar = '\u24A5';
                            break;
                        case 'K':
                            newTextChar = '\u24A6';
                            break;
                        case 'L':
                            newTextChar = '\u24A7';
                            break;
                        case 'M':
                            newTextChar = '\u24A8';
                            break;
                        case 'N':
                            newTextChar = '\u24A9';
                            break;
                        case 'O':
                            newTextChar = '\u24AA';
                            break;
                        case 'P':
                            newTextChar = '\u24AB';
                            break;
                        case 'Q':
                            newTextChar = '\u24AC';
                            break;
                        case 'R':
                            newTextChar = '\u24AD';
                            break;
                        case 'S':
                            newTextChar = '\u24AE';
                            break;
                        case 'T':
                            newTextChar = '\u24AF';
                            break;
                        case 'U':
                            newTextChar = '\u24B0';
                            break;
                        case 'V':
                            newTextChar = '\u24B1';
                            break;
                        case 'W':
                            newTextChar = '\u24B2';
                            break;
                        case 'X':
                            newTextChar = '\u24B3';
                            break;
                        case 'Y':
                            newTextChar = '\u24B4';
                            break;
                        case 'Z':
                            newTextChar = '\u24B5';
                            break;

                        // Digits 0, 1 and 3 map to themselves; the other digits get a replacement.
                        // Characters with no case here, such as spaces, stay as typed, but the
                        // text is still rewritten.
                        case '0':
                            newTextChar = '0';
                            break;
                        case '1':
                            newTextChar = '1';
                            break;
                        case '2':
                            newTextChar = '\u0577';
                            break;
                        case '3':
                            newTextChar = '3';
                            break;
                        case '4':
                            newTextChar = '\uFF14';
                            break;
                        case '5':
                            newTextChar = '\u2085';
                            break;
                        case '6':
                            newTextChar = '\u0431';
                            break;
                        case '7':
                            newTextChar = '\u2510';
                            break;
                        case '8':
                            newTextChar = '\u10D6';
                            break;
                        case '9':
                            newTextChar = '\u2CCB';
                            break;
                    }
                    // Each replacement is a single char, so the length is unchanged and the index
                    // stays valid; typing 'c' after "ab" gives start 2 and count 1, so index 2 is
                    // the one replaced.
                    strBuilder.setCharAt(start + count - 1, newTextChar);
                    // Saves the index just after the inserted text (3 in that example), which the
                    // next change restores.
                    BioEditActivityClass.forwardStylePosition = start + count;
                    // Detached while setText runs, so the rewrite does not fire this watcher again.
                    StringUtils.setTextUnwatched(owner.editText, this, strBuilder.toString());
                }
                catch(Exception e) {
                    // On failure the field keeps the text it held at that point; if the exception
                    // came before the rewrite, the typed character stays unstyled.
                    e.printStackTrace();
                }
        }
    }

    /**
     * Nothing is needed here, because onTextChanged uses only the start and count it receives.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }



    /**
     * Runs after each change that reaches this watcher, deletions included; the rewrite does not
     * reach it because the watcher is detached during setText.
     */
    @Override
    public void afterTextChanged(Editable s) {
        // Takes both the length and the Editable from owner.editText rather than from s, so after
        // a rewrite the caret goes to the end of the new text, at index 3 after "ab" plus one
        // letter.
        StringUtils.moveCursorToEnd(owner.editText, owner.editText.getText());

    }
}
