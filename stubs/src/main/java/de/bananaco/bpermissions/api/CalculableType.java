// Stand-in of bPermissions' kinds of entry.
package de.bananaco.bpermissions.api;

/**
 * Only USER here; bPermissions also has GROUP.
 */
public enum CalculableType {
	USER
}
