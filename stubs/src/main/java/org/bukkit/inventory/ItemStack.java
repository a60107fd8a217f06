// Stand-in of the Minecraft server API: a held item with its enchantments and, for books, stored ones.
package org.bukkit.inventory;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.meta.EnchantmentStorageMeta;

public class ItemStack {
	private Material type;
	private final Map<Enchantment, Integer> enchantments = new LinkedHashMap<Enchantment, Integer>();
	private EnchantmentStorageMeta meta = new EnchantmentStorageMeta();

	public ItemStack(final Material type) {
		this.type = type;
	}

	public Material getType() {
		return this.type;
	}

	public void setType(final Material type) {
		this.type = type;
	}

	// Every item carries the one kind of meta this stand-in knows; like the server, it hands out a copy.
	public EnchantmentStorageMeta getItemMeta() {
		// A meta is given even for AIR, where Bukkit gives null.
		return new EnchantmentStorageMeta(this.meta.getStoredEnchants());
	}

	public boolean setItemMeta(final EnchantmentStorageMeta meta) {
		this.meta = new EnchantmentStorageMeta(meta.getStoredEnchants());
		return true;
	}

	public Map<Enchantment, Integer> getEnchantments() {
		return Collections.unmodifiableMap(new LinkedHashMap<Enchantment, Integer>(this.enchantments));
	}

	public void addUnsafeEnchantment(final Enchantment enchantment, final int level) {
		this.enchantments.put(enchantment, level);
	}

	public int removeEnchantment(final Enchantment enchantment) {
		final Integer level = this.enchantments.remove(enchantment);
		return level == null ? 0 : level;
	}
}
