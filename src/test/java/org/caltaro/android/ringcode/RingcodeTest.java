/*
 * Robolectric tests that seed two assignments, one on and one off, then check three things: the
 * list screen shows both, phone-state broadcasts start and stop the right tones, and Morse timing
 * and letters come out as expected. Played tone durations are read back from ShadowToneGenerator
 * after a chosen wait.
 */
package org.caltaro.android.ringcode;

import static android.telephony.TelephonyManager.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import java.util.List;
import java.util.stream.Collectors;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToneGenerator;

@RunWith (RobolectricTestRunner.class)
public class RingcodeTest {
	// Ann's mode 1 makes her assignment on; Bob's mode 0 leaves it off, so CallReceiver's query
	// skips him.
	@Before
	public void assignments ()
	{
		SQLiteDatabase db = new AssignmentDb (RuntimeEnvironment.getApplication ()).getWritableDatabase ();
		db.execSQL ("INSERT INTO assignments (number, name, code, mode) VALUES (?, ?, ?, ?), (?, ?, ?, ?)",
			new Object[] { "5550101", "Ann", "AN", 1, "5550102", "Bob", "B", 0 });
		db.close ();
	}

	@Test
	public void listShowsAssignments ()
	{
		ListView list = Robolectric.setupActivity (AssignmentList.class).getListView ();
		String[] rows = { "5550101 Ann AN", "5550102 Bob B" };
		// Rows come back in insertion order, so Ann's is expected with the on icon and Bob's with
		// the off one.
		int[] icons = { R.drawable.list_mode_on, R.drawable.list_mode_off };
		for (int i = 0; i < 2; i++) {
			View row = list.getAdapter ().getView (i, null, list);
			assertEquals (rows[i], text (row, R.id.txt_number) + " " + text (row, R.id.txt_name) + " " + text (row, R.id.txt_code));
			ImageView icon = row.findViewById (R.id.icon);
			assertEquals (icons[i], shadowOf (icon.getDrawable ()).getCreatedFromResId ());
		}
	}

	private String text (View row, int id)
	{
		return ((TextView) row.findViewById (id)).getText ().toString ();
	}

	@Test
	public void ringingPlaysCodeUntilIdle () throws Exception
	{
		call (EXTRA_STATE_RINGING, "5550101");
		// CallReceiver returns early on a ringing broadcast with no number, so this must not stop
		// Ann's code.
		call (EXTRA_STATE_RINGING, null);
		// AN is .- then -., so dot, dash, dash, dot at 100 ms a dot.
		assertEquals (List.of (100L, 300L, 300L, 100L), tones (5000));
		call (EXTRA_STATE_IDLE, null);
	}

	@Test
	public void idleBeforePauseOrOffPlaysNothing () throws Exception
	{
		call (EXTRA_STATE_RINGING, "5550101");
		call (EXTRA_STATE_IDLE, null);
		// Bob's mode is 0, so no notifier starts.
		call (EXTRA_STATE_RINGING, "5550102");
		assertEquals (List.of (), tones (2500));
		call (EXTRA_STATE_IDLE, null);
	}

	@Test
	public void morseSendsLettersOfBothCasesAndDigits () throws Exception
	{
		long t = System.nanoTime ();
		// In units: a takes 8, b takes 12, the space 4 and 1 takes 20, while ? has no Morse and is
		// skipped.
		new Morse (10, 50).sendCode ("Ab 1?");
		// 44 dots of tone and silence in all.
		assertTrue (System.nanoTime () - t >= 440_000_000);
		// No wait is needed because sendCode returns only when done.
		assertEquals (List.of (10L, 30L, 30L, 10L, 10L, 10L, 10L, 30L, 30L, 30L, 30L), tones (0));
	}

	private void call (String state, String number)
	{
		RuntimeEnvironment.getApplication ().sendBroadcast (new Intent (ACTION_PHONE_STATE_CHANGED)
			.putExtra (EXTRA_STATE, state).putExtra (EXTRA_INCOMING_NUMBER, number));
		// Idling the main looper delivers the broadcast to CallReceiver before call returns.
		shadowOf (Looper.getMainLooper ()).idle ();
	}

	private List<Long> tones (int wait) throws InterruptedException
	{
		// Sleeps wait milliseconds so playback started by a broadcast can run before the recorded
		// tones are read.
		Thread.sleep (wait);
		return ShadowToneGenerator.getPlayedTones ().stream ().map (t -> t.duration ().toMillis ()).collect (Collectors.toList ());
	}
}
