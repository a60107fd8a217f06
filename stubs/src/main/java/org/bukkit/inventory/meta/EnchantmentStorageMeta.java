// Stand-in of the Minecraft server API: the enchantments a book stores.
package org.bukkit.inventory.meta;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.enchantments.Enchantment;

public class EnchantmentStorageMeta {
	private final Map<Enchantment, Integer> stored = new LinkedHashMap<Enchantment, Integer>();

	public EnchantmentStorageMeta() {
	}

	public EnchantmentStorageMeta(final Map<Enchantment, Integer> stored) {
		this.stored.putAll(stored);
	}

	// The level is taken as given, restrictions or not; true when the meta changed.
	public boolean addStoredEnchant(final Enchantment enchantment, final int level, final boolean ignoreLevelRestriction) {
		final Integer before = this.stored.put(enchantment, level);
		return before == null || before != level;
	}

	public boolean removeStoredEnchant(final Enchantment enchantment) {
		return this.stored.remove(enchantment) != null;
	}

	public Map<Enchantment, Integer> getStoredEnchants() {
		return Collections.unmodifiableMap(new LinkedHashMap<Enchantment, Integer>(this.stored));
	}
}
