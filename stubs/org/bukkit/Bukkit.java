// Stand-in for Bukkit.
package org.bukkit;

import org.bukkit.inventory.Inventory;

public class Bukkit {
	/**
	 * The holder is ignored here, unlike Bukkit, which keeps it.
	 */
	public static Inventory createInventory(Object holder, int size, String title) {
		return new Inventory(size, title);
	}
}
