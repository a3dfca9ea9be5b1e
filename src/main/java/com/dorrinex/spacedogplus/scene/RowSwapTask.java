/*
 * Runnable that expands row and collapses otherRow in one animation. Each step applies
 * RowScrollTask's deltas with direction fixed at 1 for row and -1 for otherRow. It never scrolls,
 * never uses pendingRefresh and does not change the content length. screen.busy is held for the
 * whole run.
 */
package com.dorrinex.spacedogplus.scene;

import android.util.Log;

// Animates opening one row while closing another one
public class RowSwapTask implements Runnable{

	final LevelItemScene screen;
		
	private int steps;

	private int fps;
	private float duration;

	private int row;
	private int otherRow;

	public RowSwapTask(final LevelItemScene screen, final int row, final int otherRow){
		this.screen = screen;
		this.fps=60;
		this.duration = 0.15f;

		this.row = row;
		this.otherRow = otherRow;
		
	}
	
	@Override
	public void run(){
		screen.busy = true;	
		try
		{
			// Same timing as RowScrollTask: round(1000/60) = 17 ms and round(150/17) = 9 steps.
			final int delay = Math.round(1f/fps*1000);
			steps = Math.round(duration*1000/delay );

			// When fewer than 6 rows are visible and otherRow is the last one, its description is
			// hidden before it collapses.
			if (screen.visibleRowCount<6&&otherRow==screen.visibleRowCount-1){
				screen.rowDescriptions[otherRow].a(false);
			}
			
			for (int i=0;i<steps;i++){
				screen.rowIcons[row].a_(screen.rowIcons[row].aj()+(180f/2)/(steps)*1 );
				screen.rowFrames[row].g(screen.rowFrames[row].am()+(1f/2)/(steps)*1);
				screen.rowTitles[row].a(screen.rowTitles[row].a()+(58f)/(steps)*1, screen.rowTitles[row].b());
				screen.rowInfoBgs[row].a(screen.rowTitles[row].a(), screen.rowTitles[row].b()+screen.rowTitles[row].l()-1+10);
				screen.rowInfoPanels[row].a(screen.rowInfoBgs[row].a()+6, screen.rowInfoBgs[row].b()+4);
				screen.rowInfoTexts[row].a(screen.rowInfoBgs[row].a()+6, screen.rowInfoBgs[row].b()+4);
				screen.rowDescriptions[row].a(screen.rowInfoBgs[row].a(), screen.rowInfoBgs[row].b()+screen.rowInfoBgs[row].l()+1);

				// Rows after row move +58 in total, and rows after otherRow then move -58, so a
				// row below both ends where it started.
				for (int i2=row+1;i2<screen.rows.length;i2++){
					screen.rows[i2].a(screen.rows[i2].a(), screen.rows[i2].b()+(58f)/(steps)*1);
				}

				if (row==screen.visibleRowCount-1){
					screen.rowBackgrounds[row].h(
							screen.rowBackgrounds[row].k(), screen.rowBackgrounds[row].l()+(58f)/(steps)*1
					);
				}
				
				screen.rowIcons[otherRow].a_(screen.rowIcons[otherRow].aj()+(180f/2)/(steps)*-1 );
				screen.rowFrames[otherRow].g(screen.rowFrames[otherRow].am()+(1f/2)/(steps)*-1);
				screen.rowTitles[otherRow].a(screen.rowTitles[otherRow].a()+(58f)/(steps)*-1, screen.rowTitles[otherRow].b());
				screen.rowInfoBgs[otherRow].a(screen.rowTitles[otherRow].a(), screen.rowTitles[otherRow].b()+screen.rowTitles[otherRow].l()-1+10);
				screen.rowInfoPanels[otherRow].a(screen.rowInfoBgs[otherRow].a()+6, screen.rowInfoBgs[otherRow].b()+4);
				screen.rowInfoTexts[otherRow].a(screen.rowInfoBgs[otherRow].a()+6, screen.rowInfoBgs[otherRow].b()+4);
				screen.rowDescriptions[otherRow].a(screen.rowInfoBgs[otherRow].a(), screen.rowInfoBgs[otherRow].b()+screen.rowInfoBgs[otherRow].l()+1);
				
				// In the partner version the info parts of both rows are reset to x -200 each
				// step, after the positioning above.
				if (screen.activity.isPartnerVersion()) {
					screen.rowInfoBgs[row].a(-200, 0);
					screen.rowInfoPanels[row].a(-200, 0);
					screen.rowInfoTexts[row].a(-200, 0);
					screen.rowInfoBgs[otherRow].a(-200, 0);
					screen.rowInfoPanels[otherRow].a(-200, 0);
					screen.rowInfoTexts[otherRow].a(-200, 0);
				}

				for (int i2=otherRow+1;i2<screen.rows.length;i2++){
					screen.rows[i2].a(screen.rows[i2].a(), screen.rows[i2].b()+(58f)/(steps)*-1);
				}

				// Only when otherRow is the last visible row does its background's l() shrink by
				// 58 in total.
				if (otherRow==screen.visibleRowCount-1){
					screen.rowBackgrounds[otherRow].h(
							screen.rowBackgrounds[otherRow].k(), screen.rowBackgrounds[otherRow].l()+(58f)/(steps)*-1
					);
				}

				Thread.sleep(delay);
			}
			
			// If row is the last visible row and fewer than 6 are visible, its description is
			// shown only once the animation is done.
			if (screen.visibleRowCount<6&&row==screen.visibleRowCount-1){
				screen.rowDescriptions[row].a(true);
			}

			// The flags are set only after the full loop. An interrupt skips them but still clears
			// busy.
			screen.rowUnlocked[row] = true;
			screen.rowUnlocked[otherRow] = false;
		}
		catch ( InterruptedException ex )
		{
			Log.e("SPACEDOG", "", ex);
		}
		screen.busy = false;
	}
}
