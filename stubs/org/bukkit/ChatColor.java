// Stand-in for Bukkit.
package org.bukkit;

public enum ChatColor {
	BLACK, DARK_BLUE, DARK_GREEN, DARK_AQUA, DARK_RED, DARK_PURPLE, GOLD, GRAY, DARK_GRAY, BLUE, GREEN, AQUA, RED,
	LIGHT_PURPLE, YELLOW, WHITE, MAGIC, BOLD, STRIKETHROUGH, UNDERLINE, ITALIC, RESET;

	public String toString() {
		return "\u00a7" + "0123456789abcdefklmnor".charAt(ordinal());
	}

	public static String translateAlternateColorCodes(char alt, String text) {
		// Unlike Bukkit, the code letter keeps its case.
		return text.replaceAll(alt + "(?=(?i)[0-9a-fk-or])", "\u00a7");
	}
}
