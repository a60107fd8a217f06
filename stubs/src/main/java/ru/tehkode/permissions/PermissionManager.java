// Stand-in of PermissionsEx's permission manager.
package ru.tehkode.permissions;

import org.bukkit.entity.Player;

import standin.PermissionsFile;

public class PermissionManager extends PermissionsFile {
	/**
	 * The world is ignored here, unlike in PermissionsEx.
	 */
	public boolean has(final Player player, final String node) {
		return has(player.getName(), node);
	}

	public PermissionUser getUser(final Player player) {
		return new PermissionUser(this, player.getName());
	}
}
