// Stand-in of the GroupManager plug-in: when enabled, it reads plugins/GroupManager/permissions.yml for every world.
package org.anjocaido.groupmanager;

import org.anjocaido.groupmanager.dataholder.worlds.WorldsHolder;
import org.anjocaido.groupmanager.permissions.AnjoPermissionsHandler;
import org.bukkit.plugin.java.JavaPlugin;

public class GroupManager extends JavaPlugin {
	private final AnjoPermissionsHandler permissions = new AnjoPermissionsHandler();
	private final WorldsHolder worldsHolder = new WorldsHolder(this.permissions);

	public WorldsHolder getWorldsHolder() {
		return this.worldsHolder;
	}

	public void onEnable() {
		this.permissions.load(getDataFolder());
	}
}
