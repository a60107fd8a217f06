// Stand-in of the Minecraft server API: a plug-in's description, of which only the name is read.
package org.bukkit.plugin;

public class PluginDescriptionFile {
	private final String name;

	public PluginDescriptionFile(final String name) {
		this.name = name;
	}

	public String getName() {
		return this.name;
	}
}
