/*
 * Shows a page of text line by line, either from column 2 of a database row (id 0 or above) or
 * from the raw about resource (id -1 or no id). The title comes from the "title" extra or, without
 * one, from column 1 of the page row. `lines`, `preferences`, `preferencesEditor` and
 * `textAdapter` are shared with TextItemLongClickListener, which shares the page, and with
 * FontSizeTouchListener, which saves the size. A seek bar turns the stored font size into progress
 * relative to a minimum dimension.
 */
package ir.syvinix.hefzequran;

import android.app.Activity;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.graphics.Typeface;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import ir.syvinix.hefzequran.adapter.DatabaseHelper;
import ir.syvinix.hefzequran.adapter.ShowTextAdapter;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

public class ShowTextActivity extends Activity {
	DatabaseHelper dbHelper;
	/**
	 * Filled only by `loadLines`; it holds Strings read from a raw resource.
	 */
	ArrayList aboutLines;
	boolean loadingDone = false;
	Cursor pageCursor;
	int pageId;
	int startIndex;
	SharedPreferences preferences;
	SharedPreferences.Editor preferencesEditor;
	/**
	 * The page split into lines. The adapter displays it, and the share listener joins it back
	 * together.
	 */
	String[] lines;
	int resourceId;
	ShowTextAdapter textAdapter;
	ListView textList;
	boolean textLoaded = false;
	String text = "";
	TextView titleView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		setContentView(R.layout.show_text);

		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		preferences = PreferenceManager.getDefaultSharedPreferences(this);

		Typeface titleFont = Typeface.createFromAsset(getAssets(), "font/"
				+ "BZarBd.ttf");

		// -1 marks the about page; the dashboard sends it that way.
		pageId = getIntent().getIntExtra("id", -1);
		startIndex = getIntent().getIntExtra("startIndex", -1);

		titleView = findViewById(R.id.page_title_show_text);
		titleView.setTypeface(titleFont);

		textList = findViewById(R.id.list_show_text);

		if (pageId > -1) {

			dbHelper = new DatabaseHelper(getBaseContext());
			pageCursor = dbHelper.queryById(pageId);

			pageCursor.moveToFirst();

			// Splits on LF or CRLF, so "a\r\nb\nc" gives ["a","b","c"]; trailing empty lines are
			// dropped by `String.split`.
			lines = pageCursor.getString(2).split("\\r?\\n");

		}

		else {
			resourceId = getIntent().getIntExtra("resource", -1);
			// `loadLines` creates `aboutLines`, so it must run before the copy below.
			loadLines(R.raw.about);

			// Copied into the same String[] form the database branch produces, so the adapter and
			// share listener handle both sources alike.
			lines = new String[aboutLines.size()];
			for (int i = 0; i < aboutLines.size(); ++i) {
				lines[i] = (String) aboutLines.get(i);
			}
		}

		// Without a title extra, `pageCursor` must exist, which holds only when `pageId` is -1 or
		// above; the about page therefore always receives a title.
		if (getIntent().getStringExtra("title") == null) {

			titleView.setText(pageCursor.getString(1));
		} else {
			titleView.setText(getIntent().getStringExtra("title"));
		}

		textAdapter = new ShowTextAdapter(this, lines);
		textList.setAdapter(textAdapter);

		textList.setOnItemLongClickListener(new TextItemLongClickListener(this));

		SeekBar changeSizeSeekBar = findViewById(R.id.change_size_seekbar);
		// The seek bar range is the span between the two dimensions; for example, max 30 and min
		// 12 give a range of 0 to 18.
		changeSizeSeekBar.setMax((int) (getResources().getDimension(R.dimen.font_size_max)
				- getResources().getDimension(R.dimen.font_size_min)));
		// Progress is the stored size minus the minimum. With no stored value, the default is the
		// minimum plus a third of the range: with 12 and 30, (18/3)+12 = 18, so progress is 6. The
		// stored string must parse as an int.
		changeSizeSeekBar
				.setProgress(Integer.parseInt(preferences.getString("font_size",
						String.valueOf((int) ((getResources().getDimension(R.dimen.font_size_max)
								- getResources().getDimension(R.dimen.font_size_min)) / 3.0F
								+ getResources().getDimension(R.dimen.font_size_min)))))
						- (int) getResources().getDimension(R.dimen.font_size_min));
		changeSizeSeekBar.setOnTouchListener(new FontSizeTouchListener(this));
	}

	/**
	 * Reads each line of the raw resource into a new `aboutLines`, with the line endings removed
	 * by `readLine`. Any exception is printed and swallowed, leaving only the lines read up to
	 * that point.
	 */
	public void loadLines(int resId) {
		try {
			InputStream inputStreamRaw = getResources().openRawResource(resId);
			BufferedReader reader = new BufferedReader(new InputStreamReader(
					inputStreamRaw));
			aboutLines = new ArrayList();

			String line;

			while ((line = reader.readLine()) != null) {
				aboutLines.add(line);
			}

			inputStreamRaw.close();
			reader.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
