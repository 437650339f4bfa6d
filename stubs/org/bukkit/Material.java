// Stand-in for Bukkit.
package org.bukkit;

public enum Material {
	PAPER, PURPLE_STAINED_GLASS_PANE
}
