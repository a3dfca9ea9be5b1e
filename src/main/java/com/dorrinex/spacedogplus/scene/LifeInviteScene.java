/*
 * Builds a scene for picking people from a list: three tab sprites, a close button, a select-all
 * button, a title, a VerticalScroller holding 50 fixed row slots laid two per line, a send button
 * and a loading overlay. showLifeRequests or showInvitations drop the player's own entry, store
 * the lists in sourceEntries and extraEntries, and call refreshEntries. refreshEntries merges and
 * shuffles them, writes the names into the rows and parks unused rows at -2000. The per-row flags
 * in rowSelected are changed by SelectAllButton through resetRows and updateRowStates.
 * confirmSelection hands them to the activity together with mergedEntries, so one of the show
 * methods has to run before it.
 */
package com.dorrinex.spacedogplus.scene;

import com.dorrinex.scroller.VerticalScroller;
import com.dorrinex.spacedogplus.MainActivity;
import com.dorrinex.spacedogplus.R;
import com.dorrinex.spacedogplus.util.BoundarySprite;
import com.dorrinex.spacedogplus.util.StoreItem;

import java.util.ArrayList;

import org.andengine.c.f.b_2;
import org.andengine.opengl.a.a_2;

public class LifeInviteScene extends org.andengine.b.a.a.a
{
	final private MainActivity activity;

	boolean pending = false;
	private boolean inviteMode = false;
	/**
	 * Set when SelectAllButton sees f(); its g() branch acts only while this is true, and then
	 * clears it.
	 */
	boolean selectAllActive = false;

	/**
	 * Holds the 50 row action buttons so that setEntriesAttached can pass them to a(...) or b(...)
	 * as a group.
	 */
	private ArrayList<BoundarySprite> entryButtons;
	/**
	 * An entry counts as filled when its title is not empty; the placeholder StoreItem(-1, "", "",
	 * "", "", 0) marks a free slot in all three arrays.
	 */
	private StoreItem[] sourceEntries;
	private StoreItem[] extraEntries;
	/**
	 * Built by refreshEntries with length sourceEntries.length + extraEntries.length; its order
	 * after the shuffle is the order of the named rows and of rowSelected.
	 */
	private StoreItem[] mergedEntries;

	private b_2[] subTexts;
	private b_2[] nameTexts;
	/**
	 * One flag per row slot, all 50 of them, including slots that show no entry.
	 */
	boolean[] rowSelected;

	private BoundarySprite tab1;
	private BoundarySprite tab2;
	private BoundarySprite tab3;

	BoundarySprite closeBg;
	BoundarySprite closeButton;
	BoundarySprite selectAllBg;
	BoundarySprite selectAllButton;
	BoundarySprite selectAllMark;
	b_2 selectAllLabel;

	private b_2 titleText;
	VerticalScroller rowList;

	BoundarySprite sendBg;
	BoundarySprite sendButton;
	b_2 sendLabel;

	/**
	 * Chooses which activity call confirmSelection makes; it stays true until setRequestMode
	 * changes it.
	 */
	private boolean requestMode = true;
	private org.andengine.c.b.b[] rowBackgrounds;
	BoundarySprite[] rowActions;
	private BoundarySprite[] rowIcons;
	BoundarySprite[] rowMarks;

	private org.andengine.c.b.b dimOverlay;
	private b_2 loadingText;

	private BoundarySprite leftArrow;
	private BoundarySprite rightArrow;

	public LifeInviteScene(a_2[] fonts, final MainActivity ui)
	{
		this.activity = ui;
		entryButtons = new ArrayList<BoundarySprite>();
		// entryButtons is still empty here, so this only passes false to super.j; the row actions
		// added below reach a(...) only once setEntriesAttached(true) runs.
		setEntriesAttached(false);

		p(true);

		subTexts = new b_2[50];
		nameTexts = new b_2[50];
		rowSelected = new boolean[50];

		for (int i = 0; i < 50; i++)
		{
			rowSelected[i] = false;
		}

		// Only tab1 starts at 0,0; tab2 and tab3 start at y 1000 like the other hidden sprites
		// until showTab brings one in.
		tab1 = new BoundarySprite(0, 0, ui.getServiceHelper().getItemFlagsK(), ui.getVertexBufferObjectManager());
		b((org.andengine.c.c_2) tab1);
		tab2 = new BoundarySprite(0, 1000, ui.getServiceHelper().getItemFlagsM(), ui.getVertexBufferObjectManager());
		b((org.andengine.c.c_2) tab2);
		tab3 = new BoundarySprite(0, 1000, ui.getServiceHelper().getItemFlagsL(), ui.getVertexBufferObjectManager());
		b((org.andengine.c.c_2) tab3);

		closeBg = new BoundarySprite(0, 0, ui.getServiceHelper().getLevelFlagsA(), ui.getVertexBufferObjectManager());
		closeBg.c(0,0,0,0.2f);
		closeBg.a(757-closeBg.k(),42-closeBg.l()/2f);
		b((org.andengine.c.c_2) closeBg);

		closeButton = new CloseButton(this, 724-ui.getServiceHelper().getLevelFlagsA().c()/2,63-ui.getServiceHelper().getLevelFlagsA().d()/2, ui.getServiceHelper().getLevelFlagsA(), ui.getVertexBufferObjectManager());
		// At rest closeButton sits 3 below closeBg's b(); CloseButton sets it flush on f() and
		// back to this offset on g().
		closeButton.a(closeBg.a(), closeBg.b()-3);
		a((org.andengine.c.c.d) closeButton);
		b((org.andengine.c.c_2) closeButton);

		selectAllBg = new BoundarySprite(0, 1000, ui.getServiceHelper().getSelectButtonTexture(), ui.getVertexBufferObjectManager());
		selectAllBg.c(0,0,0,0.2f);
		selectAllBg.h(714, 56);
		selectAllBg.a(400-selectAllBg.k()/2,80);
		b((org.andengine.c.c_2) selectAllBg);

		// Only the button, not selectAllBg, is passed to a(...); the background stays as a fixed
		// reference for the button's offset.
		selectAllButton = new SelectAllButton(this, 0, 1000, ui.getServiceHelper().getSelectButtonTexture(), ui.getVertexBufferObjectManager());
		selectAllButton.h(714, 56);
		selectAllButton.a(selectAllBg.a(), selectAllBg.b()-3);
		a((org.andengine.c.c.d) selectAllButton);
		b((org.andengine.c.c_2) selectAllButton);

		selectAllMark = new BoundarySprite(0, 1000, ui.getServiceHelper().buyTime(), ui.getVertexBufferObjectManager());
		selectAllMark.a(selectAllButton.a()+selectAllButton.k()-selectAllMark.k()-7,selectAllButton.b());
		b((org.andengine.c.c_2) selectAllMark);

		selectAllLabel = new b_2(0, 1000, fonts[1], ui.getString(R.string.LIVES_SELECT_ALL), ui.getVertexBufferObjectManager());
		selectAllLabel.a(selectAllButton.a()+(selectAllButton.k()/2)-(selectAllLabel.k()/2), selectAllButton.b()+(selectAllButton.l()/2)-(selectAllLabel.l()/2));
		b((org.andengine.c.c_2) selectAllLabel);

		// The title starts as a long run of spaces and is replaced by showLifeRequests or
		// showInvitations.
		titleText = new b_2(0, 1000, fonts[1], "                                                                                                   ", ui.getVertexBufferObjectManager());
		b((org.andengine.c.c_2) titleText);

		// The list starts 5 below the select-all button and is 714 by 245; sendBg is then placed 5
		// past its view height.
		rowList = new VerticalScroller(43,(int) (selectAllButton.b()+selectAllButton.l()+5),714,245,this,ui,ui.getScale());
		rowList.setTrackBounds(0,0,0,1);
		rowList.setThumbBounds(1,0.50980395f,0.043137256f,1);
		a((org.andengine.c.c.c_2) rowList);
		b(rowList);

		sendBg = new BoundarySprite(0, 1000, ui.getServiceHelper().getDummyIconN(), ui.getVertexBufferObjectManager());
		sendBg.c(0,0,0,0.2f);
		sendBg.k(714);
		sendBg.a(400-sendBg.k()/2f,rowList.b()+rowList.getViewHeight()+5);
		b((org.andengine.c.c_2) sendBg);
		sendButton = new PressHandler(this, 0, 1000, ui.getServiceHelper().getDummyIconN(), ui.getVertexBufferObjectManager());
		sendButton.k(714);
		sendButton.a(sendBg.a(),sendBg.b()-3);
		a((org.andengine.c.c.d) sendButton);
		b((org.andengine.c.c_2) sendButton);
		sendLabel = new b_2(0, 1000, fonts[1], ui.getString(R.string.INVITATION_BUTTON_SEND), ui.getVertexBufferObjectManager());
		sendLabel.a(sendButton.a()+(sendButton.k()/2)-(sendLabel.k()/2), sendButton.b()+(sendButton.l()/2)-(sendLabel.l()/2));
		b((org.andengine.c.c_2) sendLabel);

		// Four parallel arrays of 50 form each row (background, action, icon and mark); nameTexts
		// and subTexts use the same index.
		rowBackgrounds = new org.andengine.c.b.b[50];
		rowActions = new BoundarySprite[50];
		rowIcons = new BoundarySprite[50];
		rowMarks = new BoundarySprite[50];

		for (int i = 0; i < 50; i++)
		{
			rowBackgrounds[i] = new org.andengine.c.b.b(0, 1000, 354, 49, ui.getVertexBufferObjectManager());
		}
		// rows are laid out two per line; every other line is tinted
		for (int i = 0; i < 50; i++)
		{
			if (i%4 == 0)
			{
				rowBackgrounds[i].a(0.8392157f, 0.8352941f, 0.8862745f);
				rowBackgrounds[i].a(rowList.a(), rowList.b()+(i/2)*rowBackgrounds[0].l());

				rowBackgrounds[i+1].a(0.8392157f, 0.8352941f, 0.8862745f);
				rowBackgrounds[i+1].a(rowBackgrounds[i].a()+rowBackgrounds[i].k()+5f, rowBackgrounds[i].b());
			}
			else if (i%2 == 0)
			{
				rowBackgrounds[i].a(rowList.a(), rowList.b()+(i/2)*rowBackgrounds[0].l());
				rowBackgrounds[i+1].a(rowBackgrounds[i].a()+rowBackgrounds[i].k()+5f, rowBackgrounds[i].b());
			}
			// Each background goes into the scroller before the name, icon, action and mark that
			// are placed from its values.
			rowList.addItem(rowBackgrounds[i]);

			nameTexts[i] = new b_2(rowBackgrounds[i].a()+12, rowBackgrounds[i].b()+(rowBackgrounds[i].l()/2f)-9, fonts[4], "                                                                                    ", ui.getVertexBufferObjectManager());
			nameTexts[i].a(0.3372549f, 0.23529412f, 0.45882353f);
			nameTexts[i].a("");
			rowList.addItem(nameTexts[i]);
			subTexts[i] = new b_2(0,0, fonts[5], "                                                                                    ", ui.getVertexBufferObjectManager());
			subTexts[i].a(0.3372549f, 0.23529412f, 0.45882353f);
			subTexts[i].a("");
			rowList.addItem(subTexts[i]);

			rowIcons[i] = new BoundarySprite(0, 1000, ui.getServiceHelper().getPlayerIcon(), ui.getVertexBufferObjectManager());
			rowIcons[i].a(rowBackgrounds[i].a()+7,rowBackgrounds[i].b()+(rowBackgrounds[i].l()/2f)-(rowIcons[i].l()/2f));
			rowList.addItem(rowIcons[i]);

			// Each action button gets its row index i and is also kept in entryButtons for
			// setEntriesAttached.
			rowActions[i] = new ToggleSlotButton(this, 0, 1000, ui.getServiceHelper().getCoinLabel(), ui.getVertexBufferObjectManager(), i);
			rowActions[i].a(rowBackgrounds[i].a()+rowBackgrounds[i].k()-65f,rowBackgrounds[i].b()+(rowBackgrounds[i].l()/2f)-(rowActions[i].l()/2f));
			entryButtons.add(rowActions[i]);
			rowList.addItem(rowActions[i]);
			rowMarks[i] = new BoundarySprite(0, 1000, ui.getServiceHelper().buyTime(), ui.getVertexBufferObjectManager());
			rowMarks[i].a(rowActions[i].a()+(rowActions[i].k()/2f)-(rowMarks[i].k()/2f)+4,rowActions[i].b()+(rowActions[i].l()/2f)-(rowMarks[i].l()/2f)-10);
			rowList.addItem(rowMarks[i]);
		}

		// An 800 by 480 overlay at 0.7 alpha; showLoading moves it and the loading text in, and
		// hideLoading parks both at y 1000 again.
		dimOverlay = new org.andengine.c.b.b(0, 1000, 800, 480, ui.getVertexBufferObjectManager());
		dimOverlay.c(0,0,0,0.7f);
		b((org.andengine.c.c_2) dimOverlay);
		loadingText = new b_2(0, 1000, fonts[0], ui.getString(R.string.LOADING_GAME), ui.getVertexBufferObjectManager());
		b((org.andengine.c.c_2) loadingText);

		leftArrow = new BoundarySprite(0, 1000, ui.getServiceHelper().getArrowTexture(), ui.getVertexBufferObjectManager());
		b((org.andengine.c.c_2) leftArrow);
		rightArrow = new BoundarySprite(0, 1000, ui.getServiceHelper().getArrowTexture().j(), ui.getVertexBufferObjectManager());
		rightArrow.d(true);
		b((org.andengine.c.c_2) rightArrow);

	}

	/**
	 * Clears every flag, parks every row mark at -10000 and the select-all mark at y 1000;
	 * SelectAllButton calls this when all flags are already set.
	 */
	final void resetRows()
	{
		selectAllMark.a(0,1000);
		for (int i = 0; i < rowSelected.length; i++)
		{
			rowSelected[i] = false;
			rowMarks[i].a(-10000,0);
		}
	}

	/**
	 * True only when all 50 flags are set, empty slots included, so any unset slot gives false.
	 */
	final boolean allSelected()
	{
		boolean b = false;
		for (int i = 0; i < rowSelected.length; i++)
		{
			if(!rowSelected[i])
			{
				return b;
			}
		}
		b = true;
		return b;
	}

	/**
	 * True only when no flag is set, which is the state resetRows leaves.
	 */
	final boolean noneSelected()
	{
		boolean b = false;
		for (int i = 0; i < rowSelected.length; i++)
		{
			if(rowSelected[i])
			{
				return b;
			}
		}
		b = true;
		return b;		
	}

	/**
	 * mergedEntries and rowSelected go out as index-aligned pairs. In request mode the loading
	 * overlay is shown before the activity call.
	 */
	final void confirmSelection()
	{
		if (requestMode)
		{
			showLoading();
			activity.updateAchievements(mergedEntries, rowSelected);
		}
		else
		{
			activity.sendFriendLives(mergedEntries, rowSelected);
		}
	}

	/**
	 * sourceEntries and extraEntries must both be set before this runs. y is the count of filled
	 * merged entries, h the count of filled sources, and n = y - h the count of filled extras. If
	 * y < 50, sources are kept, followed by extras. If n > 50, only extras from index h onward are
	 * kept. Otherwise, extras from index h come first and the sources follow. Example: 3 filled
	 * sources and 2 filled extras give h = 3, y = 5, n = 2, so the first branch runs and rows 5 to
	 * 49 are parked.
	 */
	private void refreshEntries()
	{
		// Rows parked at -2000 by an earlier call are put back in place before the new count
		// decides which to park again.
		rowList.resetScroll();
		for (int i = 0; i < 50; i++)
		{
			nameTexts[i].a(rowBackgrounds[i].a()+12,rowBackgrounds[i].b()+(rowBackgrounds[i].l()/2f)-(9));
			rowActions[i].a(rowBackgrounds[i].a()+rowBackgrounds[i].k()-65f,rowBackgrounds[i].b()+(rowBackgrounds[i].l()/2f)-(rowActions[i].l()/2f));
		}

		// Every slot starts as a placeholder, so the title checks below never meet null in
		// mergedEntries.
		mergedEntries = new StoreItem[sourceEntries.length+extraEntries.length];
		for (int i = 0; i < mergedEntries.length; i++)
		{
			mergedEntries[i] = new StoreItem(-1, "", "", "", "", 0);
		}		
		int x = 0;
		int k = 0;
		// Filled sources are packed to the front in their given order, and empty ones are skipped.
		for (int i = 0; i < sourceEntries.length; i++)
		{
			if (!sourceEntries[i].getTitle().equals(""))
			{
				mergedEntries[x] = sourceEntries[i];
				k = x;
				x++;
			}
		}

		// After the loop, x is the number of filled source entries, and k takes that value. If no
		// source entry is filled, k is 0. h keeps this value.
		k = x;
		int h = k;

		// Scanning starts at index 0 of extraEntries, and extras are placed after the sources.
		for (int i = 0; i < extraEntries.length; i++)
		{
			if (!extraEntries[i].getTitle().equals(""))
			{
				mergedEntries[x] = extraEntries[i];
				x++;
			}
		}

		int y = 0;
		for (int i = 0; i < mergedEntries.length; i++)
		{
			if (!mergedEntries[i].getTitle().equals(""))
			{
				y++;
			}
		}

		int n = y-h;

		if (y < 50)
		{
			// count the leading filled entries
			int h2 = 0;
			while (!mergedEntries[h2].getTitle().equals("") && h2 < mergedEntries.length)
			{
				h2++;
			}

			// shuffle the filled entries
			for (int i = 0; i < 50; i++)
			{
				// Fifty swaps between random indexes below h2 mix only the filled prefix; when h2
				// is 0, both indexes are 0 and nothing moves.
				int r0 = (int) (Math.random()*h2);
				int r1 = (int) (Math.random()*h2);

				StoreItem temp = mergedEntries[r0];
				mergedEntries[r0] = mergedEntries[r1];
				mergedEntries[r1] = temp;
			}

			// With the filled entries packed at the front, nameTexts[g] takes the title and
			// subtitle of mergedEntries[g], so each row index matches its mergedEntries and
			// rowSelected index.
			int g = 0;
			for (int i = 0; i < 50; i++)
			{
				if(!mergedEntries[i].getTitle().equals(""))
				{
					nameTexts[g].a(mergedEntries[g].getTitle()+" "+mergedEntries[g].getSubtitle());
					g++;
				}
			}
			// Slots from y onward show no entry; their action and name are parked at -2000, a
			// value showLifeRequests checks for.
			for (int i = y; i < 50; i++)
			{
				rowActions[i].a(-2000, 0);
				nameTexts[i].a(-2000, 0);				
			}
			// The scroll length ends at b() + l() of row y - 1's background; with one entry or
			// none it is left as it was.
			if (y>1)
			{
				rowList.setContentLength((int) (rowBackgrounds[y-1].b()+rowBackgrounds[y-1].l()));
			}
		}
		else if (n > 50)
		{
			// With more than 50 filled extras, the sources are dropped and the list is rebuilt
			// from extraEntries starting at index h.
			for (int i = 0; i < mergedEntries.length; i++)
			{
				mergedEntries[i] = new StoreItem(-1, "", "", "", "", 0);
			}

			x = 0;
			for (int i = h; i < extraEntries.length; i++)
			{
				if (!extraEntries[i].getTitle().equals(""))
				{
					mergedEntries[x] = extraEntries[i];
					x++;
				}
			}

			int h2 = 0;
			while (!mergedEntries[h2].getTitle().equals("") && h2 < mergedEntries.length)
			{
				h2++;
			}

			for (int i = 0; i < 50; i++)
			{
				int r0 = (int) (Math.random()*h2);
				int r1 = (int) (Math.random()*h2);

				StoreItem temp = mergedEntries[r0];
				mergedEntries[r0] = mergedEntries[r1];
				mergedEntries[r1] = temp;
			}

			int g = 0;
			for (int i = 0; i < 50; i++)
			{
				if(!mergedEntries[i].getTitle().equals(""))
				{
					nameTexts[g].a(mergedEntries[g].getTitle()+" "+mergedEntries[g].getSubtitle());
					g++;
				}
			}

			for (int i = x; i < 50; i++)
			{
				rowActions[i].a(-2000, 0);
				nameTexts[i].a(-2000, 0);
			}

			// x is capped at 49 so that x - 1 stays inside the 50 row slots when the scroll length
			// is set.
			if (x>=50)
			{
				x=49;
			}
			if (x>1)
			{
				rowList.setContentLength((int) (rowBackgrounds[x-1].b()+rowBackgrounds[x-1].l()));
			}
		}
		else
		{
			// Fifty or more filled entries in all, but at most 50 filled extras. Example: 20
			// filled sources and 40 extras filled at indexes 0 to 39 give y = 60 and n = 40, so
			// the rows hold extras 20 to 39 followed by the 20 sources, and x = 40.
			int h2 = 0;		

			for (int i = 0; i < mergedEntries.length; i++)
			{
				mergedEntries[i] = new StoreItem(-1, "", "", "", "", 0);
			}

			x = 0;
			for (int i = h; i < extraEntries.length; i++)
			{
				if (!extraEntries[i].getTitle().equals(""))
				{
					mergedEntries[x] = extraEntries[i];
					x++;
				}
			}

			for (int i = 0; i < sourceEntries.length; i++)
			{
				if (!sourceEntries[i].getTitle().equals(""))
				{
					mergedEntries[x] = sourceEntries[i];
					x++;
				}
			}

			h2 = 0;
			while (!mergedEntries[h2].getTitle().equals("") && h2 < mergedEntries.length)
			{
				h2++;
			}

			for (int i = 0; i < 50; i++)
			{
				int r0 = (int) (Math.random()*h2);
				int r1 = (int) (Math.random()*h2);

				StoreItem temp = mergedEntries[r0];
				mergedEntries[r0] = mergedEntries[r1];
				mergedEntries[r1] = temp;
			}

			int g = 0;
			for (int i = 0; i < 50; i++)
			{
				if(!mergedEntries[i].getTitle().equals(""))
				{
					nameTexts[g].a(mergedEntries[g].getTitle()+" "+mergedEntries[g].getSubtitle());
					g++;
				}
			}

			for (int i = x; i < 50; i++)
			{
				rowActions[i].a(-2000, 0);
				nameTexts[i].a(-2000, 0);				
			}

			if (x>=50)
			{
				x=49;
			}
			if (x>1)
			{
				rowList.setContentLength((int) (rowBackgrounds[x-1].b()+rowBackgrounds[x-1].l()));
			}
		}
	}

	/**
	 * Parks all three tabs at y 1000 and brings back the one numbered k; a k outside 1 to 3 leaves
	 * all three parked.
	 */
	public void showTab(int k)
	{
		tab1.a(0,1000);
		tab2.a(0,1000);
		tab3.a(0,1000);
		if (k == 1)
		{
			tab1.a(0,0);
		}
		if (k == 2)
		{
			tab2.a(0,0);
		}
		if (k == 3)
		{
			tab3.a(0,0);
		}
	}

	/**
	 * An entry is dropped only when its title equals the player's first name and its subtitle the
	 * last name; the tail of realrow keeps placeholders. The extra list is a single placeholder,
	 * so n in refreshEntries is 0. Fewer than 50 filled requests take the first branch, and 50 or
	 * more take the last branch, which then copies only the sources.
	 */
	public void showLifeRequests(StoreItem[] skrow)
	{
		StoreItem[] realrow = new StoreItem[skrow.length];
		for (int i = 0; i < realrow.length; i++)
		{
			realrow[i] = new StoreItem(-1, "", "", "", "", 0);
		}			
		int j = 0;
		// leave out the player's own entry
		for (int i = 0; i < skrow.length; i++)
		{
			if (!skrow[i].getTitle().equals(activity.getPlayerFirstName()) || !skrow[i].getSubtitle().equals(activity.getPlayerLastName()))
			{
				realrow[j] = skrow[i];
				j++;
			}
		}

		StoreItem[] skrow2 = new StoreItem[1];
		for (int i = 0; i < skrow2.length; i++)
		{
			skrow2[i] = new StoreItem(-1, "", "", "", "", 0);
		}
		sourceEntries = realrow;
		extraEntries = skrow2;
		refreshEntries();

		// The title goes at x 400 less half its k(), with an arrow 10 beyond each side, all placed
		// from the select-all button's b().
		titleText.a(activity.getString(R.string.LIFE_REQUEST_TITLE));
		titleText.a(400-(titleText.k()/2f),selectAllButton.b()-titleText.l()-20);
		leftArrow.a(titleText.a()-leftArrow.k()-10,selectAllButton.b()-leftArrow.l()-20);
		rightArrow.a(titleText.a()+titleText.k()+10,leftArrow.b());

		// Request rows show an icon, so names move past it; rows that refreshEntries parked at
		// -2000 stay there.
		for (int i = 0; i < rowIcons.length; i++)
		{
			rowIcons[i].a(rowBackgrounds[i].a()+7, rowBackgrounds[i].b()+(rowBackgrounds[i].l()/2f)-(rowIcons[i].l()/2f));
			if (nameTexts[i].a() != -2000)
			{
				nameTexts[i].a(rowBackgrounds[i].a()+rowIcons[i].k()+7+12,rowBackgrounds[i].b()+(rowBackgrounds[i].l()/2f)-(9));
			}
		}
	}

	/**
	 * Both lists lose the player's own entry as in showLifeRequests; skrow becomes the sources and
	 * skrow2 the extras, so every branch of refreshEntries can apply here.
	 */
	public void showInvitations(StoreItem[] skrow, StoreItem[] skrow2)
	{
		StoreItem[] realrow = new StoreItem[skrow.length];
		for (int i = 0; i < realrow.length; i++)
		{
			realrow[i] = new StoreItem(-1, "", "", "", "", 0);
		}			
		int j = 0;
		for (int i = 0; i < skrow.length; i++)
		{
			if (!skrow[i].getTitle().equals(activity.getPlayerFirstName()) || !skrow[i].getSubtitle().equals(activity.getPlayerLastName()))
			{
				realrow[j] = skrow[i];
				j++;
			}
		}

		StoreItem[] realrow2 = new StoreItem[skrow2.length];
		for (int i = 0; i < realrow2.length; i++)
		{
			realrow2[i] = new StoreItem(-1, "", "", "", "", 0);
		}			
		j = 0;
		for (int i = 0; i < realrow2.length; i++)
		{
			if (!skrow2[i].getTitle().equals(activity.getPlayerFirstName()) || !skrow2[i].getSubtitle().equals(activity.getPlayerLastName()))
			{
				realrow2[j] = skrow2[i];
				j++;
			}
		}

		sourceEntries = realrow;
		extraEntries = realrow2;
		refreshEntries();

		titleText.a(activity.getString(R.string.INVITATION_TITLE));
		// Invitation rows get no arrows and no icons, so names keep the place refreshEntries gave
		// them.
		titleText.a(selectAllButton.a(),selectAllButton.b()-titleText.l()-10);
		leftArrow.a(0,1000);
		rightArrow.a(0,1000);

		for (int i = 0; i < rowIcons.length; i++)
		{
			rowIcons[i].a(-2000, 0);
		}
	}

	public void setRequestMode(boolean k)
	{
		requestMode = k;
	}

	public void setInviteMode(boolean k)
	{
		inviteMode = k;
	}

	/**
	 * Passes k to super.j, then hands every row action to a(...) when k is true or to b(...) when
	 * it is false.
	 */
	public void setEntriesAttached(boolean k)
	{
		super.j(k);
		if (k)
		{
			for (int i = 0; i < entryButtons.size(); i++)
			{
				a((org.andengine.c.c.d) entryButtons.get(i));
			}
		}
		else
		{
			for (int i = 0; i < entryButtons.size(); i++)
			{
				b((org.andengine.c.c.d) entryButtons.get(i));
			}			
		}
	}

	public boolean getInviteMode()
	{
		return inviteMode;
	}

	/**
	 * Shows the select-all mark and, for each row, sets the flag and mark when
	 * nameTexts[i].equals("") is false, or clears both otherwise; SelectAllButton calls this when
	 * not every flag is set.
	 */
	public void updateRowStates()
	{
		selectAllMark.a(selectAllButton.a()+selectAllButton.k()-selectAllMark.k()-7,selectAllButton.b());
		for (int i = 0; i < rowSelected.length; i++)
		{
			if (!nameTexts[i].equals(""))
			{
				rowSelected[i] = true;
				rowMarks[i].a(rowActions[i].a()+(rowActions[i].k()/2f)-(rowMarks[i].k()/2f)+4,rowActions[i].b()+(rowActions[i].l()/2f)-(rowMarks[i].l()/2f)-10);
			}
			else
			{
				rowSelected[i] = false;
				rowMarks[i].a(-10000,0);
			}	
		}
	}

	public void showLoading()
	{
		dimOverlay.a(0, 0);
		loadingText.a(400-(loadingText.k()/2),240-(loadingText.l()/2));
	}

	public void hideLoading()
	{
		dimOverlay.a(0, 1000);
		loadingText.a(0, 1000);
	}
	/**
	 * Called by CloseButton on g(). Outside invite mode it sets the inventory tab to 2 and shows
	 * the game scene. In invite mode it clears the flag first, so the next call takes the
	 * game-scene path, and then shows the end screen.
	 */
	public void handleBack()
	{
		if (!inviteMode)
		{
			activity.getInventory().setCurrentTab(2);
			activity.showGameScene(false);
		}
		else
		{
			inviteMode = false;
			activity.showEndScreen();
		}

	}
}
