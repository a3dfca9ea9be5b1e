package com.dorrinex.spacedogplus.util;

/**
 * The store screen's model: the page it opens on.
 */
public interface ItemsModel {

	void setPage(int page);

	void setHasBonesData(boolean hasBonesData);
}
