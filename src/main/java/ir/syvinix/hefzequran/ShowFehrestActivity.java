/*
 * Lists the child nodes of the id passed in the intent, defaulting to root 1, under a title in a
 * custom font. `pageCursor` is shared with FehrestAdapter for display and with
 * FehrestItemClickListener, which moves it to the tapped row to read that row's id. The screen
 * stays on while this activity is shown.
 */
package ir.syvinix.hefzequran;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.TextView;

import ir.syvinix.hefzequran.adapter.DatabaseHelper;
import ir.syvinix.hefzequran.adapter.FehrestAdapter;

public class ShowFehrestActivity extends Activity {
	DatabaseHelper dbHelper;
	int fehrestId;
	FehrestAdapter fehrestAdapter;
	Cursor pageCursor;
	String title;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		setContentView(R.layout.show_list);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		// The typeface is read from the asset path "font/BZarBd.ttf" and applies only to the
		// title.
		Typeface titleFont = Typeface.createFromAsset(getAssets(), "font/"
				+ "BZarBd.ttf");

		// A missing extra falls back to 1, the same root the dashboard lists.
		fehrestId = getIntent().getIntExtra("id", 1);

		dbHelper = new DatabaseHelper(getBaseContext());
		pageCursor = dbHelper.queryChildren(fehrestId);

		pageCursor.moveToFirst();

		// The root has no row of its own to take a title from, so a string resource is used.
		if (fehrestId == 1) {
			title = getString(R.string.fehrest);
		} else {
			// Column 1 of the node's row is its title. The id must exist, otherwise reading from
			// the empty cursor throws.
			Cursor pageTitleCursor = dbHelper.queryById(fehrestId);

			pageTitleCursor.moveToFirst();
			title = pageTitleCursor.getString(1).trim();
		}

		TextView pageTitle = findViewById(R.id.page_title_show_list);

		pageTitle.setTypeface(titleFont);
		pageTitle.setText(title);

		ListView fehrestList = findViewById(R.id.list_show_list);
		fehrestList.setBackgroundColor(Color.TRANSPARENT);
		fehrestList.setFastScrollEnabled(false);
		fehrestAdapter = new FehrestAdapter(this, pageCursor);
		fehrestList.setAdapter(fehrestAdapter);

		// Clicks reuse `pageCursor`, so the adapter and listener must share this one cursor.
		fehrestList.setOnItemClickListener(new FehrestItemClickListener(this));
	}
}
