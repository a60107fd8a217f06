// Stand-in of the PermissionsEx plug-in: when enabled, its manager reads plugins/PermissionsEx/permissions.yml.
package ru.tehkode.permissions.bukkit;

import org.bukkit.plugin.java.JavaPlugin;

import ru.tehkode.permissions.PermissionManager;

public class PermissionsEx extends JavaPlugin {
	private static final PermissionManager permissionManager = new PermissionManager();

	public static PermissionManager getPermissionManager() {
		return permissionManager;
	}

	public void onEnable() {
		permissionManager.load(getDataFolder());
	}
}
