/*
 * Converts the last character of each insertion into the holder's EditText to a fixed value per
 * letter, both cases of a letter sharing one value, and writes the text back. onTextChanged clamps
 * the cursor to the static BioEditActivityClass.smallCapsPosition, rewrites the character at start
 * + count - 1, stores start + count there and hands the string to StringUtils.setTextUnwatched;
 * afterTextChanged then calls StringUtils.moveCursorToEnd. The static position is shared by all
 * instances.
 */
package app.fontstyle.watchers;

import android.text.Editable;
import android.text.TextWatcher;

import app.util.StringUtils;
import com.solmerel.fontstyletext.activity.BioEditActivityClass;
import com.solmerel.fontstyletext.activity.BioEditActivityClass.BioEditTextHolder;

/**
 * Replaces each typed letter in the bio text with its small-capital form.
 */
public class SmallCapsWatcher implements TextWatcher {
	/**
	 * Set once by the constructor; the callbacks reach the watched field only through
	 * holder.editText.
	 */
	public final BioEditTextHolder holder;

	public SmallCapsWatcher(BioEditTextHolder holder) {
		this.holder = holder;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int before,
			int count) {
	}

	@Override
	public void onTextChanged(CharSequence originalText, int start, int before,
			int count) {
		// Reports the callback arguments on every call, before the count check.
		StringUtils.logError(StringUtils.buildDebugMessage("s :", originalText,
				", start : ", start, ", before : "), before, ", count", count,
				"OnTextChanged");

		// Nonzero only when characters were inserted; deletions skip straight to afterTextChanged.
		if (count != 0) {
			try {
				// The position left by the previous conversion may lie beyond the text after a
				// deletion, so it is capped: stored 7, length 5, cursor 5.
				holder.editText.setSelection(Math.min(BioEditActivityClass.smallCapsPosition, originalText.length()));

                StringBuilder text = new StringBuilder(originalText.toString());


                // The last character of the inserted run; replacing a 2-character selection at
                // start 3 with one letter gives count 1 and index 3.
                int temp_char = originalText.charAt(start + count - 1);

                // Unlisted characters fall through with their own value and are written back
                // unchanged.
                switch(temp_char){
                    case 'a':
                    case 'A':
                        temp_char = 0x1D00;
                        break;
                    case 'b':
                    case 'B':
                        temp_char = 0x299;
                        break;
                    case 'c':
                    case 'C':
                        temp_char = 0x1D04;
                        break;
                    case 'd':
                    case 'D':
                        temp_char = 0x1D05;
                        break;
                    case 'e':
                    case 'E':
                        temp_char = 0x1D07;
                        break;
                    case 'f':
                    case 'F':
                        temp_char = 0x493;
                        break;
                    case 'g':
                    case 'G':
                        temp_char = 0x262;
                        break;
                    case 'h':
                    case 'H':
                        temp_char = 0x29C;
                        break;
                    case 'i':
                    case 'I':
                        temp_char = 0x26A;
                        break;
                    case 'j':
                    case 'J':
                        temp_char = 0x1D0A;
                        break;
                    case 'k':
                    case 'K':
                        temp_char = 0x1D0B;
                        break;
                    case 'l':
                    case 'L':
                        temp_char = 0x29F;
                        break;
                    case 'm':
                    case 'M':
                        temp_char = 0x1D0D;
                        break;
                    case 'n':
                    case 'N':
                        temp_char = 0x274;
                        break;
                    case 'o':
                    case 'O':
                        temp_char = 0x1D0F;
                        break;
                    case 'p':
                    case 'P':
                        temp_char = 0x1D18;
                        break;
                    case 'q':
                    case 'Q':
                        temp_char = 0x1EB;
                        break;
                    case 'r':
                    case 'R':
                        temp_char = 0x280;
                        break;
                    // 's' and 'S' both give 0x73, the code of 's', so S is lowered rather than
                    // mapped to a new character.
                    case 's':
                    case 'S':
                        temp_char = 0x73;
                        break;
                    case 't':
                    case 'T':
                        temp_char = 0x1D1B;
                        break;
                    case 'u':
                    case 'U':
                        temp_char = 0x1D1C;
                        break;
                    case 'v':
                    case 'V':
                        temp_char = 0x1D20;
                        break;
                    case 'w':
                    case 'W':
                        temp_char = 0x1D21;
                        break;
                    // 'x' and 'X' likewise give 0x78, the code of 'x'; these two are the only
                    // letters in this table that end as a plain lowercase letter.
                    case 'x':
                    case 'X':
                        temp_char = 0x78;
                        break;
                    case 'y':
                    case 'Y':
                        temp_char = 0x28F;
                        break;
                    case 'z':
                    case 'Z':
                        temp_char = 0x1D22;
                        break;

                }


                // All values fit in one char, so the text keeps its length and the stored position
                // stays aligned with it.
                text.setCharAt(start + count - 1, (char) temp_char);
                BioEditActivityClass.smallCapsPosition = (start + count);
                String str = text.toString();

                    // The rebuilt string replaces the field's whole text through the helper, which
                    // also receives this watcher.
                    StringUtils.setTextUnwatched(holder.editText, this, str);

			}catch (Exception e){
                // Exceptions are printed and swallowed so input is not interrupted; the character
                // may then stay as typed.
                e.printStackTrace();
            }
		}

	}

	@Override
	public void afterTextChanged(Editable s) {
		// Uses the field's current text, not s, and runs even for deletions.
		Editable spanText = holder.editText.getText();
		StringUtils.moveCursorToEnd(holder.editText, spanText);
	}

}
