package org.caltaro.android.ringcode;

import android.Manifest;
import android.app.ListActivity;
import android.database.Cursor;
import android.os.Bundle;

/*
 * The launcher screen: every assignment, one row each.
 */
public class AssignmentList extends ListActivity {
	@Override
	protected void onCreate (Bundle state)
	{
		super.onCreate (state);
		// CallReceiver hears the number only with both.
		requestPermissions (new String[] { Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_CALL_LOG }, 0);
		// AssignmentAdapter reads the mode by index, so it comes fourth.
		Cursor c = new AssignmentDb (this).getReadableDatabase ()
			.rawQuery ("SELECT _id, number, name, mode, code FROM assignments", null);
		startManagingCursor (c);
		setListAdapter (new AssignmentAdapter (this, c));
	}
}
