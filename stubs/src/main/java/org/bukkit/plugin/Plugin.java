// Stand-in of the Minecraft server API: what the server knows of a plug-in.
package org.bukkit.plugin;

import java.io.File;
import java.util.logging.Logger;

import org.bukkit.Server;

public interface Plugin {
	PluginDescriptionFile getDescription();

	File getDataFolder();

	Logger getLogger();

	Server getServer();

	boolean isEnabled();
}
