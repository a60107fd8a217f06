// Stand-in of a PermissionsEx user.
package ru.tehkode.permissions;

import standin.PermissionsFile;

public class PermissionUser {
	private final PermissionsFile permissions;
	private final String name;

	PermissionUser(final PermissionsFile permissions, final String name) {
		this.permissions = permissions;
		this.name = name;
	}

	public boolean inGroup(final String group, final boolean inherited) {
		return this.permissions.inGroup(this.name, group, inherited);
	}
}
