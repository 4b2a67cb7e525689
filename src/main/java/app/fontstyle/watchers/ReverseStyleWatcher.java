/*
 * Follows the same insert, restyle, rewrite and caret steps as ForwardStyleWatcher, but its table
 * holds letters only and both cases of a letter share one replacement. Digits and all other
 * characters are written back unchanged. Its saved caret lives in the static reverseStylePosition,
 * which every ReverseStyleWatcher instance shares and which ForwardStyleWatcher never touches.
 */
package app.fontstyle.watchers;

import android.text.Editable;
import android.text.TextWatcher;

import com.solmerel.fontstyletext.activity.BioEditActivityClass;
import com.solmerel.fontstyletext.activity.BioEditActivityClass.BioEditTextHolder;

import app.util.StringUtils;

/**
 * Same flow as ForwardStyleWatcher with a case-folded table. It keeps its own position in
 * BioEditActivityClass.reverseStylePosition, so the two watchers never share a saved caret.
 */
public class ReverseStyleWatcher implements TextWatcher {
    /**
     * Holder whose editText is restyled; the watcher must be registered on that editText, where
     * setTextUnwatched detaches and reattaches it.
     */
    public final BioEditTextHolder owner;

    /**
     * Only stores the holder; the caller attaches the watcher.
     */
    public ReverseStyleWatcher(BioEditTextHolder owner) {
        this.owner = owner;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

        // Logs each change, deletions included, at error level under the tag OnTextChanged.
        StringUtils.logError(StringUtils.buildDebugMessage("s :", s, ", start : ", start, ", before : "), before, ", count", count, "OnTextChanged");

        // Pure deletions (count 0) are skipped, which also keeps start + count - 1 from reaching
        // -1 at index 0.
        if(count != 0) {
                try {


                    // Restores the caret from the previous restyle, clamped so a saved position
                    // past the end selects the end.
                    owner.editText.setSelection(Math.min(BioEditActivityClass.reverseStylePosition, s.length()));

                    // Mutable copy; the field's text is replaced wholesale below.
                    StringBuilder strBuilder = new StringBuilder(s.toString());
                    // Only the character at start + count - 1 is restyled, the last inserted one.
                    char newTextChar = s.charAt(start + count - 1);

                    // Replace the typed letter, in either case, with its styled counterpart.
                    switch(newTextChar){
                        // The lowercase and uppercase forms of a letter share one replacement, so
                        // 'a' and 'A' give the same char and case is lost.
                        case 'a' :
                        case 'A' :
                            newTextChar = '\u15E9';
                                    break;
                        // 'b' and 'B' both become a plain 'B': a lowercase b is only uppercased,
                        // and an uppercase B is written back as it was.
                        case 'b' :
                        case 'B' :
                            newTextChar = 'B';
                            break;
                        case 'c':
                        case 'C':
                            newTextChar = '\u1645';
                            break;
                        case 'd':
                        case 'D':
                            newTextChar = '\u15EA';
                            break;
                        case 'e':
                        case 'E':
                            newTextChar = '\u156E';
                            break;
                        case 'f':
                        case 'F':
                            newTextChar = '\u0532';
                            break;
                        case 'g':
                        case 'G':
                            newTextChar = '\u13B6';
                            break;
                        case 'h':
                        case 'H':
                            newTextChar = '\u157C';
                            break;
                        case 'i':
                        case 'I':
                            newTextChar = '\u14EE';
                            break;
                        case 'j':
                        case 'J':
                            newTextChar = '\uFF2A';
                            break;
                        case 'k':
                        case 'K':
                            newTextChar = '\u2C95';
                            break;
                        case 'l':
                        case 'L':
                            newTextChar = '\u3057';
                            break;
                        case 'm':
                        case 'M':
                            newTextChar = '\u2C98';
                            break;
                        case 'n':
                        case 'N':
                            newTextChar = '\uFB21';
                            break;
                        case 'o':
                        case 'O':
                            newTextChar = '\u15DD';
                            break;
                        case 'p':
                        case 'P':
                            newTextChar = '\u146D';
                            break;
                        case 'q':
                        case 'Q':
                            newTextChar = '\u154B';
                            break;
                        case 'r':
                        case 'R':
                            newTextChar = '\u1587';
                            break;
                        case 's':
                        case 'S':
                            newTextChar = '\u27C6';
                            break;
                        case 't':
                        case 'T':
                            newTextChar = '\u01AC';
                            break;
                        case 'u':
                        case 'U':
                            newTextChar = '\u22C3';
                            break;
                        case 'v':
                        case 'V':
                            newTextChar = '\u22CE';
                            break;
                        case 'w':
                        case 'W':
                            newTextChar = '\u15EF';
                            break;
                        case 'x':
                        case 'X':
                            newTextChar = '\u2CAD';
                            break;
                        case 'y':
                        case 'Y':
                            newTextChar = '\u10C4';
                            break;
                        case 'z':
                        case 'Z':
                            newTextChar = '\u2C8C';
                            break;
                    }
                    // The replacement is one char, so the length and the index stay valid; typing
                    // 'x' after "ab" replaces index 2.
                    strBuilder.setCharAt(start + count - 1, newTextChar);
                    // Saves the index after the insert (3 in that example) for the next change.
                    BioEditActivityClass.reverseStylePosition = start + count;
                    // Detached while setText runs, so the rewrite does not re-enter this watcher.
                    StringUtils.setTextUnwatched(owner.editText, this, strBuilder.toString());
                }
                catch(Exception e) {
                    // On failure the field keeps its text at that point, and the character may
                    // stay unstyled.
                    e.printStackTrace();
                }
        }
    }

    /**
     * No work is needed before the change.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }



    @Override
    public void afterTextChanged(Editable s) {
        // Uses the field's current text, not s, so after a rewrite the caret goes to the end of
        // the new text.
        StringUtils.moveCursorToEnd(owner.editText, owner.editText.getText());

    }
}
