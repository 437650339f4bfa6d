/*
 * Lets players pick a chat color, either by command or by clicking an item in a shared menu, and
 * applies that choice to their chat messages. A choice is stored as a string under
 * players.<uuid>.chatcolor in the configuration held by DataManager and saved immediately. The
 * chat listener reads that string back on every message. The menu inventory is built once and
 * shared by all players, and both the menu builder and the click handler rely on the colors array
 * for the same slot order.
 */
package me.norbemex.ChatColors;

import java.util.ArrayList;
import java.util.List;

import me.norbemex.ChatColors.Files.DataManager;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener {

	public static Inventory chatColorInv;
	public DataManager data;

	/**
	 * This holds every ChatColor constant in declaration order, format codes and RESET included,
	 * and that order fixes which menu slot maps to which color.
	 */
	public ChatColor[] colors = ChatColor.values();

	@Override
	public void onEnable() {
		// Writes the bundled config only if it is absent; every message list below is read from
		// this config.
		saveDefaultConfig();
		createGUI();
		data = new DataManager(this);
		// Listeners are registered last so that data and chatColorInv are already set when the
		// first event arrives.
		getServer().getPluginManager().registerEvents(this, this);
	}

	@Override
	public void onDisable() {

	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		// The label is the alias actually typed, so each of these four spellings is accepted here.
		if (label.equalsIgnoreCase("chatcolor") || label.equalsIgnoreCase("chatc") || label.equalsIgnoreCase("ccolor")
				|| label.equalsIgnoreCase("cc")) {

			if (args.length == 1) {
				
				// Reload is checked before the console check, so the console can reload but cannot
				// pick a color.
				if(args[0].equalsIgnoreCase("reload")) {
					
					if(!sender.hasPermission("chatcolors.reload")) {
						for(String msg : getConfig().getStringList("messages.nopermission")) {
							sender.sendMessage(ChatColor.translateAlternateColorCodes('&', msg));
						}
						return true;
					}
					
					// Reloads the plugin config that supplies the message lists; the player
					// choices are kept by DataManager.
					reloadConfig();
					
					for(String msg : getConfig().getStringList("messages.reload")) {
						sender.sendMessage(ChatColor.translateAlternateColorCodes('&', msg));
					}
					return true;
				}

				if (!(sender instanceof Player)) {
					for (String msg : getConfig().getStringList("messages.console")) {
						sender.sendMessage(ChatColor.translateAlternateColorCodes('&', msg));
					}
					return true;
				}

				Player p = (Player) sender;

				String colorName = null;

				try {

					// CUSTOM is not a ChatColor constant, so it is matched by hand before valueOf.
					// For example, /cc red becomes RED and needs chatcolors.RED or chatcolors.all.
					if (args[0].equalsIgnoreCase("CUSTOM")) {
						colorName = "CUSTOM";
					} else {
						colorName = ChatColor.valueOf(args[0].toUpperCase()).name();
					}

					if (!p.hasPermission("chatcolors." + colorName.toUpperCase())
							&& !p.hasPermission("chatcolors.all")) {
						for (String msg : getConfig().getStringList("messages.nopermission")) {
							p.sendMessage(ChatColor.translateAlternateColorCodes('&', msg));
						}
						return true;
					}

					data.getConfig().set("players." + p.getUniqueId().toString() + ".chatcolor", colorName);
					data.saveConfig();

					for (String msg : getConfig().getStringList("messages.changedcolor")) {
						p.sendMessage(ChatColor.translateAlternateColorCodes('&', msg));
					}

					return true;
				} catch (Exception e) {
					for (String msg : getConfig().getStringList("messages.colordoesntexist")) {
						p.sendMessage(ChatColor.translateAlternateColorCodes('&', msg));
					}

					return true;
				}

			}

			// Reached only when the argument count is not 1.
			if (!(sender instanceof Player)) {
				for (String msg : getConfig().getStringList("messages.console")) {
					sender.sendMessage(ChatColor.translateAlternateColorCodes('&', msg));
				}
				return true;
			}

			// Two or more arguments fall through to return false.
			if (args.length == 0) {
				Player p = (Player) sender;

				p.openInventory(chatColorInv);

				return true;
			}
		}

		return false;
	}

	/**
	 * The menu is built once at enable, so the layout follows the order of ChatColor.values().
	 * Slot 0 is the custom item, and each slot n from 1 holds colors[n - 1]; the click handler relies
	 * on this same mapping.
	 */
	private void createGUI() {
		// One slot for the custom item plus one per color, padded up to the next row of 9
		Inventory inv = Bukkit.createInventory(null, colors.length + 1 + (9 - (colors.length + 1) % 9),
				ChatColor.translateAlternateColorCodes('&', "&6Chat Colors"));

		ItemStack item = new ItemStack(Material.PAPER);
		ItemMeta meta = item.getItemMeta();

		meta.addEnchant(Enchantment.DURABILITY, 1, true);
		meta.addItemFlags(ItemFlag.HIDE_ENCHANTS);

		List<String> lore = new ArrayList<String>();
		lore.add("");
		lore.add("Click to change your chat color.");

		meta.setLore(lore);

		meta.setDisplayName(ChatColor.translateAlternateColorCodes('&',
				"&a&lC&b&lu&c&ls&d&lt&e&lo&f&lm &7(Use & for colors)"));
		item.setItemMeta(meta);

		inv.setItem(0, item);

		for (int pos = 1; pos <= colors.length; pos++) {
			// Each color's name is shown in its own color, so RED appears in red and BOLD appears
			// bold.
			meta.setDisplayName(colors[pos - 1] + colors[pos - 1].name());
			item.setItemMeta(meta);

			inv.setItem(pos, item);
		}

		item = new ItemStack(Material.PURPLE_STAINED_GLASS_PANE);
		meta = item.getItemMeta();
		meta.addEnchant(Enchantment.DURABILITY, 1, true);
		meta.addItemFlags(ItemFlag.HIDE_ENCHANTS);
		meta.setDisplayName(" ");
		item.setItemMeta(meta);

		// Slots from colors.length + 1 to the end are filled with panes, so any slot index
		// beyond colors.length is filler.
		for (int pos = colors.length + 1; pos < inv.getSize(); pos++) {
			inv.setItem(pos, item);
		}

		chatColorInv = inv;
	}

	@EventHandler
	public void onInventoryClick(InventoryClickEvent event) {
		// The menu is recognised by its title, which must match the one given in createGUI.
		if (!event.getView().getTitle()
				.equals(ChatColor.translateAlternateColorCodes('&', "&6Chat Colors")))
			return;
		if (event.getCurrentItem() == null)
			return;
		// The click is cancelled before the inventory check, so while the menu is open even the
		// player's own inventory slots cannot be moved.
		event.setCancelled(true);
		if (!event.getClickedInventory().equals(chatColorInv))
			return;
		// Filler slots are ignored, which keeps colors[event.getSlot() - 1] below in bounds.
		if (event.getSlot() > colors.length)
			return;
		
		// The clicker is assumed to be a Player.
		Player p = (Player) event.getWhoClicked();

		if (event.getSlot() == 0) {
			if (!p.hasPermission("chatcolors.CUSTOM") && !p.hasPermission("chatcolors.all")) {
				for (String msg : getConfig().getStringList("messages.nopermission")) {
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', msg));
				}
				return;
			} else {
				data.getConfig().set("players." + p.getUniqueId().toString() + ".chatcolor", "CUSTOM");
			}
		} else {
			if (!p.hasPermission("chatcolors." + colors[event.getSlot() - 1].name())
					&& !p.hasPermission("chatcolors.all")) {
				for (String msg : getConfig().getStringList("messages.nopermission")) {
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', msg));
				}
				return;
			} else {
				data.getConfig().set("players." + p.getUniqueId().toString() + ".chatcolor",
						colors[event.getSlot() - 1].name());
			}
		}
		
		// Reached only after a permitted choice, so the file is saved once per successful click.
		data.saveConfig();
		
		p.closeInventory();

		for (String msg : getConfig().getStringList("messages.changedcolor")) {
			p.sendMessage(ChatColor.translateAlternateColorCodes('&', msg));
		}

	}

	@EventHandler
	public void onPlayerChatMessage(AsyncPlayerChatEvent event) {
		// The stored value is either a ChatColor name or CUSTOM, and it is null if the player
		// never chose one.
		String color = data.getConfig().getString("players." + event.getPlayer().getUniqueId().toString() + ".chatcolor");

		// With no choice, or with RESET, & codes are translated only for players allowed to use
		// custom colors.
		if (color == null || "RESET".equals(color)) {
			if (event.getPlayer().hasPermission("chatcolors.CUSTOM")
					|| event.getPlayer().hasPermission("chatcolors.all")) {
				event.setMessage(ChatColor.translateAlternateColorCodes('&', event.getMessage()));
			}
		} else {
			if (color.equals("CUSTOM")) {
				event.setMessage(ChatColor.translateAlternateColorCodes('&', event.getMessage()));
			} else {
				// The color's code is prepended, so the whole message starts in that color and any
				// & codes stay as plain text.
				event.setMessage(ChatColor.valueOf(color) + event.getMessage());
			}
		}

	}

}
