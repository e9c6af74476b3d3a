/*
 * Maps a dashboard row to a fixed database node id and opens a nested list if that node has
 * children, otherwise its text. The last row opens the about text: it passes id -1, which makes
 * ShowTextActivity read the raw about resource, plus an explicit title, since no page row exists
 * for it.
 */
package ir.syvinix.hefzequran;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

final class DashboardItemClickListener implements AdapterView.OnItemClickListener
{
	final DashboardActivity activity;

	DashboardItemClickListener(DashboardActivity dashboardactivity)
	{
		this.activity = dashboardactivity;
	}

	@Override
	public void onItemClick(AdapterView adapterview, View view, int position, long id)
	{
		// With five rows, positions 0 to 3 take this branch and position 4 goes to the about text.
		if (position < this.activity.dashboardList.getCount() - 1)
		{
			int categoryId;

			// Fixed row-to-node table. A position past 3 on a longer list falls back to id 0.
			switch (position)
			{
			case 0:
				categoryId = 2;
				break;
			case 1:
				categoryId = 318;
				break;
			case 2:
				categoryId = 456;
				break;
			case 3:
				categoryId = 483;
				break;
			default:
				categoryId = 0;
				break;
			}

			// A nonzero child count means the node is a section and opens as a list; zero means a
			// leaf page and opens as text.
			if(this.activity.dbHelper.queryChildren(categoryId).getCount() > 0)
			{
				this.activity.startActivity((new Intent(this.activity.getApplicationContext(), ShowFehrestActivity.class)).putExtra("id", categoryId));
			}
			else
			{
				this.activity.startActivity((new Intent(this.activity.getApplicationContext(), ShowTextActivity.class)).putExtra("id", categoryId));
			}
		}
		else
		{
			// the last item opens the about text
			this.activity.startActivity((new Intent(this.activity.getApplicationContext(), ShowTextActivity.class)).putExtra("id", -1).putExtra("title", this.activity.getString(R.string.about)));
		}
	}
}
