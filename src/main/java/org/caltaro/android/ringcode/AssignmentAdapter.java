package org.caltaro.android.ringcode;

import android.app.ListActivity;
import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SimpleCursorAdapter;

/*
 * Class to deal with the thoroughly-mischievous task of
 * adding an icon to the standard list view population.  Most of the
 * requisite table-related operations are taken care of by
 * SimpleCursorAdapter, but rows must be populated using our own
 * layout, and they must have a non-default icon.  This requires
 * overriding the getView method to put the desired data into the
 * view.
 */
public class AssignmentAdapter extends SimpleCursorAdapter {
	public AssignmentAdapter (ListActivity parent, Cursor cur)
	{
		// Use our own layout....
		super(parent, R.layout.list_item, cur,
			  new String[] {
				  "number",
				  "name",
				  "code"
			  },
			  new int[] {
				  R.id.txt_number,
				  R.id.txt_name,
				  R.id.txt_code
			  }
			);
	}

	@Override
	public View getView (int posn, View conv_view, ViewGroup parent)
	{
		// super.getView fills in number, name and code and may hand back a recycled row, so the
		// icon below is set on every call.
		View v = super.getView (posn, conv_view, parent);

		// getItem moves the cursor to row posn; column 3 is read by index, so the query must put
		// the mode flag fourth.
		Cursor c = (Cursor) getItem (posn);

		ImageView ui_icon = (ImageView) v.findViewById (R.id.icon);

		// Determine which icon is appropriate for the row in
		// question, based on its mode flag.

		if (c.getInt (3) != 0) {
			ui_icon.setImageResource (R.drawable.list_mode_on);
		} else {
			ui_icon.setImageResource (R.drawable.list_mode_off);
		}

		return v;
	}
}
