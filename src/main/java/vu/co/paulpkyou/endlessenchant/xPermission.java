/*
 * Picks one permission backend when constructed and then sends every permission and group query to
 * it. It checks PermissionsEx, GroupManager and bPermissions in that order, and the first one
 * installed wins, so at most one backend field is ever set. With none installed, checks fall back
 * to operator status and Bukkit's own permission system.
 */
package vu.co.paulpkyou.endlessenchant;

import de.bananaco.bpermissions.api.ApiLayer;
import de.bananaco.bpermissions.api.CalculableType;

import java.util.logging.Logger;

import org.anjocaido.groupmanager.GroupManager;
import org.anjocaido.groupmanager.dataholder.worlds.WorldsHolder;
import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;

import ru.tehkode.permissions.PermissionManager;
import ru.tehkode.permissions.bukkit.PermissionsEx;

public class xPermission {

	private PermissionManager permissionsEx = null;
	private WorldsHolder groupManager = null;
	private boolean bPermissions = false;

	public xPermission(final Plugin plugin) {

		final Logger logger = plugin.getLogger();

		// This array order sets the priority, because the return below stops the search at the
		// first match.
		for (final String permissionPluginName : new String[] { "PermissionsEx", "GroupManager", "bPermissions" } ) {

			final Plugin permissionPlugin = Bukkit.getPluginManager().getPlugin(permissionPluginName);

			if (permissionPlugin != null) {

				if (!permissionPlugin.isEnabled()) {
					// Enabled first, so the handle fetched below is ready.
					plugin.getServer().getPluginManager().enablePlugin(permissionPlugin);
				}

				switch (permissionPluginName) {

					case "PermissionsEx":{
						this.permissionsEx = PermissionsEx.getPermissionManager();
						break;
					}

					case "GroupManager":{
						this.groupManager = ((GroupManager) permissionPlugin).getWorldsHolder();
						break;
					}

					case "bPermissions":{
						this.bPermissions = true;
						break;
					}
					default:
						break;
				}

				logger.info("Permission plugin detected, using " + permissionPluginName + ".");

				// Returning here skips the "not detected" message and stops checking the remaining
				// names.
				return;
			}
		}

		logger.info("Permission plugin not detected, defaulting to OP.");
	}

	/**
	 * The branches are tried in the same order as detection, so whichever backend was stored is
	 * the one consulted.
	 */
	public boolean hasPermissions(final Player player, final String node) {

		if (this.permissionsEx != null) {
			return this.permissionsEx.has(player, node);
		}
		else if (this.groupManager != null) {
			// Permissions are looked up in the player's current world, so the same node can give
			// different answers in different worlds.
			return this.groupManager.getWorldPermissions(player.getWorld().getName()).has(player, node);
		}
		else if (this.bPermissions) {
			return ApiLayer.hasPermission(player.getWorld().getName(), CalculableType.USER, player.getName(), node);
		}

		// Operators pass every node; everyone else goes through Bukkit's permission check.
		return player.isOp() || player.hasPermission(node);
	}

	public boolean hasGroup(final Player player, final String group) {

		if (this.permissionsEx != null) {
			return this.permissionsEx.getUser(player).inGroup(group, true);
		}
		else if (this.groupManager != null) {
			return this.groupManager.getWorldPermissions(player.getWorld().getName()).inGroup(player.getName(), group);
		}
		else if (this.bPermissions) {
			// Passes if the player is in the group directly or through inherited groups.
			return ApiLayer.hasGroup(player.getWorld().getName(), CalculableType.USER, player.getName(), group) || ApiLayer.hasGroupRecursive(player.getWorld().getName(), CalculableType.USER, player.getName(), group);
		}

		// Without a backend there are no groups, so any group name is true for operators and false
		// for everyone else.
		return player.isOp();
	}
}
