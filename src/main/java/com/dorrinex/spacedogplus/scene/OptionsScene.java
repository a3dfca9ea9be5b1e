/*
 * Builds and updates the options screen. The constructor creates five option rows with icons,
 * labels and buttons, a close button and three tab panels, and attaches each with b(...). Each
 * button is paired with a shadow created first: the button copies the shadow's a() and b() - 3,
 * and each label is computed from its button. The six button classes in this package keep this
 * scene as owner, read its package-private fields directly and call back into openFacebook,
 * openTwitter, openInviteFriends and closeOptions.
 */
package com.dorrinex.spacedogplus.scene;

import android.content.Intent;
import android.net.Uri;

import com.dorrinex.spacedogplus.MainActivity;
import com.dorrinex.spacedogplus.R;
import com.dorrinex.spacedogplus.util.BoundarySprite;

import org.andengine.b.a.a.a;
import org.andengine.c.c_2;
import org.andengine.c.b.b;
import org.andengine.c.c.d;
import org.andengine.c.f.b_2;
import org.andengine.opengl.a.a_2;

public class OptionsScene extends a  {
	/**
	 * Set once in the constructor. Every button class reaches settings, network checks and
	 * navigation through owner.mainActivity.
	 */
	MainActivity mainActivity;
	
	/**
	 * If 0 : Menu mode, otherwise : Game mode 
	 */
	int menuMode = 0;

	/**
	 * At most one tab panel sits at (0, 0) at a time. showTabPanel moves the others to (0, 1000),
	 * the same pair used to hide limited-version items.
	 */
	private BoundarySprite tabPanel1;
	private BoundarySprite tabPanel2;
	private BoundarySprite tabPanel3;
	
	/**
	 * Five rows whose a(), b(), k() and l() values anchor the icon, label, shadow and button that
	 * share the row's index.
	 */
	private b[] optionRows;
	
	private b_2 titleLabel;
	/**
	 * Each shadow is placed before its button. The button takes the shadow's a() and b() - 3, and
	 * the button classes switch between b() and b() - 3 on f() and g().
	 */
	BoundarySprite closeShadow;
	BoundarySprite closeButton;
	
	private BoundarySprite effectsIcon;
	private b_2 effectsLabel;
	private BoundarySprite musicIcon;
	private b_2 musicLabel;
	private BoundarySprite facebookIcon;
	private b_2 facebookLabel;
	private BoundarySprite twitterIcon;
	private b_2 twitterLabel;
	private BoundarySprite accountIcon;
	private b_2 accountNameText;
	private b_2 auidText;
	
	BoundarySprite firstToggleShadow;
	BoundarySprite firstToggleButton;
	b_2 firstToggleLabel;
	
	BoundarySprite secondToggleShadow;
	BoundarySprite secondToggleButton;
	b_2 secondToggleLabel;
	
	BoundarySprite facebookShadow;
	BoundarySprite facebookButton;
	b_2 facebookButtonLabel;
	
	BoundarySprite twitterShadow;
	BoundarySprite twitterButton;
	b_2 twitterButtonLabel;
	
	BoundarySprite inviteShadow;
	BoundarySprite inviteButton;
	/**
	 * accountNameText shows userName + " " + userTag. Each setter below replaces one or both
	 * fields and rebuilds that text.
	 */
	private String userName = "";
	private String userTag = "";
	 
	
	/**
	 * Only textures[1], [3] and [4] are read, so the array needs at least five entries, or an
	 * ArrayIndexOutOfBoundsException is thrown. The order of steps matters: shadows come before
	 * buttons and buttons before labels, because each placement reads the previous object's
	 * values.
	 */
	public OptionsScene(a_2[] textures, MainActivity mainActivity) {
		this.mainActivity = mainActivity;
		
		this.p(true);
		
		// Panel 1 starts at (0, 0) and panels 2 and 3 at (0, 1000), which matches showTabPanel(1).
		tabPanel1	= new BoundarySprite(0f, 0f, mainActivity.getServiceHelper().getTabTexture1(), mainActivity.getVertexBufferObjectManager());
		this.b((c_2) tabPanel1);
		
		tabPanel2	= new BoundarySprite(0f, 1000f, mainActivity.getServiceHelper().getTabTexture2(), mainActivity.getVertexBufferObjectManager());
		this.b((c_2) tabPanel2);
		
		tabPanel3	= new BoundarySprite(0f, 1000f, mainActivity.getServiceHelper().getTabTexture3(), mainActivity.getVertexBufferObjectManager());
		this.b((c_2) tabPanel3);
		
		optionRows = new b[5];
		
		for(int i=0;i<optionRows.length;i++){
			// The second argument, 80 + i * 70, gives 80, 150, 220, 290 and 360 for i = 0..4. Only
			// the even rows 0, 2 and 4 receive the extra a(...) call with three constants.
			optionRows[i] = new b(43f,80 + i * 70 , 714f, 70f, mainActivity.getVertexBufferObjectManager());
			if(i%2 == 0){
				optionRows[i].a(0.8392157f, 0.8352941f, 0.8862745f);
			}
			
			this.b((c_2) optionRows[i]);
		}
		
		titleLabel	= new b_2(0,0, textures[1],mainActivity.getString(R.string.OPTIONS_TITLE),  mainActivity.getVertexBufferObjectManager());
		// The title takes row 0's a() and sits its own l() plus 20 before row 0's b(). For
		// example, b() 80 and l() 40 give 80 - 40 - 20 = 20.
		titleLabel.a(optionRows[0].a(), optionRows[0].b() - titleLabel.l() - 20);
		b((c_2) titleLabel);
		
		closeShadow	= new BoundarySprite(0, 0, mainActivity.getServiceHelper().getCloseTexture(), mainActivity.getVertexBufferObjectManager());
		closeShadow.c(0f, 0f, 0f, 0.2f);
		// The position comes from 757 and 42, minus the shadow's own k() and half its l(). For
		// example, k() 60 and l() 60 give (697, 12).
		closeShadow.a(757f-closeShadow.k(), 42f-closeShadow.l()/2f);
		b((c_2) closeShadow);
		closeButton	= new CloseButton2(this,0, 1000, mainActivity.getServiceHelper().getCloseTexture(), mainActivity.getVertexBufferObjectManager());
		closeButton.a(closeShadow.a(), closeShadow.b() - 3);
		// Each of the six button objects passes through this.a((d) ...) as well as b(...); plain
		// sprites and labels pass through b(...) only.
		this.a((d) closeButton);
		b((c_2) closeButton);
		
		effectsIcon	= new BoundarySprite(0, 1000, mainActivity.getServiceHelper().getEffectsIconTexture(), mainActivity.getVertexBufferObjectManager());
		// Icons go 15 past the row's a(), at row b() + row l()/2 - icon l()/2. For example, b()
		// 80, row l() 70 and icon l() 50 give 80 + 35 - 25 = 90. Labels use the same vertical
		// formula, 100 past the row's a().
		effectsIcon.a(optionRows[0].a() + 15f, optionRows[0].b() + optionRows[0].l()/2 - effectsIcon.l()/2 );
		b((c_2) effectsIcon);
		
		effectsLabel	= new b_2(0,0, textures[4], mainActivity.getString(R.string.OPTIONS_EFFECTS),  mainActivity.getVertexBufferObjectManager());
		effectsLabel.a(0.3372549f, 0.23529412f, 0.45882353f);
		effectsLabel.a(optionRows[0].a() + 100, optionRows[0].b() + optionRows[0].l()/2 - effectsLabel.l()/2);
		b((c_2) effectsLabel);
		
		// The y argument is derived from effectsIcon, but the next call passes row 1's values
		// instead. The Facebook, Twitter and account icons follow the same pattern with their own
		// rows.
		musicIcon	= new BoundarySprite(100, (effectsIcon.b() + effectsIcon.l()+8f), mainActivity.getServiceHelper().getMusicIconTexture(), mainActivity.getVertexBufferObjectManager());
		musicIcon.a(optionRows[1].a() + 15, optionRows[1].b() + optionRows[1].l()/2 - musicIcon.l()/2);
		b((c_2) musicIcon);
		
		musicLabel	= new b_2(0,0, textures[4], mainActivity.getString(R.string.OPTIONS_MUSIC),  mainActivity.getVertexBufferObjectManager());
		musicLabel.a(0.3372549f, 0.23529412f, 0.45882353f);
		musicLabel.a(optionRows[1].a() + 100, optionRows[1].b() + optionRows[1].l()/2 - musicLabel.l()/2);
		b((c_2) musicLabel);
		
		facebookIcon	= new BoundarySprite(100, (musicIcon.b() + musicIcon.l()+8f), mainActivity.getServiceHelper().getFacebookIconTexture(), mainActivity.getVertexBufferObjectManager());
		facebookIcon.a(optionRows[2].a() + 15, optionRows[2].b() + optionRows[2].l()/2 - facebookIcon.l()/2);
		b((c_2) facebookIcon);
		
		facebookLabel	= new b_2(0,0, textures[4], mainActivity.getString(R.string.OPTIONS_FACEBOOK_FANPAGE),  mainActivity.getVertexBufferObjectManager());
		facebookLabel.a(0.3372549f, 0.23529412f, 0.45882353f);
		facebookLabel.a(optionRows[2].a() + 100, optionRows[2].b() + optionRows[2].l()/2 - facebookLabel.l()/2);
		b((c_2) facebookLabel);
		
		twitterIcon	= new BoundarySprite(100, (facebookIcon.b() + facebookIcon.l()+8f), mainActivity.getServiceHelper().getTwitterIconTexture(), mainActivity.getVertexBufferObjectManager());
		twitterIcon.a(optionRows[3].a() + 15, optionRows[3].b() + optionRows[3].l()/2 - twitterIcon.l()/2);
		b((c_2) twitterIcon);
		
		twitterLabel	= new b_2(0,0, textures[4], mainActivity.getString(R.string.OPTIONS_TWITTER_FANPAGE),  mainActivity.getVertexBufferObjectManager());
		twitterLabel.a(0.3372549f, 0.23529412f, 0.45882353f);
		twitterLabel.a(optionRows[3].a() + 100, optionRows[3].b() + optionRows[3].l()/2 - twitterLabel.l()/2);
		b((c_2) twitterLabel);
		
		accountIcon	= new BoundarySprite(100, (twitterIcon.b() + twitterIcon.l()+8f), mainActivity.getServiceHelper().getAccountIconTexture(), mainActivity.getVertexBufferObjectManager());
		accountIcon.a(optionRows[4].a() + 15, optionRows[4].b() + optionRows[4].l()/2 - accountIcon.l()/2);
		b((c_2) accountIcon);

		// The placeholder text here and in auidText is replaced by setUserName, setUserTag or
		// setAccountInfo. In the constructor, auidText is spaced 3 after accountNameText; the
		// setters use 10.
		accountNameText	= new b_2(0,0, textures[4], "                                             ",  mainActivity.getVertexBufferObjectManager());
		accountNameText.a(0.3372549f, 0.23529412f, 0.45882353f);
		accountNameText.a(optionRows[4].a() + 100, optionRows[4].b() + optionRows[4].l()/2 - accountNameText.l()/2);
		b((c_2) accountNameText);
		
		auidText	= new b_2(0,0, textures[4], "AUID :                                       ",  mainActivity.getVertexBufferObjectManager());
		auidText.a(0.3372549f, 0.23529412f, 0.45882353f);
		auidText.a(accountNameText.a() + accountNameText.k() + 3, accountNameText.b());
		b((c_2) auidText);
		
		
		firstToggleShadow	= new BoundarySprite(0, 0, mainActivity.getServiceHelper().getToggleTexture(), mainActivity.getVertexBufferObjectManager());
		firstToggleShadow.c(0f, 0f, 0f, 0.2f);
		// Toggle shadows use row a() + row k() - shadow k() - 5. For example, row k() 714 and
		// shadow k() 100 give 43 + 714 - 100 - 5 = 652.
		firstToggleShadow.a(optionRows[0].a()+optionRows[0].k() - firstToggleShadow.k() - 5f, optionRows[0].b() + optionRows[0].l()/2 - firstToggleShadow.l()/2);
		b((c_2) firstToggleShadow);
		
		// The toggle buttons take getToggleTexture().j(), while the Facebook and Twitter buttons
		// take getToggleTexture() itself.
		firstToggleButton	= new FirstToggleButton(this, 0, 0, mainActivity.getServiceHelper().getToggleTexture().j(), mainActivity.getVertexBufferObjectManager());
		this.a((d) firstToggleButton);
		firstToggleButton.a(firstToggleShadow.a(), firstToggleShadow.b() - 3);
		b((c_2) firstToggleButton);	
		
		firstToggleLabel	= new b_2(0f,0f, textures[3], mainActivity.getString(R.string.OPTION_BUTTON_YES)+"  ", mainActivity.getVertexBufferObjectManager());
		// Label x is button a() + button k()/2 - label k()/2, and y adds 3 to the same form. For
		// example, 652 + 50 - 20 = 682 for button k() 100 and label k() 40.
		firstToggleLabel.a(firstToggleButton.a() + firstToggleButton.k()/2 - firstToggleLabel.k()/2, firstToggleButton.b() + firstToggleButton.l()/2 - firstToggleLabel.l()/2 + 3);
		b((c_2) firstToggleLabel);
		
		
		secondToggleShadow	= new BoundarySprite(0, 0, mainActivity.getServiceHelper().getToggleTexture(), mainActivity.getVertexBufferObjectManager());
		secondToggleShadow.c(0f, 0f, 0f, 0.2f);
		secondToggleShadow.a(optionRows[1].a()+optionRows[1].k() - secondToggleShadow.k() - 5f, optionRows[1].b() + optionRows[1].l()/2 - secondToggleShadow.l()/2);
		b((c_2) secondToggleShadow);
		
		secondToggleButton	= new SecondToggleButton(this, 0, 0, mainActivity.getServiceHelper().getToggleTexture().j(), mainActivity.getVertexBufferObjectManager());
		this.a((d) secondToggleButton);
		secondToggleButton.a(secondToggleShadow.a(), secondToggleShadow.b() - 3);
		b((c_2) secondToggleButton);
		
		secondToggleLabel	= new b_2(0f,0f, textures[3], mainActivity.getString(R.string.OPTION_BUTTON_YES)+"  ", mainActivity.getVertexBufferObjectManager());
		// setSecondToggleState, called at the end of the constructor, recomputes this label's
		// position with + 3 on y.
		secondToggleLabel.a(secondToggleButton.a() + secondToggleButton.k()/2 - secondToggleLabel.k()/2, secondToggleButton.b() + secondToggleButton.l()/2 - secondToggleLabel.l()/2);
		b((c_2) secondToggleLabel);
		
		
		facebookShadow	= new BoundarySprite(0, 0, mainActivity.getServiceHelper().getToggleTexture(), mainActivity.getVertexBufferObjectManager());
		facebookShadow.c(0f, 0f, 0f, 0.2f);
		facebookShadow.a(optionRows[2].a()+optionRows[2].k() - facebookShadow.k() - 5f, optionRows[2].b() + optionRows[2].l()/2 - facebookShadow.l()/2);
		b((c_2) facebookShadow);
		
		facebookButton	= new FacebookButton(this, 0, 0, mainActivity.getServiceHelper().getToggleTexture(), mainActivity.getVertexBufferObjectManager());
		this.a((d) facebookButton);
		facebookButton.a(facebookShadow.a(), facebookShadow.b() - 3);
		b((c_2) facebookButton);
		
		facebookButtonLabel	= new b_2(0f,0f, textures[3], mainActivity.getString(R.string.OPTION_BUTTON_OPEN), mainActivity.getVertexBufferObjectManager());
		facebookButtonLabel.a(facebookButton.a() + facebookButton.k()/2 - facebookButtonLabel.k()/2, facebookButton.b() + facebookButton.l()/2 - facebookButtonLabel.l()/2 + 3);
		b((c_2) facebookButtonLabel);
		
		
		twitterShadow	= new BoundarySprite(0, 0, mainActivity.getServiceHelper().getToggleTexture(), mainActivity.getVertexBufferObjectManager());
		twitterShadow.c(0f, 0f, 0f, 0.2f);
		twitterShadow.a(optionRows[3].a()+optionRows[3].k() - twitterShadow.k() - 5f, optionRows[3].b() + optionRows[3].l()/2 - twitterShadow.l()/2);
		b((c_2) twitterShadow);
		
		twitterButton	= new TwitterButton(this, 0, 0, mainActivity.getServiceHelper().getToggleTexture(), mainActivity.getVertexBufferObjectManager());
		this.a((d) twitterButton);
		twitterButton.a(twitterShadow.a(), twitterShadow.b() - 3);
		b((c_2) twitterButton);
		
		twitterButtonLabel	= new b_2(0f,0f, textures[3], mainActivity.getString(R.string.OPTION_BUTTON_OPEN), mainActivity.getVertexBufferObjectManager());
		twitterButtonLabel.a(twitterButton.a() + twitterButton.k()/2 - twitterButtonLabel.k()/2, twitterButton.b() + twitterButton.l()/2 - twitterButtonLabel.l()/2 + 3);
		b((c_2) twitterButtonLabel);
		
		
		inviteShadow	= new BoundarySprite(0, 0, mainActivity.getServiceHelper().getInviteTexture(), mainActivity.getVertexBufferObjectManager());
		inviteShadow.c(0f, 0f, 0f, 0.2f);
		// Unlike the four other right-hand shadows, the invite shadow has no 5 subtracted: its a()
		// is row a() + row k() - shadow k().
		inviteShadow.a(optionRows[4].a()+optionRows[4].k() - inviteShadow.k(), optionRows[4].b() + optionRows[4].l()/2 - inviteShadow.l()/2);
		b((c_2) inviteShadow);
		
		inviteButton	= new InviteButton(this, 0, 0, mainActivity.getServiceHelper().getInviteTexture(), mainActivity.getVertexBufferObjectManager());
		this.a((d) inviteButton);
		inviteButton.a(inviteShadow.a(), inviteShadow.b() - 3);
		b((c_2) inviteButton);
		
		// These calls run only after both toggle buttons and labels exist, since each setter reads
		// and writes them. The initial frames and YES/NO text come from the current music and
		// sound-effects settings.
		setSecondToggleState(mainActivity.getMusicEnabled());
		setFirstToggleState(mainActivity.getSoundFxEnabled());
		
		// The limited version moves the Facebook, Twitter and account items to (0, 1000), while
		// effects, music, both toggles and the close button stay in place. The setters skip
		// repositioning in this mode, so these items remain at (0, 1000).
		if(mainActivity.isLimitedVersion()){

			facebookIcon.a(	0f,	1000f);// Facebook
			twitterIcon.a(	0f,	1000f);// Twitter
			accountIcon.a(	0f,	1000f);// Account
			facebookShadow.a(	0f,	1000f);// Facebook button
			facebookButton.a(	0f,	1000f);// Facebook button
			twitterShadow.a(	0f,	1000f);// Twitter button
			twitterButton.a(	0f,	1000f);// Twitter button
			inviteShadow.a(	0f,	1000f);// Invite button
			inviteButton.a(	0f,	1000f);// Invite button
			
			facebookLabel.a(0f,	1000f);// Facebook label
			twitterLabel.a(0f,	1000f);// Twitter label
			
			facebookButtonLabel.a(0f,	1000f);// Facebook button label
			twitterButtonLabel.a(0f,	1000f);// Twitter button label
	
			accountNameText.a(		0f,	1000f);// Account name
			auidText.a(		0f,	1000f);// AUID
		}
	}
	
	
	
	/**
	 * Opens the GENERAL_URL_FACEBOOK resource with an ACTION_VIEW intent. Android's startActivity
	 * throws ActivityNotFoundException when no app handles the intent, and the exception is not
	 * caught here.
	 */
	final void openFacebook(){
    	Uri uri = Uri.parse(mainActivity.getString(R.string.GENERAL_URL_FACEBOOK));
    	Intent intent = new Intent(Intent.ACTION_VIEW,uri);
    	mainActivity.startActivity(intent); 
	}
	/**
	 * Works like openFacebook but uses GENERAL_URL_TWITTER. TwitterButton calls it only when the
	 * network type is not TYPE_NOT_CONNECTED.
	 */
	final void openTwitter(){
    	Uri uri = Uri.parse(mainActivity.getString(R.string.GENERAL_URL_TWITTER));
    	Intent intent = new Intent(Intent.ACTION_VIEW,uri);
    	mainActivity.startActivity(intent); 
	}
	
	
	/**
	 * All three panels go to (0, 1000) first; then only the one matching tabNumber returns to (0,
	 * 0). Any value other than 1, 2 or 3 leaves all three at (0, 1000).
	 */
	public void showTabPanel(int tabNumber){
		tabPanel1.a(0f,	1000f);
		tabPanel2.a(0f,	1000f);
		tabPanel3.a(0f,	1000f);
		
		if(tabNumber == 1){
			tabPanel1.a(0f,	0f);
		}
		
		if(tabNumber == 2){
			tabPanel2.a(0f,	0f);
		}
		
		if(tabNumber == 3){
			tabPanel3.a(0f,	0f);
		}
	
	}
	
	/**
	 * The argument is stored in userName. The text is cleared only when both fields equal the
	 * literal string "null"; otherwise, for example, "Rex" with tag "null" shows "Rex null". A
	 * Java null argument throws NullPointerException at equals.
	 */
	public void setUserName(String userTag) {
		userName = userTag;
	    if(userName.equals("null") && this.userTag.equals("null")){
	    	accountNameText.a("");
	    }else {
			accountNameText.a( userName +" "+this.userTag);
		}
		
	    // In the limited version the text still changes but is not repositioned, so it stays at
	    // (0, 1000).
	    if(!mainActivity.isLimitedVersion()) {
		    accountNameText.a(optionRows[4].a() + 100, optionRows[4].b() + optionRows[4].l()/2 - accountNameText.l()/2);
		    auidText.a(accountNameText.a() + accountNameText.k() + 10, accountNameText.b());
	    }
		
	}
	/**
	 * Replaces the name and tag together, storing email as userTag. Outside the limited version,
	 * auidText also gets new text: auid 42 gives "AUID : 42".
	 */
	public void setAccountInfo(String userName, String email, int auid) {
		this.userName = userName;
		this.userTag = email;
	    if(userName.equals("null") && email.equals("null")){
	    	accountNameText.a("");
	    }else {
			accountNameText.a(userName+" "+email);
		}
		
	    if(!mainActivity.isLimitedVersion()) {
		    accountNameText.a(optionRows[4].a() + 100, optionRows[4].b() + optionRows[4].l()/2 - accountNameText.l()/2);
		    auidText.a("AUID : "+auid);
		    auidText.a(accountNameText.a() + accountNameText.k() + 10, accountNameText.b());
	    }
	    
	}
	
	
	/**
	 * Stored without any check. CloseButton2 reads it on g().
	 */
	public void setMenuMode(int menuMode) {
		this.menuMode = menuMode;
	}
	/**
	 * Follows the same rule as setUserName but replaces userTag. The shown text is userName + " "
	 * + tag unless both equal "null".
	 */
	public void setUserTag(String tag) {
		userTag = tag;
	    if(userName.equals("null") && userTag.equals("null")){
	    	accountNameText.a("");
	    }else {
			accountNameText.a(userName+" "+userTag);
		}
	    if(!mainActivity.isLimitedVersion()) {
		    accountNameText.a(optionRows[4].a() + 100, optionRows[4].b() + optionRows[4].l()/2 - accountNameText.l()/2);
		    auidText.a(accountNameText.a() + accountNameText.k() + 10, accountNameText.b());
	    }
	}
	
	/**
	 * false selects getToggleOffPosition and NO; true selects getToggleOnPosition and YES. The
	 * frame's x and y go to p().a(...), s().c(...) is called on the button, and the label is
	 * recomputed with + 3 on y.
	 */
	public void setSecondToggleState(boolean value){
		
		if(!value){
			secondToggleButton.p().a(mainActivity.getTimerHelper().getToggleOffPosition().getFrameX(), mainActivity.getTimerHelper().getToggleOffPosition().getFrameY());
			secondToggleLabel.a(mainActivity.getString(R.string.OPTION_BUTTON_NO));
		}else{
			secondToggleButton.p().a(mainActivity.getTimerHelper().getToggleOnPosition().getFrameX(), mainActivity.getTimerHelper().getToggleOnPosition().getFrameY());
			secondToggleLabel.a(mainActivity.getString(R.string.OPTION_BUTTON_YES));
		}
		
		
		secondToggleButton.s().c(secondToggleButton);
		secondToggleLabel.a(secondToggleButton.a() + secondToggleButton.k()/2 - secondToggleLabel.k()/2, secondToggleButton.b() + secondToggleButton.l()/2 - secondToggleLabel.l()/2 + 3);
		
	}
	
	/**
	 * Mirrors setSecondToggleState for the first toggle. The constructor calls it with
	 * getSoundFxEnabled().
	 */
	public void setFirstToggleState(boolean value){
		
		if(!value){
			firstToggleButton.p().a(mainActivity.getTimerHelper().getToggleOffPosition().getFrameX(), mainActivity.getTimerHelper().getToggleOffPosition().getFrameY());
			firstToggleLabel.a(mainActivity.getString(R.string.OPTION_BUTTON_NO));
		}else{
			firstToggleButton.p().a(mainActivity.getTimerHelper().getToggleOnPosition().getFrameX(), mainActivity.getTimerHelper().getToggleOnPosition().getFrameY());
			firstToggleLabel.a(mainActivity.getString(R.string.OPTION_BUTTON_YES));
		}
		
		firstToggleButton.s().c(firstToggleButton);
		firstToggleLabel.a(firstToggleButton.a() + firstToggleButton.k()/2 - firstToggleLabel.k()/2, firstToggleButton.b() + firstToggleButton.l()/2 - firstToggleLabel.l()/2 + 3);
		
	}

	/**
	 * InviteButton calls this, and it passes 0 and the fixed tag to mainActivity.onFacebookLogin.
	 */
	public void openInviteFriends(){
		mainActivity.onFacebookLogin(0,"FRIEND_BALLOONS_ITEM");

	}
	
	/**
	 * CloseButton2 calls this when menuMode is 0. It repeats the b() - 3 placement the handler has
	 * just made, then calls showEndScreen().
	 */
	public void closeOptions() {
		closeButton.a(closeShadow.a(), closeShadow.b() - 3);
		mainActivity.showEndScreen();
	}
}
