// Stand-in of the bPermissions plug-in: when enabled, it reads plugins/bPermissions/permissions.yml.
package de.bananaco.bpermissions.api;

import org.bukkit.plugin.java.JavaPlugin;

public class BPermissions extends JavaPlugin {
	public void onEnable() {
		ApiLayer.permissions.load(getDataFolder());
	}
}
