// Stand-in for Bukkit.
package org.bukkit.inventory.meta;

import java.util.*;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemFlag;

public class ItemMeta {
	public String displayName;
	public List<String> lore;
	public Map<Enchantment, Integer> enchants = new HashMap<>();
	public Set<ItemFlag> flags = new HashSet<>();

	public void addEnchant(Enchantment enchantment, int level, boolean ignoreLevelRestriction) {
		// The restriction flag is ignored, whereas Bukkit rejects over-limit levels unless it is
		// true.
		enchants.put(enchantment, level);
	}

	public void addItemFlags(ItemFlag... itemFlags) {
		flags.addAll(List.of(itemFlags));
	}

	public void setLore(List<String> lore) {
		this.lore = List.copyOf(lore);
	}

	public void setDisplayName(String name) {
		displayName = name;
	}

	public ItemMeta copy() {
		ItemMeta copy = new ItemMeta();
		copy.displayName = displayName;
		copy.lore = lore;
		copy.enchants.putAll(enchants);
		copy.flags.addAll(flags);
		return copy;
	}
}
