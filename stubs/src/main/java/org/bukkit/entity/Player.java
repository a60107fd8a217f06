// Stand-in of the Minecraft server API: a player on a plain console, who sees each message on a line.
package org.bukkit.entity;

import java.io.PrintStream;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.ItemStack;

public class Player implements CommandSender {
	private final String name;
	private final World world;
	private final PrintStream out;
	private ItemStack itemInHand = new ItemStack(Material.AIR);
	private boolean op = false;

	public Player(final String name, final World world, final PrintStream out) {
		this.name = name;
		this.world = world;
		this.out = out;
	}

	public void sendMessage(final String message) {
		this.out.println(ChatColor.stripColor(message));
	}

	public ItemStack getItemInHand() {
		return this.itemInHand;
	}

	public void setItemInHand(final ItemStack item) {
		this.itemInHand = item;
	}

	public boolean isOp() {
		return this.op;
	}

	public void setOp(final boolean op) {
		this.op = op;
	}

	// No permission plug-in: every node has the server's default, which is op.
	public boolean hasPermission(final String node) {
		// Any default that plugin.yml declares is ignored here; Bukkit honours it.
		return this.op;
	}

	public World getWorld() {
		return this.world;
	}

	public String getName() {
		return this.name;
	}
}
