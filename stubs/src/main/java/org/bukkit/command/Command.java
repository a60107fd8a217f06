// Stand-in of the Minecraft server API: a command that plugin.yml declares.
package org.bukkit.command;

public class Command {
	private final String usage;

	public Command(final String usage) {
		this.usage = usage;
	}

	public String getUsage() {
		return this.usage;
	}
}
