package org.caltaro.android.ringcode;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.telephony.TelephonyManager;

/*
 * Plays a ringing caller's ringcode until the call is answered or ends.
 */
public class CallReceiver extends BroadcastReceiver {
	private static final int DUR = 100;
	private static final int VOL = 80;
	private static MorseNotifier notifier = null;

	@Override
	public void onReceive (Context ctx, Intent intent)
	{
		boolean ringing = TelephonyManager.EXTRA_STATE_RINGING.equals (intent.getStringExtra (TelephonyManager.EXTRA_STATE));
		String number = intent.getStringExtra (TelephonyManager.EXTRA_INCOMING_NUMBER);
		// Android sends a ringing broadcast with no number beside the one with it.
		if (ringing && number == null)
			return;
		if (notifier != null)
			notifier.terminate ();
		notifier = null;
		if (ringing) {
			AssignmentDb db = new AssignmentDb (ctx);
			Cursor c = db.getReadableDatabase ().rawQuery ("SELECT code FROM assignments WHERE number = ? AND mode != 0", new String[] { number });
			if (c.moveToFirst ()) {
				notifier = new MorseNotifier (DUR, VOL);
				notifier.begin (c.getString (0));
			}
			c.close ();
			db.close ();
		}
	}
}
