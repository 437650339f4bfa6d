// Stand-in for Bukkit.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.inventory.*;

public class InventoryClickEvent {
	public Player whoClicked;
	public int slot;
	public boolean cancelled;

	public InventoryClickEvent(Player whoClicked, int slot) {
		this.whoClicked = whoClicked;
		this.slot = slot;
	}

	public Inventory getView() {
		return whoClicked.open;
	}

	public Inventory getClickedInventory() {
		// Always the open inventory here, whereas Bukkit can give the player's own inventory or
		// null.
		return whoClicked.open;
	}

	public ItemStack getCurrentItem() {
		return whoClicked.open.items[slot];
	}

	public int getSlot() {
		return slot;
	}

	public Player getWhoClicked() {
		return whoClicked;
	}

	public void setCancelled(boolean cancelled) {
		this.cancelled = cancelled;
	}
}
