// Stand-in for Bukkit: an inventory that is its own view and copies what is set in it.
package org.bukkit.inventory;

public class Inventory {
	public ItemStack[] items;
	public String title;

	public Inventory(int size, String title) {
		items = new ItemStack[size];
		this.title = title;
	}

	public int getSize() {
		return items.length;
	}

	public void setItem(int slot, ItemStack item) {
		items[slot] = new ItemStack(item.type);
		items[slot].meta = item.getItemMeta();
	}

	public String getTitle() {
		return title;
	}
}
