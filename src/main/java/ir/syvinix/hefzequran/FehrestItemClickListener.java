/*
 * Opens the row tapped in a ShowFehrestActivity list. It reads that row's id from the activity's
 * shared `pageCursor`, then opens either another list or the page text, depending on whether the
 * id has children in the database.
 */
package ir.syvinix.hefzequran;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

final class FehrestItemClickListener implements AdapterView.OnItemClickListener
{
	final ShowFehrestActivity activity;

	FehrestItemClickListener(ShowFehrestActivity showfehrestactivity)
	{
		this.activity = showfehrestactivity;
	}

	@Override
	public void onItemClick(AdapterView adapterview, View view, int position, long id)
	{
		// Repositions the same cursor the list adapter uses. Column 0 holds the node id as a
		// string, and it must parse as an int.
		this.activity.pageCursor.moveToPosition(position);

		int currentId = Integer.parseInt(this.activity.pageCursor.getString(0));
		
		// Same rule as the dashboard: any children mean a nested ShowFehrestActivity, none means
		// ShowTextActivity for that id.
		int pageCount = this.activity.dbHelper.queryChildren(currentId).getCount();

		if (pageCount > 0)
		{
			this.activity.startActivity((new Intent(this.activity.getApplicationContext(),
					ShowFehrestActivity.class))
					.putExtra("id", currentId));
		}

		else
		{
			this.activity.startActivity((new Intent(this.activity.getApplicationContext(),
					ShowTextActivity.class))
					.putExtra("id", currentId));
		}
	}
}
