// Stand-in of the Minecraft server API: the server, which holds the plug-ins.
package org.bukkit;

import org.bukkit.plugin.PluginManager;

public class Server {
	private final PluginManager pluginManager = new PluginManager();

	public PluginManager getPluginManager() {
		return this.pluginManager;
	}
}
