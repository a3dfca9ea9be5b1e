/*
 * Builds the bonus-shot offer shown over a GameLevelScene. The constructor lays out an outer
 * panel, an inner panel, a title icon, wrapped title text, a confirm button with its label and
 * price icon, and a cancel button, each placed from the values of elements built before it. The
 * two buttons are passed to gs.a. UseButton and CancelButton read this dialog's package-private
 * fields and call notifyChoice or closeDialog, which forward to MainActivity. The constructor
 * fills confirmLabel only with spaces, so setUseMode has to run before the label shows real text
 * or a usable position.
 */
package com.dorrinex.spacedogplus.scene;

import com.dorrinex.spacedogplus.MainActivity;
import com.dorrinex.spacedogplus.R;
import com.dorrinex.spacedogplus.util.BoundarySprite;
import com.dorrinex.text.wrap.WrappedText;

import org.andengine.c.a_2;
import org.andengine.c.f.b_2;

public class BonusShotDialog extends a_2 {

	/**
	 * Chooses the confirmLabel layout: true shows the use text centred alone, false shows the pack
	 * price text shifted left to make room for priceIcon. UseButton reads it on every touch.
	 */
	Boolean useMode = false;
	MainActivity activity;
	private org.andengine.c.b.b panel;
	private org.andengine.c.b.b innerPanel;

	private BoundarySprite titleIcon;
	private WrappedText titleText;


	BoundarySprite confirmBg;
	BoundarySprite useButton;
	b_2 confirmLabel;
	BoundarySprite priceIcon;
	BoundarySprite cancelBg;
	BoundarySprite cancelButton;

	public BonusShotDialog (final org.andengine.opengl.a.a_2[] fonts,final MainActivity activity, final GameLevelScene gs){
		p(true);
		gs.setInputEnabled(true);

		this.activity=activity;

		panel = new org.andengine.c.b.b(0,1000, 411, 207, activity.getVertexBufferObjectManager());
		// The x is 400 minus half of panel.k(), so the panel's midpoint by that measure sits at
		// 400.
		panel.a(400-panel.k()/2, 65);
		panel.a(0, 0, 0);
		b(panel);

		// Placed at panel.a()+7 and panel.b()+5, so panel must already be positioned when this
		// runs.
		innerPanel = new org.andengine.c.b.b(7+panel.a(), 5+panel.b(), 398,196,activity.getVertexBufferObjectManager());
		innerPanel.a(1, 1, 1);
		b(innerPanel);


		titleIcon = new BoundarySprite(0, 1000f, activity.getServiceHelper().getTitleIconRegion(), activity.getVertexBufferObjectManager());
		// Uses the same centring formula as confirmBg, shifted 51 to the right.
		titleIcon.a(innerPanel.a() + innerPanel.k()/2f-titleIcon.k()/2f+51f, innerPanel.b()+innerPanel.l()-1);
		b(titleIcon);

		titleText = new WrappedText(0, 1000, 30, true, fonts[1],
				activity.getString(R.string.BONUS_SHOT_TITLE_NEW),
				activity);
		titleText.a(0.33333333f, 0.23137255f, 0.45490196f);
		// Centred with getFirstLineWidth rather than k(), so a wrapped title is aligned by its
		// first line.
		titleText.a(panel.a()+panel.k()/2-titleText.getFirstLineWidth()/2,	panel.b()+15);
		b(titleText);

		confirmBg = new BoundarySprite(0, 1000f, activity.getServiceHelper().getConfirmBgRegion(), activity.getVertexBufferObjectManager());
		confirmBg.c(0, 0, 0, .20f);
		confirmBg.a(innerPanel.a() + innerPanel.k()/2f-confirmBg.k()/2f, innerPanel.b()+innerPanel.l()-confirmBg.l()-20);
		b(confirmBg);

		// Shares confirmBg's texture region and starts 3 above confirmBg.b(). UseButton later
		// moves it between confirmBg.b() and that raised spot.
		useButton = new UseButton(this, 0, 1000, activity.getServiceHelper().getConfirmBgRegion(), activity.getVertexBufferObjectManager());
		useButton.a(confirmBg.a(), confirmBg.b()-3);
		gs.a((org.andengine.c.c.d) useButton);
		b(useButton);

		confirmLabel =new b_2 (0, 1000, fonts[1], "                                                                                     ", activity.getVertexBufferObjectManager());
		confirmLabel.a(1, 1, 1);
		b(confirmLabel);

		priceIcon = new BoundarySprite(0, 1000f, activity.getServiceHelper().getPriceIconRegion(), activity.getVertexBufferObjectManager());
		b(priceIcon);


		cancelBg = new BoundarySprite(0, 1000f, activity.getServiceHelper().getCancelBgRegion(), activity.getVertexBufferObjectManager());
		cancelBg.c(0, 0, 0, .20f);
		// The a() is panel.a()+panel.k() minus half of its own k(), and the b() is panel.b() minus
		// half of its own l().
		cancelBg.a(panel.a()+panel.k()-cancelBg.k()/2f, panel.b()-cancelBg.l()/2f);
		b(cancelBg);

		cancelButton = new CancelButton(this, 0, 1000, activity.getServiceHelper().getCancelBgRegion(), activity.getVertexBufferObjectManager());
		cancelButton.a(cancelBg.a(), cancelBg.b()-3);
		gs.a((org.andengine.c.c.d) cancelButton);
		b(cancelButton);



	}

	/**
	 * UseButton calls this with 4, and the pack number goes to activatePack unchanged.
	 */
	void notifyChoice(int pack){
		activity.activatePack(pack);
	}

	/**
	 * CancelButton closes the dialog through this call, which only asks MainActivity to restart
	 * the run.
	 */
	final void closeDialog(){
		activity.restartRun();
	}

	/**
	 * In price mode the label is moved left by priceIcon.k()-10 from centre. priceIcon is then
	 * placed 10 past the label's a()+k() and 5 above its b()+l() less its own l(). UseButton
	 * repeats these same formulas.
	 */
	public void setUseMode(Boolean bool){
		useMode = bool;
		if (bool){
			confirmLabel.a(activity.getString(R.string.BUTTON_USE));
			confirmLabel.a(useButton.a()+useButton.k()/2f-confirmLabel.k()/2f,
					useButton.b()+useButton.l()/2f-confirmLabel.l()/2f+5+4);
		} else {
			confirmLabel.a(activity.getString(R.string.VALEUR_PACK_TNT_4));
			confirmLabel.a(useButton.a()+useButton.k()/2f-confirmLabel.k()/2f-priceIcon.k()+10,
					useButton.b()+useButton.l()/2f-confirmLabel.l()/2f+5+4);
			priceIcon.a(confirmLabel.a()+confirmLabel.k()+10,
					confirmLabel.b()+confirmLabel.l()-priceIcon.l()-5);
		}

	}

}
