/*
 * Runnable that expands (direction 1) or collapses (direction -1) one row of LevelItemScene. It
 * moves the row's parts in equal steps with a sleep between them, then records the row's state and
 * the scroll content length. screen.busy is set for the whole run. pendingRefresh carries a scroll
 * from one task to the next, so the next task also scrolls by the same 58 the opposite way.
 */
package com.dorrinex.spacedogplus.scene;

import android.util.Log;

// Animates opening (direction 1) or closing (direction -1) of a row
public class RowScrollTask implements Runnable{

	final LevelItemScene screen;
		
	private int steps;

	private int fps;
	private float duration;

	private int row;
	private int direction;

	private boolean applyScroll;
	
	public RowScrollTask(final LevelItemScene screen, final int row, final int direction){
		this.screen = screen;
		this.fps=60;
		this.duration = 0.15f;
		this.applyScroll = false;

		this.row = row;
		this.direction = direction;
		
	}
	
	@Override
	public void run(){
		screen.busy = true;	
		try
		{
			// At 60 fps, delay is round(16.67) = 17 ms and steps is round(150/17) = round(8.82) =
			// 9, so every per-step delta below is its total divided by 9.
			final int delay = Math.round(1f/fps*1000);
			steps = Math.round(duration*1000/delay );

			// pos is the row's b() plus the content's b() plus 58. Only an expansion with pos in
			// 372..488 starts a scroll.
			float pos = screen.scrollPanel.getContent().b()+screen.rows[row].b()+58;
			// An earlier task that scrolled left this flag set, so this task scrolls as well and
			// clears it.
			if (screen.pendingRefresh){
				applyScroll = true;
				screen.pendingRefresh = false;
			}
			if (direction==1&&pos>=372&&pos<=488){
				applyScroll = true;
				screen.pendingRefresh = true;
			}
			
			// The last visible row's description is hidden before a collapse when fewer than 6
			// rows are visible. After an expansion it is shown only once the loop ends.
			if (screen.visibleRowCount<6&&direction==-1&&row==screen.visibleRowCount-1){
				screen.rowDescriptions[row].a(false);
			}
			
			for (int i=0;i<steps;i++){
				// Per step, aj() changes by 90/steps, am() by 0.5/steps and the title x by
				// 58/steps. With 9 steps that is 10, about 0.056 and about 6.44.
				screen.rowIcons[row].a_(screen.rowIcons[row].aj()+(180f/2)/(steps)*direction );
				screen.rowFrames[row].g(screen.rowFrames[row].am()+(1f/2)/(steps)*direction);
				screen.rowTitles[row].a(screen.rowTitles[row].a()+(58f)/(steps)*direction, screen.rowTitles[row].b());
				// These four parts are recomputed from the title's new position each step rather
				// than moved by a delta, so they cannot drift from it.
				screen.rowInfoBgs[row].a(screen.rowTitles[row].a(), screen.rowTitles[row].b()+screen.rowTitles[row].l()-1+10);
				screen.rowInfoPanels[row].a(screen.rowInfoBgs[row].a()+6, screen.rowInfoBgs[row].b()+4);
				screen.rowInfoTexts[row].a(screen.rowInfoBgs[row].a()+6, screen.rowInfoBgs[row].b()+4);
				screen.rowDescriptions[row].a(screen.rowInfoBgs[row].a(), screen.rowInfoBgs[row].b()+screen.rowInfoBgs[row].l()+1);
				// In the partner version the three info parts are reset to x -200 on every step,
				// after being positioned.
				if (screen.activity.isPartnerVersion()) {
					screen.rowInfoBgs[row].a(-200, 0);
					screen.rowInfoPanels[row].a(-200, 0);
					screen.rowInfoTexts[row].a(-200, 0);
				}

				// Scrolling needs at least 6 visible rows and moves 58 in total, against the
				// direction.
				if (applyScroll&&screen.visibleRowCount>=6 ) {
					screen.scrollPanel.scrollTo(screen.scrollPanel.getScrollPosition()-(58f)/(steps)*direction ); 
				}

				// Every later row shifts its b() by +58 in total on expand and -58 on collapse.
				for (int i2=row+1;i2<screen.rows.length;i2++){
					screen.rows[i2].a(screen.rows[i2].a(), screen.rows[i2].b()+(58f)/(steps)*direction);
				}

				// Only the last visible row's background has its l() changed, by 58 in total.
				if (row==screen.visibleRowCount-1){
					screen.rowBackgrounds[row].h(
							screen.rowBackgrounds[row].k(), screen.rowBackgrounds[row].l()+(58f)/(steps)*direction
					);
				}

				Thread.sleep(delay);
			}
			
			if (screen.visibleRowCount<6&&direction==1&&row==screen.visibleRowCount-1){
				screen.rowDescriptions[row].a(true);
			}

			if (direction == 1) {
				screen.rowUnlocked[row] = true;
				// This sets the content length to one extra 58 slot. For example, 4 visible rows gives 5*58 =
				// 290 plus b(). At 6 slots or fewer, the scroll bar is hidden.
				screen.scrollPanel.setContentLength((int) ((screen.visibleRowCount+1)*58 + screen.scrollPanel.b()));
				if (screen.visibleRowCount+1<=6) {
					screen.scrollPanel.setChildrenAlpha(false);
				} else {
					screen.scrollPanel.setChildrenAlpha(true);
				}
			} else {
				screen.rowUnlocked[row] = false;
				screen.scrollPanel.setContentLength((int) (screen.visibleRowCount*58 + screen.scrollPanel.b()));
				if (screen.visibleRowCount<=6) {
					screen.scrollPanel.setChildrenAlpha(false);
				} else {
					screen.scrollPanel.setChildrenAlpha(true);
				}
			}
		}
		catch ( InterruptedException ex )
		{
			Log.e("SPACEDOG", "", ex);
		}
		// Reached after an interrupt too, because the catch only logs, so busy is always cleared.
		screen.busy = false;
	}
}
