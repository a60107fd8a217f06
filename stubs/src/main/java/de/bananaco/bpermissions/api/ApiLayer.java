// Stand-in of bPermissions' static API: answers from the permissions.yml its plug-in read; one file serves every world.
package de.bananaco.bpermissions.api;

import standin.PermissionsFile;

public class ApiLayer {
	static final PermissionsFile permissions = new PermissionsFile();

	public static boolean hasPermission(final String world, final CalculableType type, final String name, final String node) {
		return permissions.has(name, node);
	}

	// Only the user's own groups.
	public static boolean hasGroup(final String world, final CalculableType type, final String name, final String group) {
		return permissions.inGroup(name, group, false);
	}

	// Parent groups count too.
	public static boolean hasGroupRecursive(final String world, final CalculableType type, final String name, final String group) {
		return permissions.inGroup(name, group, true);
	}
}
