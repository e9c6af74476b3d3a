/*
 * Re-runs startMarquee after each layout pass of the inner text view, so a changed width or text
 * recomputes the scroll range.
 */
package ir.syvinix.hefzequran.adapter;

import android.view.ViewTreeObserver;

final class MarqueeLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
	
	final MarqueTextView marquee;
	
	MarqueeLayoutListener(MarqueTextView marquee) {
		this.marquee = marquee;
	}

	@Override
    public void onGlobalLayout() {
        marquee.startMarquee();
    }

}
