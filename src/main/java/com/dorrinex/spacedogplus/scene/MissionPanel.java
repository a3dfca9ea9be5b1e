/*
 * Builds a panel of three mission rows and a fourth row of five star slots followed by a help
 * label, with an overlay rectangle and a loading label on top. The constructor creates every node
 * once and ends by calling showLoadingOverlay. updateRows then fills the rows from three
 * AtlasEntry values, rearranges the panels of rows whose path is empty, refreshes and re-centers
 * the slots from getScore2(), and calls hideLoadingOverlay last. Later updates reuse the same
 * nodes instead of creating new ones.
 */
package com.dorrinex.spacedogplus.scene;

import com.dorrinex.spacedogplus.MainActivity;
import com.dorrinex.spacedogplus.R;
import com.dorrinex.spacedogplus.util.AtlasEntry;
import com.dorrinex.spacedogplus.util.BoundarySprite;
import com.dorrinex.text.wrap.WrappedText;

import org.andengine.c.a_2;
import org.andengine.c.f.b_2;

public class MissionPanel extends a_2 {

	private MainActivity activity;
	/**
	 * Indexes 0 to 2 are the mission rows. Index 3 holds the slot row's background and is the
	 * reference used to re-center the slots.
	 */
	private a_2[] panels;
	private org.andengine.c.b.b[] rowBackgrounds;
	private BoundarySprite[] rowSprites;
	private WrappedText[] rowTexts;
	private b_2[] rowCurrentLabels;
	private b_2[] rowTotalLabels;
	/**
	 * rowBadges[i] holds three badges for row i. updateRows places one, two or three of them and
	 * passes (-1000, 0) to a for the rest.
	 */
	private BoundarySprite[][] rowBadges;
	private b_2 helpLabel;
	private b_2 missionTitle;
	private org.andengine.c.b.b dimOverlay;
	private b_2 loadingLabel;
	private BoundarySprite[] slots;
	
	/**
	 * fonts needs at least five entries: fonts[4] for row text, fonts[1] for counts and title, and
	 * fonts[0] for the help and loading labels. The activity's service and timer helpers must
	 * already supply textures and frames, because every sprite is built here.
	 */
	public MissionPanel(org.andengine.opengl.a.a_2[] fonts, MainActivity activity) {
		super();
		p(true);
		
		this.activity = activity;
		
		panels = new a_2[4];
		rowBackgrounds = new org.andengine.c.b.b[4];
		rowSprites = new BoundarySprite[3];
		rowTexts = new WrappedText[3];
		rowCurrentLabels = new b_2[3];
		rowTotalLabels = new b_2[3];
		rowBadges = new BoundarySprite[3][3];
		
		for (int i = 0; i < 3; i++) {
			this.panels[i] = new a_2();
			this.panels[i].p(true);
			// Rows step by 79.5, the same value as the background height passed below. Panels 0, 1
			// and 2 get 80, 159.5 and 239, and panels[3] gets 318.5 = 80 + 3 * 79.5.
			this.panels[i].a(237, 80+i*79.5f);
			b(this.panels[i]);
			
			this.rowBackgrounds[i] = new org.andengine.c.b.b(0, 0, 520, 79.5f, activity.getVertexBufferObjectManager());
			// Only rows 0 and 2 receive the extra three-value a call; row 1 keeps the rectangle's
			// defaults.
			if(i%2==0)
				this.rowBackgrounds[i].a(0.8392157f, 0.8352941f, 0.8862745f);
			this.panels[i].b(rowBackgrounds[i]);
			
			this.rowSprites[i] = new BoundarySprite(0, 1000, activity.getServiceHelper().getMissionTexture().j(), activity.getVertexBufferObjectManager());
			this.rowSprites[i].p().a(activity.getTimerHelper().getMissionIcons()[i].getFrameX(), activity.getTimerHelper().getMissionIcons()[i].getFrameY());
			// The second coordinate is the background's b() plus half its l() minus half the
			// sprite's l(). Text and labels in updateRows use the same centering.
			this.rowSprites[i].a(rowBackgrounds[i].a()+5, rowBackgrounds[i].b()+rowBackgrounds[i].l()/2-rowSprites[i].l()/2);
			this.rowSprites[i].s().c(rowSprites[i]);
			this.panels[i].b(rowSprites[i]);
			
			// Badges are passed to rowSprites[i].b rather than to the panel. updateRows computes
			// their coordinates from the sprite's k() and l() only, never from its a() or b().
			for (int j = 0; j < 3; j++) {
				this.rowBadges[i][j] = new BoundarySprite(0, 0, activity.getServiceHelper().getStarRegion().j(), activity.getVertexBufferObjectManager());
				this.rowBadges[i][j].p().a(activity.getTimerHelper().getStarFrames()[1].getFrameX(), activity.getTimerHelper().getStarFrames()[1].getFrameY());
				this.rowBadges[i][j].h(rowBadges[i][j].k()/2, rowBadges[i][j].l()/2);
				this.rowBadges[i][j].s().c(rowBadges[i][j]);
				this.rowSprites[i].b(rowBadges[i][j]);
			}
			
			this.rowTexts[i] = new WrappedText(0, 1000, 33, false, fonts[4], "                                                                                                                                  ", activity);
			this.rowTexts[i].a(0.3372549f, 0.23529412f, 0.45882353f);
			// Text starts 10 past the sprite's a() plus k(). updateRows redoes this with 4
			// subtracted from the second coordinate.
			this.rowTexts[i].a(rowSprites[i].a()+rowSprites[i].k()+10, rowBackgrounds[i].b()+rowBackgrounds[i].l()/2-rowTexts[i].getTotalHeight()/2);
			this.panels[i].b(rowTexts[i]);
			
			this.rowCurrentLabels[i] = new b_2(0, 1000, fonts[1], "                                 ", activity.getVertexBufferObjectManager());
			this.rowCurrentLabels[i].a(0.3372549f, 0.23529412f, 0.45882353f);
			this.panels[i].b(rowCurrentLabels[i]);
			
			this.rowTotalLabels[i] = new b_2(0, 1000, fonts[1], "                                 ", activity.getVertexBufferObjectManager());
			this.rowTotalLabels[i].a(0.3372549f, 0.23529412f, 0.45882353f);
			this.panels[i].b(rowTotalLabels[i]);
		}
		
		this.missionTitle = new b_2(0, 1000, fonts[1], activity.getString(R.string.MISSION_TITLE), activity.getVertexBufferObjectManager());
		// The title's second coordinate is panels[0].b() minus the title's own l() minus a gap of
		// 10.
		this.missionTitle.a(panels[0].a(), panels[0].b()-missionTitle.l()-10);
		b(missionTitle);
		
		this.panels[3] = new a_2();
		this.panels[3].a(237, 318.5f);
		b(this.panels[3]);
		
		this.rowBackgrounds[3] = new org.andengine.c.b.b(0, 0, 520, 79.5f, activity.getVertexBufferObjectManager());
		this.panels[3].b(rowBackgrounds[3]);
		
		this.slots = new BoundarySprite[5];
		for (int i = 0; i < 5; i++) {
			this.slots[i] = new BoundarySprite(0, 1000, activity.getServiceHelper().getStarRegion().j(), activity.getVertexBufferObjectManager());
			b(this.slots[i]);
		}
		
		this.helpLabel = new b_2(0, 1000, fonts[0], "                                ", activity.getVertexBufferObjectManager());
		this.helpLabel.a(0.3372549f, 0.23529412f, 0.45882353f);
		b(helpLabel);
		
		// The first slot starts at panels[0].a() plus half of rowBackgrounds[0].k() minus half the
		// group span, which is five slots of k()+5 plus helpLabel.k()+5. With k() values of 520,
		// 30 and 100, the span is 35*5+105 = 280 and the offset is 260-140 = 120.
		this.slots[0].a(panels[0].a()+rowBackgrounds[0].k()/2-((slots[0].k()+5)*5+helpLabel.k()+5)/2, panels[3].b()+rowBackgrounds[3].l()/2-slots[0].l()/2);
		// Each following slot, and then helpLabel, uses the previous a() plus k() plus 5, on the
		// same b().
		this.slots[1].a(slots[0].a()+slots[0].k()+5, slots[0].b());
		this.slots[2].a(slots[1].a()+slots[1].k()+5, slots[1].b());
		this.slots[3].a(slots[2].a()+slots[2].k()+5, slots[2].b());
		this.slots[4].a(slots[3].a()+slots[3].k()+5, slots[3].b());
		this.helpLabel.a(slots[4].a()+slots[4].k()+5, slots[4].b());
		
		// The overlay is rowBackgrounds[0].k() by four times its l(), covering the three mission
		// rows plus the slot row.
		this.dimOverlay = new org.andengine.c.b.b(0, 1000, rowBackgrounds[0].k(), rowBackgrounds[0].l()*4, activity.getVertexBufferObjectManager());
		this.dimOverlay.c(0, 0, 0, 0.7f);
		b(dimOverlay);
		
		this.loadingLabel = new b_2(0, 1000, fonts[0], activity.getString(R.string.LOADING_GAME), activity.getVertexBufferObjectManager());
		b(loadingLabel);
		
		// The panel starts in the loading state, and only updateRows calls hideLoadingOverlay.
		showLoadingOverlay();
	}
	
	/**
	 * entries must hold at least three non-null items with non-null paths; an empty path marks a
	 * row with no mission. Each row is filled or cleared, then panels are rearranged, slots
	 * refreshed and re-centered, and the overlay hidden last.
	 */
	public void updateRows(AtlasEntry[] entries){
		for (int i = 0; i < 3; i++) {
			if(!entries[i].getPath().equals("")){
				rowSprites[i].p().a(entries[i].getFrame().getFrameX(), entries[i].getFrame().getFrameY());
				rowSprites[i].s().c(rowSprites[i]);
				rowSprites[i].a(rowBackgrounds[i].a()+5, rowBackgrounds[i].b()+rowBackgrounds[i].l()/2-rowSprites[i].l()/2);
				rowTexts[i].setText(entries[i].getPath());
				// badges are centered under the icon, one per star
				if(entries[i].getHeight() == 3){
					// Offsets from k()/2 are -1.5, -0.5 and +0.5 badge k(). With a sprite k() of
					// 60 and a badge k() of 20, that gives 0, 20 and 40, each at the sprite's l()
					// minus the badge l()/1.4.
					rowBadges[i][0].a(rowSprites[i].k()/2-rowBadges[0][0].k()-rowBadges[0][0].k()/2, rowSprites[i].l()-rowBadges[0][0].l()/1.4f);
					rowBadges[i][1].a(rowSprites[i].k()/2-rowBadges[0][0].k()/2, rowSprites[i].l()-rowBadges[0][0].l()/1.4f);
					rowBadges[i][2].a(rowSprites[i].k()/2+rowBadges[0][0].k()/2, rowSprites[i].l()-rowBadges[0][0].l()/1.4f);
				}else if(entries[i].getHeight() == 2){
					// With the same numbers, the two badges land at 10 and 30, and the third gets
					// (-1000, 0).
					rowBadges[i][0].a(rowSprites[i].k()/2-rowBadges[0][0].k(), rowSprites[i].l()-rowBadges[0][0].l()/1.4f);
					rowBadges[i][1].a(rowSprites[i].k()/2, rowSprites[i].l()-rowBadges[0][0].l()/1.4f);
					rowBadges[i][2].a(-1000, 0);
				}else{
					// Any other getHeight() value, including 0 or anything above 3, places a
					// single badge at k()/2 minus half a badge k().
					rowBadges[i][0].a(rowSprites[i].k()/2-rowBadges[0][0].k()/2, rowSprites[i].l()-rowBadges[0][0].l()/1.4f);
					rowBadges[i][1].a(-1000, 0);
					rowBadges[i][2].a(-1000, 0);
				}
				// Above 99, the count is split into two labels stacked with a gap of 3 and
				// centered as a pair: getOffsetY() 45 with getOffsetX() 120 gives "45/" over
				// "120". Otherwise one label reads "45/50", and rowTotalLabels gets "" and (0,
				// 1000).
				if(entries[i].getOffsetX() > 99){
					rowCurrentLabels[i].a(entries[i].getOffsetY()+"/");
					rowTotalLabels[i].a(entries[i].getOffsetX()+"");
					// Each label's first coordinate is the background k() minus the label's k()
					// minus 56, so a() plus k() is equal for both labels whatever the digit count.
					rowCurrentLabels[i].a(rowBackgrounds[i].k()-rowCurrentLabels[i].k()-56, rowBackgrounds[i].b()+rowBackgrounds[i].l()/2-(rowCurrentLabels[i].l()+rowTotalLabels[i].l()+3)/2);
					rowTotalLabels[i].a(rowBackgrounds[i].k()-rowTotalLabels[i].k()-56, rowCurrentLabels[i].b()+rowCurrentLabels[i].l()+3);
				}else{
					rowCurrentLabels[i].a(entries[i].getOffsetY()+"/"+entries[i].getOffsetX());
					rowTotalLabels[i].a("");
					rowCurrentLabels[i].a(rowBackgrounds[i].k()-rowCurrentLabels[i].k()-56, rowBackgrounds[i].b()+rowBackgrounds[i].l()/2-rowCurrentLabels[i].l()/2);
					rowTotalLabels[i].a(0, 1000);
				}
			}else{
				// For an empty path, badges, icon, text and labels are cleared, but the row's
				// panel is handled by the layout block below.
				for (int j = 0; j < 3; j++) {
					rowBadges[i][j].a(-1000, 0);
				}
				rowSprites[i].a(0, 1000);
				rowTexts[i].setText("");
				rowCurrentLabels[i].a("");
				rowTotalLabels[i].a("");
			}
			// This runs for filled and empty rows alike and comes after setText, so
			// getTotalHeight() reflects the new text.
			rowTexts[i].a(rowSprites[i].a()+rowSprites[i].k()+10, rowBackgrounds[i].b()+rowBackgrounds[i].l()/2-rowTexts[i].getTotalHeight()/2-4);
		}
		
		String helpText = activity.getString(R.string.HELP_FTU_LEVEL);
		// %d becomes the selected tab plus one, so tab 0 shows 1, and the label is "= " followed
		// by that text.
		helpText = helpText.replace("%d", ""+(activity.getSelectedTab()+1));
		helpLabel.a("= "+helpText);
		
		// rows without a mission are moved out of view and the remaining ones shifted
		for (int i = 0; i < 3; i++) {
			// Resetting every row first lets a row that an earlier call moved return once its
			// entry is filled again.
			this.panels[i].a(237, 80+i*79.5f);
		}
		// If only entry 2 is empty, panels[2] gets (0, 1000). If entry 1 is empty, panels[1] gets
		// (0, 1000) and a filled entry 2 goes to (150, 225). If entry 0 is empty, the filled rows
		// take (150, 145) then (150, 225), so with only entry 2 filled it gets (150, 145).
		if(!entries[0].getPath().equals("")){
			if(!entries[1].getPath().equals("")){
				if(entries[2].getPath().equals("")){
					this.panels[2].a(0, 1000);
				}
			}else{
				this.panels[1].a(0, 1000);
				if(entries[2].getPath().equals("")){
					this.panels[2].a(0, 1000);
				}else{
					this.panels[2].a(150, 225);
				}
			}
		}else{
			this.panels[0].a(0, 1000);
			if(!entries[1].getPath().equals("")){
				this.panels[1].a(150, 145);
				if(entries[2].getPath().equals("")){
					this.panels[2].a(0, 1000);
				}else{
					this.panels[2].a(150, 225);
				}
			}else{
				this.panels[1].a(0, 1000);
				if(entries[2].getPath().equals("")){
					this.panels[2].a(0, 1000);
				}else{
					this.panels[2].a(150, 145);
				}
			}
		}
		
		// The slot frames and helpLabel's text have changed, so the group is centered again using
		// the constructor's formula, measured from panels[3], which never moves.
		refreshSlotIcons();
		this.slots[0].a(panels[3].a()+rowBackgrounds[0].k()/2-((slots[0].k()+5)*5+helpLabel.k()+5)/2, panels[3].b()+rowBackgrounds[3].l()/2-slots[0].l()/2);
		this.slots[1].a(slots[0].a()+slots[0].k()+5, slots[0].b());
		this.slots[2].a(slots[1].a()+slots[1].k()+5, slots[1].b());
		this.slots[3].a(slots[2].a()+slots[2].k()+5, slots[2].b());
		this.slots[4].a(slots[3].a()+slots[3].k()+5, slots[3].b());
		this.helpLabel.a(slots[4].a()+slots[4].k()+5, slots[4].b());
		
		// This is called only after every row, the help label and the slots have been updated.
		hideLoadingOverlay();
	}
	
	/**
	 * Slots with an index below getScore2() get frame 1 of getStarFrames() and the rest get frame
	 * 0. A score of 3 gives slots 0 to 2 frame 1; 0 or less gives all frame 0, and 5 or more gives
	 * all frame 1. After the constructor, only updateRows recomputes slot positions.
	 */
	public void refreshSlotIcons(){
		for (int i = 0; i < 5; i++) {
			if(i < activity.getScore2())
				slots[i].p().a(activity.getTimerHelper().getStarFrames()[1].getFrameX(), activity.getTimerHelper().getStarFrames()[1].getFrameY());
			else
				slots[i].p().a(activity.getTimerHelper().getStarFrames()[0].getFrameX(), activity.getTimerHelper().getStarFrames()[0].getFrameY());
			slots[i].s().c(slots[i]);
		}
	}
	
	/**
	 * Reads panels[0].a() and b() at call time, and updateRows may have passed (0, 1000) to
	 * panels[0]. The label is centered in the overlay by a() + k()/2 minus its own k()/2, and
	 * likewise with b() and l().
	 */
	public void showLoadingOverlay(){
		dimOverlay.a(panels[0].a(), panels[0].b());
		loadingLabel.a(dimOverlay.a()+dimOverlay.k()/2-loadingLabel.k()/2, dimOverlay.b()+dimOverlay.l()/2-loadingLabel.l()/2);
	}
	
	public void hideLoadingOverlay(){
		// This is the same pair this class passes to cleared sprites and panels.
		dimOverlay.a(0, 1000);
		loadingLabel.a(0, 1000);
	}
	
}
