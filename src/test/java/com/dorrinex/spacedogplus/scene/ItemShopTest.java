package com.dorrinex.spacedogplus.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.MotionEvent;

import com.dorrinex.spacedogplus.MainActivity;
import com.dorrinex.spacedogplus.R;
import com.dorrinex.spacedogplus.util.BoundarySprite;

import java.time.Duration;

import org.andengine.input.touch.TouchEvent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 19: the item shop from the hub. */
@RunWith(RobolectricTestRunner.class)
public class ItemShopTest {

	// Straight to the button's touch handler: with the placeholder atlases the buttons' areas overlap.
	private static void tap(BoundarySprite button) {
		((org.andengine.c.c.d) button).a(TouchEvent.obtain(0, 0, MotionEvent.ACTION_DOWN), button.k() / 2, button.l() / 2);
		((org.andengine.c.c.d) button).a(TouchEvent.obtain(0, 0, MotionEvent.ACTION_UP), button.k() / 2, button.l() / 2);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
	}

	@Test
	public void browseBuyRefuseEquipAndRemove() {
		SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("fichierSavePafLeChien+", Context.MODE_PRIVATE);
		prefs.edit().putInt("credits", 550).commit();
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
		activity.showEndScreen();
		tap(activity.getBonusDisplay().timeBar);
		LevelItemScene shop = (LevelItemScene) activity.getCamera().getHUD();

		// The head items' tab: the helmet, the only one at level 1, comes first with its price.
		tap(shop.worldButtons[0]);
		assertEquals("Helmet", shop.rowTitles[0].f());
		assertEquals("500", shop.rowCountTexts[0].f());
		tap(shop.rowBalloonSlots[0]);
		assertEquals(50, prefs.getInt("credits", 0));
		assertEquals(activity.getString(R.string.BUTTON_EQUIP), shop.rowButtonTexts[0].f());

		// The body items' tab: the fuse (80 coins) is refused and the coin store opens, back to the shop when closed.
		tap(shop.worldButtons[2]);
		assertEquals("Fuse", shop.rowTitles[4].f());
		tap(shop.rowBalloonSlots[4]);
		assertEquals(50, prefs.getInt("credits", 0));
		assertFalse(activity.getLevelFlagsA()[6]);
		assertTrue(activity.getCamera().getHUD() instanceof CreditsScene2);
		activity.resumeStore();
		assertSame(shop, activity.getCamera().getHUD());

		tap(shop.worldButtons[0]);
		tap(shop.rowPricePanels[0]);
		assertEquals(activity.getString(R.string.BUTTON_REMOVE), shop.rowButtonTexts[0].f());
		assertTrue(activity.getItemFlagsN()[0]);
		tap(shop.rowPricePanels[0]);
		assertEquals(activity.getString(R.string.BUTTON_EQUIP), shop.rowButtonTexts[0].f());
		assertFalse(activity.getItemFlagsN()[0]);
	}
}
