package org.caltaro.android.ringcode;

import android.media.AudioManager;
import android.media.ToneGenerator;

/*
 * Sends text in International Morse on a tone on the ring stream.
 */
public class Morse {
	private static final String CHARS = "abcdefghijklmnopqrstuvwxyz0123456789";
	private static final String[] CODES = (".- -... -.-. -.. . ..-. --. .... .. .--- -.- .-.. -- -. --- .--. --.- .-. ... - ..- ...- .-- -..- -.-- --.. "
		+ "----- .---- ..--- ...-- ....- ..... -.... --... ---.. ----.").split (" ");
	private int dur;
	private ToneGenerator tone;

	/*
	 * dur is the length of a dot in milliseconds, vol the volume (0 to 100).
	 */
	public Morse (int dur, int vol)
	{
		this.dur = dur;
		tone = new ToneGenerator (AudioManager.STREAM_RING, vol);
	}

	/*
	 * Plays code and returns when it is done; characters with no Morse are skipped.
	 */
	public void sendCode (String code)
	{
		for (char ch : code.toLowerCase ().toCharArray ()) {
			int i = CHARS.indexOf (ch);
			if (ch == ' ') {
				// Seven units between words: three follow the character before.
				MorseNotifier.delay (4 * dur);
			} else if (i >= 0) {
				for (char el : CODES[i].toCharArray ()) {
					int len = el == '.' ? dur : 3 * dur;
					tone.startTone (ToneGenerator.TONE_SUP_DIAL, len);
					MorseNotifier.delay (len + dur);
				}
				MorseNotifier.delay (2 * dur);
			}
		}
	}
}
