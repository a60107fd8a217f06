// Stand-in of the Minecraft server API: a world, known by its name.
package org.bukkit;

public class World {
	private final String name;

	public World(final String name) {
		this.name = name;
	}

	public String getName() {
		return this.name;
	}
}
