// Stand-in for Bukkit.
package org.bukkit.command;

import java.util.*;

public class CommandSender {
	public String name;
	public Set<String> permissions = new HashSet<>();

	public CommandSender(String name) {
		this.name = name;
	}

	public boolean hasPermission(String node) {
		// Plugin.yml permission defaults are ignored here, unlike Bukkit.
		return name == null || permissions.contains(node);
	}

	public void sendMessage(String message) {
		System.out.println(name == null ? message : "[" + name + "] " + message);
	}
}
