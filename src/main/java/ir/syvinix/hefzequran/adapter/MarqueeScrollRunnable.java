/*
 * Jumps the marquee to its current scrollOffset, only while scrollable; the resulting scroll
 * change triggers the next step.
 */
package ir.syvinix.hefzequran.adapter;

final class MarqueeScrollRunnable implements Runnable {
	
	final MarqueTextView marquee;
	
	MarqueeScrollRunnable(MarqueTextView marquee) {
		this.marquee = marquee;
	}

	@Override
    public void run()
	{
        if (marquee.scrollable)
        {
        	marquee.scrollTo(marquee.scrollOffset, 0);
        }
    }

}
