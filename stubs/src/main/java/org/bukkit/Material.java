// Stand-in of the Minecraft server API: a few item types to hold.
package org.bukkit;

public enum Material {
	AIR, BOOK, ENCHANTED_BOOK, DIAMOND_SWORD, DIAMOND_PICKAXE, BOW, FISHING_ROD
}
