package org.caltaro.android.ringcode;

/*
 * Class to play back "ringcodes" over and over so they can be
 * reliably decoded.
 */
public class MorseNotifier extends Thread {
	private Morse beeper = null;
	private String code = null;
	private volatile boolean running = false;

	public MorseNotifier (int dur, int vol)
	{
		beeper = new Morse (dur, vol);
	}

	/*
	 * Begins the playback of a non-null string.
	 */
	public void begin (String code)
	{
		if (code != null) {
			this.code = code;
			// A Thread starts only once, so a second begin throws IllegalThreadStateException; a
			// null code starts nothing.
			running = true;
			this.start ();
		}
	}

	@Override
	public void run ()
	{
		delay (2000);
		while (running) {
			beeper.sendCode (code);
			// running is checked only after this pause, so terminate can take effect up to one
			// code plus five seconds late.
			delay (5000);
		}
	}

	static void delay (int t)
	{
		try {
			Thread.sleep (t);
		} catch (InterruptedException e)  {
		}
	}

	/*
	 * (Politely) ask the playback thread to stop.  It will finish
	 * the loop it is currently running before actually stopping.
	 */
	public void terminate ()
	{
		running = false;
	}
}
