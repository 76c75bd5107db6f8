package org.caltaro.android.ringcode;

import android.app.ListActivity;
import android.os.Bundle;

/*
 * The launcher screen: every assignment, one row each.
 */
public class AssignmentList extends ListActivity {
	@Override
	protected void onCreate (Bundle state)
	{
		super.onCreate (state);
		// AssignmentAdapter reads the mode by index, so it comes fourth.
		setListAdapter (new AssignmentAdapter (this, new AssignmentDb (this).getReadableDatabase ()
			.rawQuery ("SELECT _id, number, name, mode, code FROM assignments", null)));
	}
}
