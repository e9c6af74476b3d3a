/*
 * Tests that MarqueTextView moves text too wide for a 20-pixel box a little at a time on the main
 * looper, and leaves text that fits unmoved.
 */
package ir.syvinix.hefzequran.adapter;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.ViewGroup;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MarqueTextViewTest
{
	/**
	 * The width is fixed at 20 pixels, and idling lets layout finish before the test reads the
	 * view.
	 */
	private static MarqueTextView shown(String text)
	{
		Activity activity = Robolectric.buildActivity(Activity.class).setup().visible().get();
		MarqueTextView marquee = new MarqueTextView(activity);
		activity.setContentView(marquee, new ViewGroup.LayoutParams(20, ViewGroup.LayoutParams.WRAP_CONTENT));
		marquee.setText(text);
		shadowOf(getMainLooper()).idle();
		return marquee;
	}

	@Test
	public void wideTextIsScrolledAStepAtATime()
	{
		MarqueTextView marquee = shown("این متن بلند در پهنای این نما جا نمی‌شود، پس آرام آرام جابه‌جا می‌شود");
		// The first step, about 100 ms in, moves the scroll to scrollOffset, and each later step
		// lowers it by one pixel.
		int step = marquee.scrollOffset;
		assertEquals(0, marquee.getScrollX());
		shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
		assertEquals(step, marquee.getScrollX());
		shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
		assertEquals(step - 1, marquee.getScrollX());
	}

	@Test
	public void fittingTextIsNotScrolled()
	{
		MarqueTextView marquee = shown("کوتاه");
		// Short text leaves scrollable false, so a full second of idling keeps the scroll at 0.
		assertFalse(marquee.scrollable);
		shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1000));
		assertEquals(0, marquee.getScrollX());
	}
}
