// Stand-in for the Minecraft server: loads the plug-in in plugin.yml, then runs console lines.
package org.bukkit;

import java.io.File;
import java.lang.reflect.Method;
import java.util.*;
import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
	Map<Method, Listener> handlers = new HashMap<>();
	Map<String, Player> players = new HashMap<>();
	Map<String, Map<String, Object>> commands;
	JavaPlugin plugin;

	/**
	 * Returns the server itself, unlike Bukkit, where a separate PluginManager registers events.
	 */
	public Server getPluginManager() {
		return this;
	}

	/**
	 * The plugin argument is ignored here, unlike Bukkit, which ties each listener to its plugin.
	 */
	public void registerEvents(Listener listener, JavaPlugin plugin) {
		for (Method method : listener.getClass().getMethods())
			if (method.isAnnotationPresent(EventHandler.class))
				handlers.put(method, listener);
	}

	void call(Object event) throws Exception {
		// Handlers run in HashMap order, unlike Bukkit, which runs them by priority.
		for (Method method : handlers.keySet())
			if (method.getParameterTypes()[0].isInstance(event))
				method.invoke(handlers.get(method), event);
	}

	Player player(String name) {
		return players.computeIfAbsent(name, Player::new);
	}

	void command(CommandSender sender, String line) {
		String[] words = line.split(" ");
		for (String name : commands.keySet())
			if ((name.equalsIgnoreCase(words[0])
					|| ((List<?>) commands.get(name).get("aliases")).contains(words[0].toLowerCase()))
					&& !plugin.onCommand(sender, new Command(), words[0], Arrays.copyOfRange(words, 1, words.length)))
				sender.sendMessage(((String) commands.get(name).get("usage")).replace("<command>", words[0]));
	}

	public static void main(String[] args) throws Exception {
		new Server().run(new File("."), new Scanner(System.in).useDelimiter("\\R"));
	}

	// "NAME: /label args" and "NAME: text" are a player's.
	@SuppressWarnings("unchecked")
	public void run(File folder, Iterator<String> console) throws Exception {
		Map<String, Object> description = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
		commands = (Map<String, Map<String, Object>>) description.get("commands");
		plugin = (JavaPlugin) Class.forName((String) description.get("main")).getConstructor().newInstance();
		plugin.server = this;
		plugin.folder = new File(folder, "plugins/" + description.get("name"));
		plugin.onEnable();
		for (String line; console.hasNext() && !(line = console.next()).equals("stop");) {
			String[] words = line.split(" ");
			String name = words[0].replaceAll(":$", ""), text = line.substring(words[0].length()).trim();
			if (name.equals("perm"))
				player(words[1]).permissions.add(words[2]);
			else if (name.equals("click")) {
				if (player(words[1]).open != null)
					call(new InventoryClickEvent(player(words[1]), Integer.parseInt(words[2])));
			} else if (name.equals(words[0]))
				command(new CommandSender(null), line);
			else if (text.startsWith("/"))
				command(player(name), text.substring(1));
			else {
				AsyncPlayerChatEvent chat = new AsyncPlayerChatEvent(player(name), text);
				call(chat);
				System.out.println("<" + name + "> " + chat.message);
			}
		}
		plugin.onDisable();
	}
}
