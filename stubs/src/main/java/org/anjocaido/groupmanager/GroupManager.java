// Stand-in of the GroupManager plug-in: its worlds holder exists once it is enabled, reading plugins/GroupManager/permissions.yml for every world.
package org.anjocaido.groupmanager;

import org.anjocaido.groupmanager.dataholder.worlds.WorldsHolder;
import org.anjocaido.groupmanager.permissions.AnjoPermissionsHandler;
import org.bukkit.plugin.java.JavaPlugin;

public class GroupManager extends JavaPlugin {
	private WorldsHolder worldsHolder = null;

	public WorldsHolder getWorldsHolder() {
		return this.worldsHolder;
	}

	public void onEnable() {
		final AnjoPermissionsHandler permissions = new AnjoPermissionsHandler();
		permissions.load(getDataFolder());
		this.worldsHolder = new WorldsHolder(permissions);
	}
}
