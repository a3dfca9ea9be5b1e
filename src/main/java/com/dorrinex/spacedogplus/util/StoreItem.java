/*
 * Mutable holder for one store entry: quantity, title, subtitle, description, textureName,
 * textureRegion and an int price. The constructor sets quantity, the three texts and the price.
 * textureName and textureRegion are filled afterwards through their setters, and each getter
 * returns the current field.
 */
package com.dorrinex.spacedogplus.util;

import org.andengine.opengl.c.c.c_2;

public class StoreItem
{
	private String title;
	private String subtitle;
	private String description;
	private String textureName;
	/**
	 * Stays null until setTextureRegion is called, so getTextureRegion callers must handle null
	 * before then.
	 */
	private c_2 textureRegion =  null;
	private int quantity;
	private int price;


	/**
	 * The texture name is applied separately through setTextureName.
	 */
	public StoreItem(final int pQuantity, final String pTitle, final String pSubtitle, final String pDescription, final String pTexture, final int pPrice)
	{
		this.quantity = pQuantity;
		this.title = pTitle;
		this.subtitle = pSubtitle;
		this.description = pDescription;
		this.price = pPrice;
	}

	public int getPrice()
	{
		return this.price;
	}

	public void setPrice(final int priceR)
	{
		this.price = priceR;
	}

	public void setTextureName(final String pTexture)
	{
		this.textureName = pTexture;
	}

	public void setTextureRegion(final c_2 pTextureRegion)
	{
		this.textureRegion = pTextureRegion;
	}

	public String getTextureName()
	{
		return this.textureName;
	}

	public void setQuantity(final int pQuantity)
	{
		this.quantity = pQuantity;
	}

	public void setTitle(final String pTitle)
	{
		this.title = pTitle;
	}

	public c_2 getTextureRegion()
	{
		return this.textureRegion;
	}

	public void setSubtitle(final String pSubtitle)
	{
		this.subtitle = pSubtitle;
	}

	public int getQuantity()
	{
		return this.quantity;
	}

	public void setDescription(final String pDescription)
	{
		this.description = pDescription;
	}

	public String getTitle()
	{
		return this.title;
	}

	public String getSubtitle()
	{
		return this.subtitle;
	}

	public String getDescription()
	{
		return this.description;
	}
}
