package org.caltaro.android.ringcode;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith (RobolectricTestRunner.class)
public class RingcodeTest {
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
}
