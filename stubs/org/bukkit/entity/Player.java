// Stand-in for Bukkit.
package org.bukkit.entity;

import java.util.UUID;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;

public class Player extends CommandSender {
	public Inventory open;

	public Player(String name) {
		super(name);
	}

	public UUID getUniqueId() {
		// Built from the name bytes alone, whereas Bukkit reports the player's profile UUID.
		return UUID.nameUUIDFromBytes(name.getBytes());
	}

	public void openInventory(Inventory inventory) {
		open = inventory;
		System.out.println(inventory.title);
		for (int slot = 0; slot < inventory.items.length; slot++)
			System.out.println(slot + ": " + inventory.items[slot].meta.displayName);
	}

	public void closeInventory() {
		open = null;
	}
}
