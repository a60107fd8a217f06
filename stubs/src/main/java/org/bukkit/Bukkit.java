// Stand-in of the Minecraft server API: the static door to the running server.
package org.bukkit;

import org.bukkit.plugin.PluginManager;

public final class Bukkit {
	private static Server server;

	public static void setServer(final Server server) {
		// This replaces any earlier server, unlike Bukkit, which throws once one is set.
		Bukkit.server = server;
	}

	public static PluginManager getPluginManager() {
		return server.getPluginManager();
	}
}
