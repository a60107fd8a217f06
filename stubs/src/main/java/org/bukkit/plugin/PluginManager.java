// Stand-in of the Minecraft server API: the server's plug-ins, by name.
package org.bukkit.plugin;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {
	private final Map<String, Plugin> plugins = new HashMap<String, Plugin>();

	public void addPlugin(final Plugin plugin) {
		this.plugins.put(plugin.getDescription().getName(), plugin);
	}

	public Plugin getPlugin(final String name) {
		return this.plugins.get(name);
	}

	/**
	 * An exception from onEnable escapes here; Bukkit catches and logs it.
	 */
	public void enablePlugin(final Plugin plugin) {
		((JavaPlugin) plugin).setEnabled(true);
	}

	// This stand-in fires no events, so a listener has nothing to hear.
	public void registerEvents(final Listener listener, final Plugin plugin) {
	}
}
