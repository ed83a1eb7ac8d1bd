/*
 * Formats a Date with Android's DateFormat, then adds millisecond output. Each run of the
 * character 'f' left in the formatted text is replaced by the millisecond value, zero-padded to
 * the length of that run. The result keeps spans only when the pattern was Spanned.
 */
package cn.uc.gamesdk.log;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.format.DateFormat;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public class LogDateFormatter {
	public static final char MILLISECONDS = 'f';

	/**
	 * Left-pads with zeros up to size and never truncates. For example, (7, 3) gives "007" and
	 * (1234, 2) stays "1234".
	 */
	private static final String padZeroLeft(int n, int size) {
		String tmp = String.valueOf(n);
		if (tmp.length() < size) {
			char[] s = new char[size];
			for (int i = 0; i < size; ++i) {
				s[i] = '0';
			}
			tmp.getChars(0, tmp.length(), s, size - tmp.length());
			tmp = new String(s);
		}
		return tmp;
	}

	public static final CharSequence format(CharSequence pattern, Date date) {
		Calendar calendar = new GregorianCalendar();
		calendar.setTime(date);
		CharSequence result = DateFormat.format(pattern, calendar);
		SpannableStringBuilder buffer = new SpannableStringBuilder(result);
		int patternLength = buffer.length();
		// Walks the formatted text one run of equal characters at a time, so each pass ends with
		// cursor just past its run.
		for (int cursor = 0; cursor < patternLength;) {
			char code = buffer.charAt(cursor);
			int beginCursor = cursor;
			for (cursor += 1; cursor < patternLength; ++cursor) {
				if (buffer.charAt(cursor) != code) {
					break;
				}
			}
			String replaceStr = null;
			switch (code) {
			case MILLISECONDS:
				int millisecond = calendar.get(Calendar.MILLISECOND);
				replaceStr = padZeroLeft(millisecond, cursor - beginCursor);
				break;
			}
			if (replaceStr != null) {
				buffer.replace(beginCursor, cursor, replaceStr);
				int appendedLength = replaceStr.length();
				// Shifts cursor by the change in length so it lands after the inserted digits. For
				// example, the run "ff" replaced by "123" moves it one further.
				cursor += appendedLength - (cursor - beginCursor);
				patternLength = buffer.length();
			}
		}
		if (pattern instanceof Spanned) {
			return new SpannedString(buffer);
		} else {
			return buffer.toString();
		}
	}

}
