/*
 * Converts the last character of each insertion into the holder's EditText with a switch that
 * gives both cases of a letter one value, then writes the text back. onTextChanged clamps the
 * cursor to the static BioEditActivityClass.lookalikePosition, converts the character at start +
 * count - 1, stores start + count there and hands the string to StringUtils.setTextUnwatched;
 * afterTextChanged calls StringUtils.moveCursorToEnd on every change.
 */
package app.fontstyle.watchers;

import android.text.Editable;
import android.text.TextWatcher;

import app.util.StringUtils;
import com.solmerel.fontstyletext.activity.BioEditActivityClass;
import com.solmerel.fontstyletext.activity.BioEditActivityClass.BioEditTextHolder;

/**
 * Replaces each typed letter in the bio text with a lowercase lookalike
 * character.
 */
public class LookalikeWatcher implements TextWatcher {
	/**
	 * Set once by the constructor; each callback reaches the field through holder.editText.
	 */
	public final BioEditTextHolder holder;

	public LookalikeWatcher(BioEditTextHolder holder) {
		this.holder = holder;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int before,
			int count) {
	}

	@Override
	public void onTextChanged(CharSequence originalText, int start, int before,
			int count) {
		StringUtils.logError(StringUtils.buildDebugMessage("s :", originalText,
				", start : ", start, ", before : "), before, ", count", count,
				"OnTextChanged");

		// Assigned only inside the try; when count is 0 it stays empty and is never used.
		String str = "";

		if (count != 0) {

			try {
				// Clamped to the current length because the stored position can be past the end
				// after text was deleted.
				holder.editText.setSelection(Math.min(BioEditActivityClass.lookalikePosition, originalText.length()));

				StringBuilder text = new StringBuilder(originalText.toString());
				// With count characters inserted at start, the last one sits at start + count - 1;
				// typing 'B' into an empty field gives start 0, count 1, index 0.
				int temp_char = originalText.charAt(start + count - 1);

				// Upper- and lowercase share one case each, so 'B' and 'b' both become 0x432 and
				// the output loses the typed case; unlisted characters keep their value.
				switch(temp_char){
                    case 'a':
                    case 'A':
                        temp_char =  0x3b1 ;
                        break;
                    case 'b':
                    case 'B':
                        temp_char =  0x432 ;
                        break;
                    // Many letters, c among them, map to the code of their own lowercase form, so
                    // 'C' becomes 0x63, the code of 'c', while 'c' stays as typed.
                    case 'c':
                    case 'C':
                        temp_char =  0x63 ;
                        break;
                    case 'd':
                    case 'D':
                        temp_char =  0x64 ;
                        break;
                    case 'e':
                    case 'E':
                        temp_char =  0x454 ;
                        break;
                    case 'f':
                    case 'F':
                        temp_char =  0x66 ;
                        break;
                    case 'g':
                    case 'G':
                        temp_char =  0x67 ;
                        break;
                    case 'h':
                    case 'H':
                        temp_char =  0x68 ;
                        break;
                    case 'i':
                    case 'I':
                        temp_char =  0xed ;
                        break;
                    case 'j':
                    case 'J':
                        temp_char =  0x6a ;
                        break;
                    case 'k':
                    case 'K':
                        temp_char =  0x6b ;
                        break;
                    case 'l':
                    case 'L':
                        temp_char =  0x6c ;
                        break;
                    case 'm':
                    case 'M':
                        temp_char =  0x6d ;
                        break;
                    case 'n':
                    case 'N':
                        temp_char =  0x6e ;
                        break;
                    case 'o':
                    case 'O':
                        temp_char =  0x3c3 ;
                        break;
                    case 'p':
                    case 'P':
                        temp_char =  0x70 ;
                        break;
                    case 'q':
                    case 'Q':
                        temp_char =  0x71 ;
                        break;
                    case 'r':
                    case 'R':
                        temp_char =  0x72 ;
                        break;
                    case 's':
                    case 'S':
                        temp_char =  0x73 ;
                        break;
                    case 't':
                    case 'T':
                        temp_char =  0x74 ;
                        break;
                    case 'u':
                    case 'U':
                        temp_char =  0x75 ;
                        break;
                    case 'v':
                    case 'V':
                        temp_char =  0x76 ;
                        break;
                    case 'w':
                    case 'W':
                        temp_char =  0x77 ;
                        break;
                    case 'x':
                    case 'X':
                        temp_char =  0x445 ;
                        break;
                    case 'y':
                    case 'Y':
                        temp_char =  0x447 ;
                        break;
                    case 'z':
                    case 'Z':
                        temp_char =  0x7a ;
                        break;


                }


				// Every mapped value is below 0x10000, so the cast keeps it whole and the string
				// length does not change.
				text.setCharAt(start + count - 1, (char) temp_char);


				// Remembered for the next callback's cursor clamp; shared by every instance
				// through the static.
				BioEditActivityClass.lookalikePosition = (start + count);
				str = text.toString();
				// Writes the full rebuilt string, not just the converted character.
				StringUtils.setTextUnwatched(holder.editText, this, str);

			} catch (Exception e){
                // A failure anywhere above is printed and swallowed, leaving the text as it was
                // when the exception occurred.
                e.printStackTrace();
            }
		}
	}

	@Override
	public void afterTextChanged(Editable s) {
		// Reads the field's current text instead of the s argument, after every change, deletions
		// included.
		Editable spanText = holder.editText.getText();
		StringUtils.moveCursorToEnd(holder.editText, spanText);

	}

}
