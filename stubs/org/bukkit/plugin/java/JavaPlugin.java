// Stand-in for Bukkit.
package org.bukkit.plugin.java;

import java.io.*;
import java.nio.file.Files;
import org.bukkit.Server;
import org.bukkit.command.*;
import org.bukkit.configuration.file.YamlConfiguration;

public class JavaPlugin {
	public Server server;
	public File folder;
	YamlConfiguration config;

	public void onEnable() {
	}

	public void onDisable() {
	}

	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		return false;
	}

	public Server getServer() {
		return server;
	}

	public File getDataFolder() {
		return folder;
	}

	public YamlConfiguration getConfig() {
		if (config == null)
			reloadConfig();
		return config;
	}

	public void reloadConfig() {
		// No jar defaults are attached, unlike Bukkit, so absent keys give null.
		config = YamlConfiguration.loadConfiguration(new File(folder, "config.yml"));
	}

	public void saveDefaultConfig() {
		folder.mkdirs();
		try {
			Files.copy(getClass().getResourceAsStream("/config.yml"), new File(folder, "config.yml").toPath());
		} catch (IOException e) {
			// It is there already.
		}
	}
}
