// Stand-in of GroupManager's permission handler for a world.
package org.anjocaido.groupmanager.permissions;

import org.bukkit.entity.Player;

import standin.PermissionsFile;

public class AnjoPermissionsHandler extends PermissionsFile {
	public boolean has(final Player player, final String node) {
		return has(player.getName(), node);
	}

	// Parent groups count too.
	public boolean inGroup(final String user, final String group) {
		return inGroup(user, group, true);
	}
}
