/*
 * Shows one line of text in a horizontal scroll view. When the text is wider than the view, it
 * steps the scroll position down to zero a pixel at a time, then smoothly back to the limit.
 * startMarquee sets the shared fields scrollOffset, scrollLimit and scrollable. Each scroll change
 * calls scrollStep, which posts a runnable that scrolls again, closing the loop.
 */
package ir.syvinix.hefzequran.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.Layout;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

public class MarqueTextView extends HorizontalScrollView
{
	private TextView textView;
	private int scrollLimit;
	int scrollOffset;
	boolean scrollable;

	Handler handler;
	Runnable scrollRunnable;
	Runnable smoothScrollRunnable;

	public MarqueTextView(Context context)
	{
		super(context);
		scrollRunnable = new MarqueeScrollRunnable(this);
		smoothScrollRunnable = new MarqueeSmoothScrollRunnable(this);
		init();
	}

	public MarqueTextView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		scrollRunnable = new MarqueeScrollRunnable(this);
		smoothScrollRunnable = new MarqueeSmoothScrollRunnable(this);
		init();
	}

	public MarqueTextView(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
		scrollRunnable = new MarqueeScrollRunnable(this);
		smoothScrollRunnable = new MarqueeSmoothScrollRunnable(this);
		init();
	}

	private void init()
	{
		handler = new Handler();
		setHorizontalScrollBarEnabled(false);
		setFocusable(false);

		textView = new TextView(getContext());
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		addView(textView, params);
		textView.setSingleLine(true);
		textView.getViewTreeObserver().addOnGlobalLayoutListener(new MarqueeLayoutListener(this));
	}

	final void startMarquee()
	{

		// These are reset first so that empty text or a missing layout leaves the view still,
		// since both runnables do nothing while scrollable is false.
		scrollable = false;
		scrollOffset = 0;

		final CharSequence text = textView.getText();
		if (text == null || text.length() == 0)
		{
			return;
		}
		Layout layout = textView.getLayout();
		// The layout is null before the first layout pass; the global layout listener calls this
		// again afterward.
		if (layout == null)
		{
			return;
		}

		int lineWidth = (int) layout.getLineWidth(0);
		int width = getWidth();
		int offset = lineWidth - width;

		// For example, a 300 px line in a 200 px view gives offset 100, so the text steps from 99
		// down to 0, one pixel every 100 ms.
		scrollOffset = lineWidth - width;
		scrollLimit = scrollOffset;
		scrollable = scrollOffset > 0;
		if (scrollable)
		{
			scrollLimit = scrollOffset;
			scrollStep();
		}
		else
		{
			int g = textView.getGravity();
			if ((g & Gravity.RIGHT) > 0)
			{
				scrollOffset = offset;
			}
			else if ((g & Gravity.CENTER) > 0)
			{
				scrollOffset = offset / 2;
			}
			// Here the text is narrower than the view and the offset is negative. For example, 150
			// px in 200 px gives -50, so RIGHT scrolls to 50 and CENTER to 25.
			scrollTo(-scrollOffset, 0);
		}
	}

	private void scrollStep()
	{
		if (scrollable)
		{
			scrollOffset--;
			if (scrollOffset < 0)
			{
				// Below zero the cycle restarts: pending steps are dropped so only the smooth
				// scroll back to scrollLimit runs, half a second later.
				scrollOffset = scrollLimit;
				handler.removeCallbacks(scrollRunnable);
				handler.removeCallbacks(smoothScrollRunnable);
				handler.postDelayed(smoothScrollRunnable, 500);
			}
			else
			{
				handler.postDelayed(scrollRunnable, 100);
			}
		}
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt)
	{
		super.onScrollChanged(l, t, oldl, oldt);
		scrollStep();
	}

	public void setGravity(int gravity)
	{
		textView.setGravity(gravity);
	}

	public void setText(CharSequence text)
	{
		textView.setText(text);
		startMarquee();
	}

	public void setTextSize(float size)
	{
		textView.setTextSize(size);
		startMarquee();
	}

	public void setTypeface(Typeface tf)
	{
		textView.setTypeface(tf);
		startMarquee();
	}
}
