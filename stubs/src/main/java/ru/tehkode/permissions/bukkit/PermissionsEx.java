// Stand-in of the PermissionsEx plug-in: its manager exists once it is enabled, reading plugins/PermissionsEx/permissions.yml.
package ru.tehkode.permissions.bukkit;

import org.bukkit.plugin.java.JavaPlugin;

import ru.tehkode.permissions.PermissionManager;

public class PermissionsEx extends JavaPlugin {
	private static PermissionManager permissionManager = null;

	public static PermissionManager getPermissionManager() {
		return permissionManager;
	}

	public void onEnable() {
		permissionManager = new PermissionManager();
		permissionManager.load(getDataFolder());
	}
}
