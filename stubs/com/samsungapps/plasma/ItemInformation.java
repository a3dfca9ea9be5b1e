// Stand-in for the Samsung IAP SDK (com.samsungapps.plasma): an item of the store's list.
package com.samsungapps.plasma;

public class ItemInformation {
}
