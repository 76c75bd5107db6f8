package org.caltaro.android.ringcode;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/*
 * The assignments of ringcodes to phone numbers; a non-zero mode
 * means the assignment is on.
 */
public class AssignmentDb extends SQLiteOpenHelper {
	public AssignmentDb (Context ctx)
	{
		super (ctx, "ringcode.db", null, 1);
	}

	@Override
	public void onCreate (SQLiteDatabase db)
	{
		db.execSQL ("CREATE TABLE assignments (_id INTEGER PRIMARY KEY, number TEXT, name TEXT, code TEXT, mode INTEGER)");
	}

	@Override
	public void onUpgrade (SQLiteDatabase db, int from, int to)
	{
	}
}
