/*
 * Drives the plug-in's /ee command through the test console as Steve. It covers help, the
 * enchantment list, adding and removing by name, by numeric id or with all, enchanted books, error
 * replies, permission refusal and the Roman-numeral helper. Each test gets a fresh server folder
 * and console from start(). type() returns only what its own batch of lines printed, so each
 * assertion sees just those commands' output. Replies prefixed [EndlessEnchant] come from the
 * plug-in. A rejected command is followed by the usage text from plugin.yml, which the console
 * prints when onCommand returns false.
 */
package vu.co.paulpkyou.endlessenchant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemStack;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class EndlessEnchantTest {
	private static final String USAGE = "/ee <add|remove|list> [enchantment|all] [level]\n";

	@Rule public TemporaryFolder folder = new TemporaryFolder();
	private TestConsole server;

	@Before public void start() throws Exception {
		this.server = new TestConsole(this.folder.getRoot(), null);
		this.server.type("op");
	}

	private ItemStack hand() {
		return this.server.console.getPlayer().getItemInHand();
	}

	@Test public void helpListsSubcommandsAndATip() {
		final String[] lines = this.server.type("/ee").split("\n");
		assertEquals(" >> EndlessEnchant Commands", lines[0]);
		assertEquals(" >> ee add <enchantment> <level> - Adds an enchantment.", lines[1]);
		assertEquals(" >> ee list - Lists all enchantments.", lines[3]);
		// Only the tip's form is fixed here, not its wording.
		assertTrue(lines[4], lines[4].matches(" >> TIP: You can .*\\."));
	}

	@Test public void listShowsEveryEnchantmentById() {
		final String[] lines = this.server.type("/ee list").split("\n");
		// One header line, 24 enchantments in id order and a closing line: 1 + 24 + 1 = 26.
		assertEquals(26, lines.length);
		assertEquals(" >> [0]: \"PROTECTION_ENVIRONMENTAL\"", lines[1]);
		assertEquals(" >> [62]: \"LURE\"", lines[24]);
		assertEquals(" >> End of List", lines[25]);
	}

	@Test public void addByNameAndById() {
		assertEquals("[EndlessEnchant] Added \"DAMAGE_ALL\" (x5) to \"DIAMOND_SWORD\".\n"
			+ "[EndlessEnchant] Added \"DURABILITY\" (x3) to \"DIAMOND_SWORD\".\n",
			this.server.type("give DIAMOND_SWORD", "/ee add damage_all 5", "/ee add 34 3").replaceFirst("Gave .*\n", ""));
		assertEquals("{DAMAGE_ALL=5, DURABILITY=3}", hand().getEnchantments().toString());
	}

	@Test public void addToBookMakesAnEnchantedBook() {
		// A plain book becomes ENCHANTED_BOOK, and the enchantment goes into its stored enchants
		// rather than onto the item.
		assertTrue(this.server.type("give BOOK", "/ee add SILK_TOUCH 1").endsWith("Added \"SILK_TOUCH\" (x1) to \"ENCHANTED_BOOK\".\n"));
		assertEquals(Material.ENCHANTED_BOOK, hand().getType());
		assertEquals("{SILK_TOUCH=1}", hand().getItemMeta().getStoredEnchants().toString());
		assertEquals("{}", hand().getEnchantments().toString());
	}

	@Test public void addAllAppliesEveryEnchantmentEvenNegative() {
		// Negative levels are accepted, and all means each of the 24 known enchantments, so id 62
		// also gets -2.
		assertTrue(this.server.type("give BOW", "/ee add all -2").endsWith("Added 24 enchantments to \"BOW\".\n"));
		assertEquals(24, hand().getEnchantments().size());
		assertEquals(Integer.valueOf(-2), hand().getEnchantments().get(Enchantment.getById(62)));
	}

	@Test public void removeOneAndABooksLast() {
		assertTrue(this.server.type("give DIAMOND_SWORD", "/ee add 16 5", "/ee add 34 3", "/ee remove damage_all").endsWith("Removed \"DAMAGE_ALL\" from \"DIAMOND_SWORD\".\n"));
		assertEquals("{DURABILITY=3}", hand().getEnchantments().toString());

		// Removing the only stored enchantment turns the enchanted book back into BOOK, and the
		// reply names the type as it is after removal.
		assertTrue(this.server.type("give BOOK", "/ee add 33 1", "/ee remove 33").endsWith("Removed \"SILK_TOUCH\" from \"BOOK\".\n"));
		assertEquals(Material.BOOK, hand().getType());
		assertEquals("{}", hand().getItemMeta().getStoredEnchants().toString());
	}

	@Test public void removeAllCountsWhatWasThere() {
		assertTrue(this.server.type("give DIAMOND_SWORD", "/ee add 16 5", "/ee add 34 3", "/ee remove all").endsWith("Removed 2 enchantments from \"DIAMOND_SWORD\".\n"));
		assertEquals("{}", hand().getEnchantments().toString());
		// With one removed, the reply uses the singular "enchantment", and ALL matches regardless
		// of case.
		assertTrue(this.server.type("give BOOK", "/ee add 33 1", "/ee remove ALL").endsWith("Removed 1 enchantment from \"BOOK\".\n"));
	}

	@Test public void badInputIsReportedWithTheUsage() {
		assertEquals("[EndlessEnchant] You must be holding an item.\n" + USAGE, this.server.type("/ee add damage_all 1"));
		this.server.type("give DIAMOND_SWORD");
		assertEquals("[EndlessEnchant] You must specify an enchantment.\n" + USAGE, this.server.type("/ee add"));
		assertEquals("[EndlessEnchant] You must specify an enchantment level.\n" + USAGE, this.server.type("/ee add damage_all"));
		// A level must be a whole number, so 5.0 is refused.
		assertEquals("[EndlessEnchant] Could not parse specified enchantment level.\n" + USAGE, this.server.type("/ee add damage_all 5.0"));
		// Only the server's enchantment names are known, so sharpness fails; 99 is no id in the
		// table.
		assertEquals("[EndlessEnchant] Could not parse specified enchantment.\n" + USAGE, this.server.type("/ee add sharpness 1"));
		assertEquals("[EndlessEnchant] Could not parse specified enchantment.\n" + USAGE, this.server.type("/ee remove 99"));
		// None of the failed commands changed the sword.
		assertEquals("{}", hand().getEnchantments().toString());
	}

	@Test public void opsPassTheCapOthersAndTheConsoleGetNothing() {
		this.server.type("give DIAMOND_SWORD", "/ee add damage_all 11");
		assertEquals("{DAMAGE_ALL=11}", hand().getEnchantments().toString());
		// Once Steve is de-opped he lacks the plug-in's nodes, so even list is refused.
		assertEquals("De-opped Steve\n[EndlessEnchant] You do not have permission to do this.\n" + USAGE, this.server.type("deop", "/ee list"));
		// Without a slash the console itself sends ee; the plug-in prints nothing, and only the
		// usage follows.
		assertEquals(USAGE, this.server.type("ee list"));
	}

	@Test public void romanNumerals() {
		final EndlessEnchant plugin = (EndlessEnchant) this.server.console.getPlugin();
		// 1994 = M + CM + XC + IV; 3999 is the largest value converted, while 0 and 4000 fall
		// outside the range and give null.
		assertEquals("MCMXCIV", plugin.convertToRomanNumeral(1994));
		assertEquals("MMMCMXCIX", plugin.convertToRomanNumeral(3999));
		assertNull(plugin.convertToRomanNumeral(0));
		assertNull(plugin.convertToRomanNumeral(4000));
	}
}
