// Stand-in of the Minecraft server API: the enchantments of Minecraft 1.7, by id and name.
package org.bukkit.enchantments;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Here it is a plain class with a fixed table; Bukkit's Enchantment is abstract, and enchantments
 * are registered into it.
 */
public class Enchantment {
	private static final Map<Integer, Enchantment> BY_ID = new LinkedHashMap<Integer, Enchantment>();

	static {
		final Object[] table = {
			0, "PROTECTION_ENVIRONMENTAL", 1, "PROTECTION_FIRE", 2, "PROTECTION_FALL", 3, "PROTECTION_EXPLOSIONS",
			4, "PROTECTION_PROJECTILE", 5, "OXYGEN", 6, "WATER_WORKER", 7, "THORNS", 16, "DAMAGE_ALL",
			17, "DAMAGE_UNDEAD", 18, "DAMAGE_ARTHROPODS", 19, "KNOCKBACK", 20, "FIRE_ASPECT", 21, "LOOT_BONUS_MOBS",
			32, "DIG_SPEED", 33, "SILK_TOUCH", 34, "DURABILITY", 35, "LOOT_BONUS_BLOCKS", 48, "ARROW_DAMAGE",
			49, "ARROW_KNOCKBACK", 50, "ARROW_FIRE", 51, "ARROW_INFINITE", 61, "LUCK", 62, "LURE",
		};
		for (int i = 0; i < table.length; i += 2) {
			BY_ID.put((Integer) table[i], new Enchantment((Integer) table[i], (String) table[i + 1]));
		}
	}

	private final int id;
	private final String name;

	private Enchantment(final int id, final String name) {
		this.id = id;
		this.name = name;
	}

	public static Enchantment[] values() {
		return BY_ID.values().toArray(new Enchantment[BY_ID.size()]);
	}

	public static Enchantment getById(final int id) {
		return BY_ID.get(id);
	}

	public int getId() {
		return this.id;
	}

	public String getName() {
		return this.name;
	}

	public String toString() {
		return this.name;
	}
}
