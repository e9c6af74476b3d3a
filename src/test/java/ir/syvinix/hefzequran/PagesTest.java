/*
 * Tests for the index page and the text page, each started directly by an intent whose "id" extra
 * names a tree node. The texts helper gathers the laid-out rows of a list, and showText opens a
 * text page for a node. The tests follow index navigation by node id, the formatting of a text
 * page's lines, the reuse of rows when the list scrolls past blank lines, the font-size seek bar
 * and its stored preference, and sharing the whole page on a long press.
 */
package ir.syvinix.hefzequran;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import ir.syvinix.hefzequran.adapter.ShowTextAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PagesTest
{
	@Before
	public void install() throws Exception
	{
		Device.install();
	}

	/**
	 * Only rows that are laid out are counted, and each child is assumed to be a TextView.
	 */
	private static List<String> texts(ListView rows)
	{
		List<String> texts = new ArrayList<String>();
		for (int i = 0; i < rows.getChildCount(); i++)
		{
			texts.add(((TextView) rows.getChildAt(i)).getText().toString());
		}
		return texts;
	}

	private static ShowTextActivity showText(int id) throws Exception
	{
		return (ShowTextActivity) Device.start(new Intent(RuntimeEnvironment.getApplication(), ShowTextActivity.class)
				.putExtra("id", id));
	}

	@Test
	public void indexListsChildrenAndOpensNextIndexOrText() throws Exception
	{
		// With no "id" extra the page shows the root index, titled with R.string.fehrest and
		// listing the four sections.
		ShowFehrestActivity root = (ShowFehrestActivity) Device.start(
				new Intent(RuntimeEnvironment.getApplication(), ShowFehrestActivity.class));
		ListView rows = root.findViewById(R.id.list_show_list);
		assertEquals(root.getString(R.string.fehrest), root.title);
		assertEquals(Arrays.asList("حفظ قرآن", "مسافران قرآن", "رهبری", "طرح ملی"), texts(rows));

		ShowFehrestActivity section = (ShowFehrestActivity) Device.start(
				Device.assertRowOpens(rows, 0, ShowFehrestActivity.class, 2));
		rows = section.findViewById(R.id.list_show_list);
		assertEquals("حفظ قرآن", ((TextView) section.findViewById(R.id.page_title_show_list)).getText().toString());
		// Node 2 has two children: row 0 opens another index (node 3) and row 1 opens a text (node
		// 4), so a node's kind decides which page a row starts.
		assertEquals(Arrays.asList("جزء اول", "روش حفظ"), texts(rows));
		Device.assertRowOpens(rows, 0, ShowFehrestActivity.class, 3);
		Device.assertRowOpens(rows, 1, ShowTextActivity.class, 4);
	}

	@Test
	public void textPageFormatsMarkedLinesAndHidesBlankOnes() throws Exception
	{
		// Node 5 has five lines; the page title repeats the first, and the third line is blank.
		ShowTextActivity page = showText(5);
		assertEquals("درس یکم", page.titleView.getText().toString());
		assertEquals(Arrays.asList("درس یکم", "آغاز به نام خدا", "", "آیه را آرام بخوانید.", "معنای آن را به یاد بسپارید."),
				texts(page.textList));
		TextView title = (TextView) page.textList.getChildAt(0);
		// Masking with CENTER keeps both the vertical and the horizontal center bits, so the check
		// passes only when the row is centered both ways.
		assertEquals(Gravity.CENTER, title.getGravity() & Gravity.CENTER);
		RelativeSizeSpan[] larger = ((Spanned) title.getText()).getSpans(0, title.length(), RelativeSizeSpan.class);
		// The heading is drawn 1.5 times larger through a relative size span.
		assertEquals(1.5f, larger[0].getSizeChange(), 0f);
		assertEquals(Gravity.CENTER, ((TextView) page.textList.getChildAt(1)).getGravity() & Gravity.CENTER);
		// A blank line keeps its row but hides it, so row positions still match line indices.
		assertEquals(View.GONE, page.textList.getChildAt(2).getVisibility());
		// The horizontal mask isolates the side; plain lines sit on the right.
		assertEquals(Gravity.RIGHT, ((TextView) page.textList.getChildAt(3)).getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
	}

	@Test
	public void textRowsStayShownWhenScrolledIntoRowsOfBlankLines() throws Exception
	{
		// Node 4 only hosts the list; the adapter is replaced by 60 lines in which even indices
		// hold text and odd ones are blank.
		ShowTextActivity page = showText(4);
		String[] lines = new String[60];
		for (int i = 0; i < lines.length; i++)
		{
			lines[i] = i % 2 == 0 ? "آیه " + i : "";
		}
		page.textList.setAdapter(new ShowTextAdapter(page, lines));
		shadowOf(getMainLooper()).idle();
		// Five scrolls of one list height make the list reuse hidden blank rows for text lines,
		// and each reused row must be shown again.
		for (int step = 0; step < 5; step++)
		{
			page.textList.scrollListBy(page.textList.getHeight());
			shadowOf(getMainLooper()).idle();
				for (int i = 0; i < page.textList.getChildCount(); i++)
			{
				TextView row = (TextView) page.textList.getChildAt(i);
				// First visible position plus child index gives the line index, and even line
				// indices hold text.
				if ((page.textList.getFirstVisiblePosition() + i) % 2 == 0)
				{
					assertEquals("row " + (page.textList.getFirstVisiblePosition() + i), View.VISIBLE, row.getVisibility());
				}
			}
		}
	}

	@Test
	public void seekBarStartsAtStoredSizeAndTouchStoresTheSizeRowsUse() throws Exception
	{
		ShowTextActivity page = showText(4);
		SeekBar bar = page.findViewById(R.id.change_size_seekbar);
		float min = page.getResources().getDimension(R.dimen.font_size_min);
		float max = page.getResources().getDimension(R.dimen.font_size_max);
		// Progress counts pixels above the minimum size, so the bar's maximum is the width of the
		// size range.
		assertEquals((int) (max - min), bar.getMax());
		// With nothing stored, the size starts a third of the way up the range: for example, min
		// 12 and max 36 give 24 / 3 + 12 = 20, so progress 8.
		assertEquals((int) ((max - min) / 3 + min) - (int) min, bar.getProgress());

		bar.setProgress(10);
		// The size is stored when the bar is touched; the value is progress plus the minimum, kept
		// as a string, e.g. 10 + 12 gives "22".
		bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
		String stored = PreferenceManager.getDefaultSharedPreferences(page).getString("font_size", null);
		assertEquals(String.valueOf(10 + (int) min), stored);
		// After idling, the rows are bound again and use the stored size in pixels.
		shadowOf(getMainLooper()).idle();
		assertEquals(10 + (int) min, ((TextView) page.textList.getChildAt(0)).getTextSize(), 0f);

		// A newly opened page reads the stored size, so its bar starts at progress 10.
		assertEquals(10, ((SeekBar) showText(4).findViewById(R.id.change_size_seekbar)).getProgress());
	}

	@Test
	public void longPressSharesWholePageWithoutMarkers() throws Exception
	{
		ShowTextActivity page = showText(5);
		// The press is on row 1, yet the shared text is the whole page.
		page.textList.getOnItemLongClickListener().onItemLongClick(page.textList, page.textList.getChildAt(1), 1, 0);
		Intent chooser = shadowOf(page).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals(page.getString(R.string.share_via), chooser.getCharSequenceExtra(Intent.EXTRA_TITLE).toString());
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("text/plain", share.getType());
		// Each line, the blank one included, is followed by a newline, so the text ends with one.
		assertEquals("درس یکم\nآغاز به نام خدا\n\nآیه را آرام بخوانید.\nمعنای آن را به یاد بسپارید.\n",
				share.getStringExtra(Intent.EXTRA_TEXT));
	}
}
