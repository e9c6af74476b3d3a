/*
 * Animates the marquee back to scrollOffset, which scrollStep has just reset to scrollLimit, and
 * does nothing once scrolling is off.
 */
package ir.syvinix.hefzequran.adapter;

final class MarqueeSmoothScrollRunnable implements Runnable {
	
	final MarqueTextView marquee;
	
	MarqueeSmoothScrollRunnable(MarqueTextView marquee) {
		this.marquee = marquee;
	}

	@Override
	public void run()
	{
		if (marquee.scrollable)
        {
        	marquee.smoothScrollTo(marquee.scrollOffset, 0);
        }
    }

}
