// Stand-in of GroupManager's worlds holder: one set of permissions serves every world.
package org.anjocaido.groupmanager.dataholder.worlds;

import org.anjocaido.groupmanager.permissions.AnjoPermissionsHandler;

public class WorldsHolder {
	private final AnjoPermissionsHandler permissions;

	public WorldsHolder(final AnjoPermissionsHandler permissions) {
		this.permissions = permissions;
	}

	public AnjoPermissionsHandler getWorldPermissions(final String world) {
		return this.permissions;
	}
}
