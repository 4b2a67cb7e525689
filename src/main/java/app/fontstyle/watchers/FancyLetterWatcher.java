/*
 * Rewrites the last character of each insertion into the holder's EditText through a fixed switch
 * table, then writes the whole string back. onTextChanged acts only when count is nonzero: it
 * clamps the cursor to the static BioEditActivityClass.fancyLetterPosition, swaps the character at
 * start + count - 1, stores start + count back into that static and passes the new string to
 * StringUtils.setTextUnwatched. afterTextChanged then runs StringUtils.moveCursorToEnd after every
 * change. Because the position is a static on the activity class, all instances of this watcher
 * share it.
 */
package app.fontstyle.watchers;

import android.text.Editable;
import android.text.TextWatcher;

import app.util.StringUtils;
import com.solmerel.fontstyletext.activity.BioEditActivityClass;
import com.solmerel.fontstyletext.activity.BioEditActivityClass.BioEditTextHolder;

/**
 * Replaces each typed lowercase letter in the bio text with a fancy
 * lookalike; uppercase letters are kept as they are.
 */
public class FancyLetterWatcher implements TextWatcher{
    /**
     * Fixed at construction; its editText is both the source of each change and the target of the
     * rewrite.
     */
    public final BioEditTextHolder holder;

    public FancyLetterWatcher(BioEditTextHolder holder){
        this.holder = holder;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // Runs before the count check, so deletions are reported too.
        StringUtils.logError(StringUtils.buildDebugMessage("s :",charSequence,", start : ",start,", before : "),before,", count",count,"OnTextChanged");

        // count is how many characters were inserted at start; a pure deletion gives 0 and skips
        // the rewrite.
        if(count != 0){

            try {
                // The stored position can exceed the current length after deletions, so it is
                // clamped first: a stored 10 with a 4-character text puts the cursor at 4.
                holder.editText.setSelection(Math.min(BioEditActivityClass.fancyLetterPosition, charSequence.length()));

                StringBuilder temp = new StringBuilder(charSequence.toString());
                // Only the last inserted character is converted: pasting "abc" at start 5 gives
                // count 3, so index 7 changes and indexes 5 and 6 stay plain.
                int res = charSequence.charAt(start + count - 1);


                // A character with no case here keeps its value, so digits, spaces and punctuation
                // pass through, though the string is still rebuilt and written back.
                switch(res){
                    // Each capital case only reassigns the letter's own code ('A' is 0x41), so it
                    // acts like the fall-through for unlisted characters.
                    case 'A':
                        res = 0x41;
                        break;

                    case 'B':
                        res = 0x42;
                        break;

                    case 'C':
                        res = 0x43;
                        break;

                    case 'D':
                        res = 0x44;
                        break;

                    case 'E':
                        res = 0x45;
                        break;

                    case 'F':
                        res = 0x46;
                        break;

                    case 'G':
                        res = 0x47;
                        break;

                    case 'H':
                        res = 0x48;
                        break;

                    case 'I':
                        res = 0x49;
                        break;

                    case 'J':
                        res = 0x4a;
                        break;

                    case 'K':
                        res = 0x4b;
                        break;

                    case 'L':
                        res = 0x4c;
                        break;

                    case 'M':
                        res = 0x4d;
                        break;

                    case 'N':
                        res = 0x4e;
                        break;

                    case 'O':
                        res = 0x4f;
                        break;

                    case 'P':
                        res = 0x50;
                        break;

                    case 'Q':
                        res = 0x51;
                        break;

                    case 'R':
                        res = 0x52;
                        break;

                    case 'S':
                        res = 0x53;
                        break;

                    case 'T':
                        res = 0x54;
                        break;

                    case 'U':
                        res = 0x55;
                        break;

                    case 'V':
                        res = 0x56;
                        break;

                    case 'W':
                        res = 0x57;
                        break;

                    case 'X':
                        res = 0x58;
                        break;

                    case 'Y':
                        res = 0x59;
                        break;

                    case 'Z':
                        res = 0x5a;
                        break;




                    // Every lowercase value is below 0x10000, so the cast to char further down
                    // keeps it whole.
                    case 'a':
                        res = 0x3b1;
                        break;

                    case 'b':
                        res = 0x10a6;
                        break;

                    case 'c':
                        res = 0x188;
                        break;

                    case 'd':
                        res = 0x503;
                        break;

                    case 'e':
                        res = 0x4bd;
                        break;

                    case 'f':
                        res = 0x3dd;
                        break;

                    case 'g':
                        res = 0x260;
                        break;

                    case 'h':
                        res = 0x50b;
                        break;

                    case 'i':
                        res = 0x3b9;
                        break;

                    case 'j':
                        res = 0x29d;
                        break;

                    case 'k':
                        res = 0x199;
                        break;

                    case 'l':
                        res = 0x285;
                        break;

                    case 'm':
                        res = 0x271;
                        break;

                    case 'n':
                        res = 0x273;
                        break;

                    case 'o':
                        res = 0x3c3;
                        break;

                    case 'p':
                        res = 0x3c1;
                        break;

                    case 'q':
                        res = 0x3d9;
                        break;

                    case 'r':
                        res = 0x27e;
                        break;

                    case 's':
                        res = 0x282;
                        break;

                    case 't':
                        res = 0x19a;
                        break;

                    case 'u':
                        res = 0x3c5;
                        break;

                    case 'v':
                        res = 0x28b;
                        break;

                    case 'w':
                        res = 0x26f;
                        break;

                    // 'x' maps to 0x78, its own code, so it is the only lowercase letter left as
                    // typed.
                    case 'x':
                        res = 0x78;
                        break;

                    case 'y':
                        res = 0x10e7;
                        break;

                    case 'z':
                        res = 0x225;
                        break;
                }

                // Typing 'a' at the end of a 3-character text gives start 3 and count 1, so index
                // 3 becomes (char) 0x3b1 and the length stays 4.
                temp.setCharAt(start + count - 1,(char)res);
                // The next callback's setSelection starts from the index just past the converted
                // character.
                BioEditActivityClass.fancyLetterPosition = (start + count);
                String str = temp.toString();
                StringUtils.setTextUnwatched(holder.editText, this, str);
            } catch (Exception e){
                // Any exception above is printed and swallowed, so typing goes on and the
                // character may stay unconverted.
                e.printStackTrace();
            }

        }

    }


    /**
     * Runs after every change, deletions included, using the field's current text rather than the
     * editable argument.
     */
    @Override
    public void afterTextChanged(Editable editable) {

        Editable spanText = holder.editText.getText();
        StringUtils.moveCursorToEnd(holder.editText,spanText);
    }
}
