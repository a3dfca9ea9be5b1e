/*
 * Close control for the inbox panel. On f() the button takes its shadow's a() and b(); on g() it
 * is set 3 less in b() and InboxScene.close() is called.
 */
package com.dorrinex.spacedogplus.scene;

import com.dorrinex.spacedogplus.util.BoundarySprite;

import org.andengine.input.a.a_2;

class InboxToggleButton extends BoundarySprite{
	final InboxScene scene;
	
	InboxToggleButton(InboxScene scene, float father0, float father1, org.andengine.opengl.c.c.b father2, org.andengine.opengl.d.e father3) {
		super(father0, father1, father2, father3);
		this.scene = scene;
	}

	@Override
	public boolean a(a_2 father0, float father1, float father2){
		if(father0.f()){
			scene.toggleButton.a(scene.toggleShadow.a(), scene.toggleShadow.b());
		}else if(father0.g()){
			scene.toggleButton.a(scene.toggleShadow.a(), scene.toggleShadow.b()-3);
			scene.close();
		}

		return true;
	}
}
