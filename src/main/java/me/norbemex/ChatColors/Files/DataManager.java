/*
 * Holds data.yml from the plugin's data folder in memory; callers edit the shared configuration
 * returned by getConfig, and only saveConfig writes it back to disk.
 */
package me.norbemex.ChatColors.Files;

import java.io.File;
import java.io.IOException;

import me.norbemex.ChatColors.Main;

import org.bukkit.configuration.file.YamlConfiguration;

public class DataManager {

	private File file;
	private YamlConfiguration config;

	public DataManager(Main plugin) {
		file = new File(plugin.getDataFolder(), "data.yml");
		config = YamlConfiguration.loadConfiguration(file);
	}

	public YamlConfiguration getConfig() {
		return config;
	}

	public void saveConfig() {
		try {
			// Write errors are printed, not thrown.
			config.save(file);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
