// Stand-in of the Minecraft server API: chat colours as the server codes them.
package org.bukkit;

public enum ChatColor {
	GRAY('7'), GOLD('6'), YELLOW('e'), GREEN('a'), RED('c'), WHITE('f');

	private final char code;

	ChatColor(final char code) {
		this.code = code;
	}

	public String toString() {
		return "\u00A7" + this.code;
	}

	// Drops the colour codes, as a plain console shows a message.
	public static String stripColor(final String message) {
		// This drops § with any following character; Bukkit drops only valid codes.
		return message.replaceAll("\u00A7.", "");
	}
}
