package vu.co.paulpkyou.endlessenchant;

import static org.bukkit.ChatColor.*;

import java.util.ArrayList;
import java.util.Random;

import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.EnchantmentStorageMeta;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Bukkit plugin behind the /ee command, which adds or removes enchantments on the held item, books
 * included. Levels go through addUnsafeEnchantment or addStoredEnchant with restrictions ignored,
 * and only the configured cap limits them. All settings are static fields, loaded or written back
 * once in onEnable.
 */
@SuppressWarnings("deprecation") public class EndlessEnchant extends JavaPlugin implements Listener {
	/* ########## CONFIGURATION-RELATED ########## */
	// Handles configuration for the plugin.
	private static xConfiguration xConfiguration;
	
	// Handles permissions for the plugin.
	private static xPermission xPermission;
	
	// Hold an array of tips to be sent to clients.
	private static String TIP_MESSAGES[] = new String[] {
		"You can use the word 'All' for the enchantment name.",
		"You can use the enchantment name or ID.",
		"You can enchant a book to get an enchanted book.",
		"You can use negative enchantment values.",
	};
	
	// Toggles whether tips are shown in the help information.
	private static boolean SHOW_TIP_MESSAGES = true;
	
	// Stores the maximum enchantment level allowed. (0 is disabled)
	private static int ENCHANTMENT_MAX_LEVEL = 10;
	
	// Stores the string format for the following commands
	private static String COMMAND_ADD_ALL = "Added {COUNT} enchantments to \"{ITEM}\".";
	private static String COMMAND_ADD = "Added \"{ENCHANTMENT}\" (x{LEVEL}) to \"{ITEM}\".";
	/**
	 * {COUNT}, {S} and {ITEM} are replaced case-insensitively. {S} becomes "s" unless the count is
	 * 1, so 1 gives "enchantment" and 3 gives "enchantments".
	 */
	private static String COMMAND_REMOVE_ALL = "Removed {COUNT} enchantment{S} from \"{ITEM}\".";
	private static String COMMAND_REMOVE = "Removed \"{ENCHANTMENT}\" from \"{ITEM}\".";
	
	// Stores the string format for the command descriptions
	private static String COMMAND_ADD_DESCRIPTION = "Adds an enchantment.";
	private static String COMMAND_REMOVE_DESCRIPTION = "Removes an enchantment.";
	private static String COMMAND_LIST_DESCRIPTION = "Lists all enchantments.";
	
	// Stores the string format for all error messages.
	private static String ERROR_NO_ITEM = "You must be holding an item.";
	private static String ERROR_NO_ENCHANTMENT = "You must specify an enchantment.";
	private static String ERROR_NO_LEVEL = "You must specify an enchantment level.";
	private static String ERROR_NO_PERMISSION = "You do not have permission to do this.";
	private static String ERROR_NO_PERMISSION_LEVEL = "You don't have permission to go over level {MAX}.";
	private static String ERROR_INVALID_ENCHANTMENT = "Could not parse specified enchantment.";
	private static String ERROR_INVALID_LEVEL = "Could not parse specified enchantment level.";
	
	/* ########## FUNCTION-RELATED ########## */
	public void onEnable() {
		// Creates new instances.
		xConfiguration = new xConfiguration(this, new String[] {
			"",
			"# This configuration uses JSON (JavaScript Object Notation).",
			"# Before you change anything, please take the time to learn how to do it properly.",
			"#",
			"# If you break something, you can just delete this configuration file and",
			"# a new one will be created when the plugin is reloaded.",
			"",
		});
		xPermission = new xPermission(this);
		
		// Check if values are set.
		if (!xConfiguration.hasConfiguration("TIP_MESSAGES")) {
			// Save default configuration.
			xConfiguration.setConfiguration("TIP_MESSAGES", TIP_MESSAGES);
		} else {
			// Load tip messages.
			ArrayList<String> TIPs = xConfiguration.getConfiguration("TIP_MESSAGES").getValue(ArrayList.class);
			// The stored list replaces the built-in tips entirely. If it is empty, picking a
			// random tip calls nextInt(0), which throws IllegalArgumentException.
			TIP_MESSAGES = TIPs.toArray(new String[TIPs.size()]);
		}
		// Like the tip list, each remaining setting follows one rule. A missing key is written
		// with the field's default, and an existing key overwrites the field.
		if (!xConfiguration.hasConfiguration("SHOW_TIP_MESSAGES")) {
			// Save default configuration.
			xConfiguration.setConfiguration("SHOW_TIP_MESSAGES", SHOW_TIP_MESSAGES);
		} else {
			// Load show tip messages toggle.
			SHOW_TIP_MESSAGES = xConfiguration.getConfiguration("SHOW_TIP_MESSAGES").getValue(Boolean.class);
		}
		// The cap is read back as a Double and truncated, so 10.7 becomes 10. Zero or below
		// disables the cap.
		if (!xConfiguration.hasConfiguration("ENCHANTMENT_MAX_LEVEL")) {
			// Save default configuration.
			xConfiguration.setConfiguration("ENCHANTMENT_MAX_LEVEL", ENCHANTMENT_MAX_LEVEL);
		} else {
			// Load maximum enchant level.
			ENCHANTMENT_MAX_LEVEL = xConfiguration.getConfiguration("ENCHANTMENT_MAX_LEVEL").getValue(Double.class).intValue();
		}
		if (!xConfiguration.hasConfiguration("COMMAND_ADD_ALL")) {
			// Save default configuration.
			xConfiguration.setConfiguration("COMMAND_ADD_ALL", COMMAND_ADD_ALL);
		} else {
			// Load the command message.
			COMMAND_ADD_ALL = xConfiguration.getConfiguration("COMMAND_ADD_ALL").getValue(String.class);
		}
		if (!xConfiguration.hasConfiguration("COMMAND_ADD")) {
			// Save default configuration.
			xConfiguration.setConfiguration("COMMAND_ADD", COMMAND_ADD);
		} else {
			// Load the command message.
			COMMAND_ADD = xConfiguration.getConfiguration("COMMAND_ADD").getValue(String.class);
		}
		if (!xConfiguration.hasConfiguration("COMMAND_REMOVE_ALL")) {
			// Save default configuration.
			xConfiguration.setConfiguration("COMMAND_REMOVE_ALL", COMMAND_REMOVE_ALL);
		} else {
			// Load the command message.
			COMMAND_REMOVE_ALL = xConfiguration.getConfiguration("COMMAND_REMOVE_ALL").getValue(String.class);
		}
		if (!xConfiguration.hasConfiguration("COMMAND_REMOVE")) {
			// Save default configuration.
			xConfiguration.setConfiguration("COMMAND_REMOVE", COMMAND_REMOVE);
		} else {
			// Load the command message.
			COMMAND_REMOVE = xConfiguration.getConfiguration("COMMAND_REMOVE").getValue(String.class);
		}
		if (!xConfiguration.hasConfiguration("COMMAND_ADD_DESCRIPTION")) {
			// Save default configuration.
			xConfiguration.setConfiguration("COMMAND_ADD_DESCRIPTION", COMMAND_ADD_DESCRIPTION);
		} else {
			// Load the command description.
			COMMAND_ADD_DESCRIPTION = xConfiguration.getConfiguration("COMMAND_ADD_DESCRIPTION").getValue(String.class);
		}
		if (!xConfiguration.hasConfiguration("COMMAND_REMOVE_DESCRIPTION")) {
			// Save default configuration.
			xConfiguration.setConfiguration("COMMAND_REMOVE_DESCRIPTION", COMMAND_REMOVE_DESCRIPTION);
		} else {
			// Load the command description.
			COMMAND_REMOVE_DESCRIPTION = xConfiguration.getConfiguration("COMMAND_REMOVE_DESCRIPTION").getValue(String.class);
		}
		if (!xConfiguration.hasConfiguration("COMMAND_LIST_DESCRIPTION")) {
			// Save default configuration.
			xConfiguration.setConfiguration("COMMAND_LIST_DESCRIPTION", COMMAND_LIST_DESCRIPTION);
		} else {
			// Load the command description.
			COMMAND_LIST_DESCRIPTION = xConfiguration.getConfiguration("COMMAND_LIST_DESCRIPTION").getValue(String.class);
		}
		if (!xConfiguration.hasConfiguration("ERROR_NO_ITEM")) {
			// Save default configuration.
			xConfiguration.setConfiguration("ERROR_NO_ITEM", ERROR_NO_ITEM);
		} else {
			// Load the error message.
			ERROR_NO_ITEM = xConfiguration.getConfiguration("ERROR_NO_ITEM").getValue(String.class);
		}
		if (!xConfiguration.hasConfiguration("ERROR_NO_ENCHANTMENT")) {
			// Save default configuration.
			xConfiguration.setConfiguration("ERROR_NO_ENCHANTMENT", ERROR_NO_ENCHANTMENT);
		} else {
			// Load the error message.
			ERROR_NO_ENCHANTMENT = xConfiguration.getConfiguration("ERROR_NO_ENCHANTMENT").getValue(String.class);
		}
		if (!xConfiguration.hasConfiguration("ERROR_NO_LEVEL")) {
			// Save default configuration.
			xConfiguration.setConfiguration("ERROR_NO_LEVEL", ERROR_NO_LEVEL);
		} else {
			// Load the error message.
			ERROR_NO_LEVEL = xConfiguration.getConfiguration("ERROR_NO_LEVEL").getValue(String.class);
		}
		if (!xConfiguration.hasConfiguration("ERROR_NO_PERMISSION")) {
			// Save default configuration.
			xConfiguration.setConfiguration("ERROR_NO_PERMISSION", ERROR_NO_PERMISSION);
		} else {
			// Load the error message.
			ERROR_NO_PERMISSION = xConfiguration.getConfiguration("ERROR_NO_PERMISSION").getValue(String.class);
		}
		if (!xConfiguration.hasConfiguration("ERROR_NO_PERMISSION_LEVEL")) {
			// Save default configuration.
			xConfiguration.setConfiguration("ERROR_NO_PERMISSION_LEVEL", ERROR_NO_PERMISSION_LEVEL);
		} else {
			// Load the error message.
			ERROR_NO_PERMISSION_LEVEL = xConfiguration.getConfiguration("ERROR_NO_PERMISSION_LEVEL").getValue(String.class);
		}
		if (!xConfiguration.hasConfiguration("ERROR_INVALID_ENCHANTMENT")) {
			// Save default configuration.
			xConfiguration.setConfiguration("ERROR_INVALID_ENCHANTMENT", ERROR_INVALID_ENCHANTMENT);
		} else {
			// Load the error message.
			ERROR_INVALID_ENCHANTMENT = xConfiguration.getConfiguration("ERROR_INVALID_ENCHANTMENT").getValue(String.class);
		}
		if (!xConfiguration.hasConfiguration("ERROR_INVALID_LEVEL")) {
			// Save default configuration.
			xConfiguration.setConfiguration("ERROR_INVALID_LEVEL", ERROR_INVALID_LEVEL);
		} else {
			// Load the error message.
			ERROR_INVALID_LEVEL = xConfiguration.getConfiguration("ERROR_INVALID_LEVEL").getValue(String.class);
		}
		
		// Loads event listeners.
		getServer().getPluginManager().registerEvents(this, this);
	}
	
	/* ########## FUNCTION-RELATED ########## */
	public boolean onCommand(CommandSender sender, Command command, String commandLabel, String args[]) {
		// Only the "ee" label sent by a player is handled. The console and other labels fall
		// through to return false.
		if (commandLabel.equalsIgnoreCase("ee") && sender instanceof Player) {
			// Cast sender into player.
			Player player = (Player) sender;
			
			// Make sure player is not null.
			if (player != null) {
				// Make sure player has permission.
				if (xPermission.hasPermissions(player, "EndlessEnchant.use")) {
					// Get the subcommand.
					String subcommand = null;
					// An empty argument array makes args[0] throw. The exception is swallowed and
					// subcommand stays null, which leads to the help text.
					try {
						subcommand = args[0];
					} catch (Exception e) {
					}
					
					// Check if subcommand is not null.
					if (subcommand != null) {
						// Check if subcommand is list.
						if (subcommand.equalsIgnoreCase("list")) {
							// List all the valid enchantments.
							player.sendMessage(GRAY + " >> " + GOLD + "List of Enchantments");
							// This list comes from the ID probe, not from Enchantment.values().
							// Names are shown upper-cased with spaces as underscores, the form
							// getEnchantment accepts.
							for (Enchantment enc : getValidEnchantments()) {
								// Send line of this enchantment.
								player.sendMessage(YELLOW + " >> " + GREEN + "[" + RED + enc.getId() + GREEN + "]: " + "\"" + YELLOW + enc.getName().toUpperCase().replace(" ", "_") + GREEN + "\"");
							}
							player.sendMessage(GRAY + " >> " + GOLD + "End of List");
							
							// Finish handling command.
							return true;
						} else {
							// Make sure player is holding an item.
							if (player.getItemInHand().getType() == Material.AIR) {
								player.sendMessage(handleFormat(ERROR_NO_ITEM, true));
								// Returning false also makes Bukkit send the command's usage text
								// from plugin.yml after this message.
								return false;
							}
							
							// Stores the enchantment name.
							String enchantment = null;
							
							// Make sure enchantment is specified.
							if (isArrayNull(args, 1)) {
								player.sendMessage(handleFormat(ERROR_NO_ENCHANTMENT, true));
								return false;
							} else {
								enchantment = args[1];
							}
							
							// Check if subcommand is add.
							if (subcommand.equalsIgnoreCase("add")) {
								// Stores the enchantment level.
								Integer level = null;
								
								// Make sure level is specified.
								if (isArrayNull(args, 2)) {
									player.sendMessage(handleFormat(ERROR_NO_LEVEL, true));
									return false;
								} else {
									// Make sure level is an integer.
									if (!isInteger(args[2])) {
										// Anything parseInt accepts is allowed, including negative
										// values such as "-3", which are applied as given.
										player.sendMessage(handleFormat(ERROR_INVALID_LEVEL, true));
										return false;
									} else {
										// Set level.
										level = Integer.parseInt(args[2]);
									}
								}
								
								// Make sure the level isn't to high.
								if (ENCHANTMENT_MAX_LEVEL > 0 && level > ENCHANTMENT_MAX_LEVEL && !xPermission.hasPermissions(player, "EndlessEnchant.level.bypass")) {
									// Reached only when the configured cap is above zero, the
									// level exceeds it and the player lacks the bypass permission.
									// A cap of zero or below turns the check off, and negative
									// levels always pass it. The {MAX} placeholder is matched
									// case-insensitively and quoted with \Q...\E, so its braces
									// are not read as a regex quantifier.
									player.sendMessage(handleFormat(ERROR_NO_PERMISSION_LEVEL.replaceAll("(?i)\\Q" + "{MAX}" + "\\E", "" + ENCHANTMENT_MAX_LEVEL), true));
									return false;
								}
								
								// Check if an enchantment is all.
								if (enchantment.equalsIgnoreCase("all")) {
									// Get an instance of the item in hand.
									ItemStack itemstack = player.getItemInHand();
									
									// Go through all the enchantments.
									for (Enchantment enc : getValidEnchantments()) {
										// The first call turns a plain book into an enchanted
										// book, so later calls in this loop store onto the
										// enchanted book. The confirmation reports how many
										// enchantments were tried, not how many the item ended up
										// holding.
										addEnchantment(itemstack, enc, level);
									}
									
									// Send a confirmation message with the total enchantments added.
									player.sendMessage(handleFormat(COMMAND_ADD_ALL.replaceAll("(?i)\\Q" + "{COUNT}" + "\\E", "" + getValidEnchantments().length).replaceAll("(?i)\\Q" + "{ITEM}" + "\\E", itemstack.getType().toString().toUpperCase()), false));
								} else {
									// Get enchantment by name or ID.
									Enchantment enc = getEnchantment(enchantment);
									
									// The argument matched neither an enchantment ID nor a name.
									if (enc == null) {
										player.sendMessage(handleFormat(ERROR_INVALID_ENCHANTMENT, true));
										return false;
									}
									
									// Get an instance of the item in hand.
									ItemStack itemstack = player.getItemInHand();
									
									// Add enchantment to item.
									addEnchantment(itemstack, enc, level);
									
									// Send a confirmation message.
									player.sendMessage(handleFormat(COMMAND_ADD.replaceAll("(?i)\\Q" + "{ENCHANTMENT}" + "\\E", enc.getName().toUpperCase()).replaceAll("(?i)\\Q" + "{LEVEL}" + "\\E", "" + level).replaceAll("(?i)\\Q" + "{ITEM}" + "\\E", itemstack.getType().toString().toUpperCase()), false));
								}
							}
							
							// Check if subcommand is remove.
							if (subcommand.equalsIgnoreCase("remove")) {
								// Check if an enchantment is all.
								if (enchantment.equalsIgnoreCase("all")) {
									// Get an instance of the item in hand.
									ItemStack itemstack = player.getItemInHand();
									
									// Stores the number of enchantments removed.
									int count = 0;
									
									// Check if item is an enchanted book.
									if (itemstack.getType() == Material.ENCHANTED_BOOK) {
										// Save the count of enchantments.
										count = ((EnchantmentStorageMeta)itemstack.getItemMeta()).getStoredEnchants().size();
									} else {
										// Save the count of enchantments.
										count = itemstack.getEnchantments().size();
									}
									
									// Go through all the enchantments.
									for (Enchantment enc : Enchantment.values()) {
										// Remove enchantment from item.
										removeEnchantment(itemstack, enc);
									}
									
									// Send a confirmation message with the total enchantments removed.
									player.sendMessage(handleFormat(COMMAND_REMOVE_ALL.replaceAll("(?i)\\Q" + "{COUNT}" + "\\E", "" + count).replaceAll("(?i)\\Q" + "{S}" + "\\E", (count == 1 ? "" : "s")).replaceAll("(?i)\\Q" + "{ITEM}" + "\\E", itemstack.getType().toString().toUpperCase()), false));
									
									// Finish handling command.
									return true;
								} else {
									// Get enchantment by name or ID.
									Enchantment enc = getEnchantment(enchantment);
									
									if (enc == null) {
										player.sendMessage(handleFormat(ERROR_INVALID_ENCHANTMENT, true));
										return false;
									}
									
									// Get an instance of the item in hand.
									ItemStack itemstack = player.getItemInHand();
									
									// Remove enchantment from item.
									removeEnchantment(itemstack, enc);
									
									// Send a confirmation message.
									player.sendMessage(handleFormat(COMMAND_REMOVE.replaceAll("(?i)\\Q" + "{ENCHANTMENT}" + "\\E", enc.getName().toUpperCase()).replaceAll("(?i)\\Q" + "{ITEM}" + "\\E", itemstack.getType().toString().toUpperCase()), false));
								}
							}
						}
					} else {
						// Send help information.
						player.sendMessage(GRAY + " >> " + GOLD + "EndlessEnchant Commands");
						// Shown only when no subcommand is given.
						player.sendMessage(YELLOW + " >> " + GREEN + "ee " + RED + "add " + GREEN + "<enchantment> <level>" + YELLOW + " - " + WHITE + COMMAND_ADD_DESCRIPTION);
						player.sendMessage(YELLOW + " >> " + GREEN + "ee " + RED + "remove " + GREEN + "<enchantment>" + YELLOW + " - " + WHITE + COMMAND_REMOVE_DESCRIPTION);
						player.sendMessage(YELLOW + " >> " + GREEN + "ee " + RED + "list" + YELLOW + " - " + WHITE + COMMAND_LIST_DESCRIPTION);
						// A random tip is added only while SHOW_TIP_MESSAGES is on.
						if (SHOW_TIP_MESSAGES)
							player.sendMessage(GRAY + " >> " + GOLD + "TIP: " + getRandomTip());
					}
					
					// Finish handling command.
					return true;
				} else {
					// Send a permission error.
					player.sendMessage(handleFormat(ERROR_NO_PERMISSION, true));
				}
			}
		}
		
		// Return failure.
		return false;
	}
	
	/* ########## FUNCTION-RELATED ########## */
	public String handleFormat(String string, boolean isErrorMessage) {
		// Format the message.
		return GRAY + "[" + getDescription().getName() + "] " + (isErrorMessage ? RED : GOLD) + string;
	}
	
	/* ########## FUNCTION-RELATED ########## */
	public Enchantment getEnchantment(String input) {
		// Go through all enchantments.
		for (Enchantment enchantment : Enchantment.values()) {
			// Check if trying to return an enchantment.
			if (isInteger(input)) {
				// Compare enchantment.
				if (Integer.parseInt(input) == enchantment.getId()) {
					return enchantment;
				}
			} else {
				// Check enchantment name.
				if (input.replace(" ", "_").equalsIgnoreCase(enchantment.getName().replace(" ", "_"))) {
					// Names match case-insensitively with spaces treated as underscores, so the
					// upper-cased names printed by the list subcommand are accepted as typed.
					// Numeric input is compared only against IDs, never against names.
					return enchantment;
				}
			}
		}
		
		// Return nothing :(
		return null;
	}
	
	/* ########## FUNCTION-RELATED ########## */
	public Enchantment[] getValidEnchantments() {
		// The list is rebuilt on every call. The add-all path calls this twice, once for the loop
		// and once for the count.
		ArrayList<Enchantment> list = new ArrayList<Enchantment>();

		// Probe every enchantment ID below 150.
		for (int id = 0; id < 150; id++) {
			// Any exception from getById is swallowed and that ID is skipped, as are IDs that map
			// to nothing. The result is ordered by ID and covers only IDs 0 to 149.
			try {
				// Attempt to get enchantment.
				Enchantment enc = Enchantment.getById(id);
				
				if (enc != null) {
					list.add(enc);	
				}
			} catch (Exception e) {
			}
		}
		
		// Return the array.
		return list.toArray(new Enchantment[list.size()]);
	}
	
	/* ########## FUNCTION-RELATED ########## */
	public boolean isInteger(String input) {
		// Any parse failure counts as not an integer. "-3" and "+5" pass, while "5.0" fails, and
		// so does "2147483648", which overflows int.
		try {
			// Try to parse input.
			Integer.parseInt(input);
			
			// Return success.
			return true;
		} catch (Exception ex) {
			// Return failure on error.
			return false;
		}
	}
	
	/* ########## FUNCTION-RELATED ########## */
	public boolean isArrayNull(Object input[], int index) {
		// True when the array is null, shorter than index + 1, or holds null at index. For args
		// ["add", "sharpness"] and index 2, the length 2 is below 3, so the entry counts as
		// missing. The length test runs before input[index], so the element is never read out of
		// bounds.
		if (input == null || (input != null && input.length < index + 1) || (input != null && input[index] == null)) {
			// Return success.
			return true;
		}
		
		// Return failure :(.
		return false;
	}
	
	/* ########## FUNCTION-RELATED ########## */
	public void addEnchantment(ItemStack itemStack, Enchantment enchantment, Integer level) {
		// Make sure input is not null.
		if (itemStack == null || enchantment == null || level == null) {
			// Null arguments make this a silent no-op, so the caller still sends its confirmation.
			return;
		}
		
		// Check if item is a book or enchanted book.
		if (itemStack.getType() == Material.BOOK || itemStack.getType() == Material.ENCHANTED_BOOK) {
			// Check if item is normal book.
			if (itemStack.getType() == Material.BOOK) {
				// Update item to enchanted book.
				itemStack.setType(Material.ENCHANTED_BOOK);
			}
			
			// Cast item into enchantment storage meta.
			EnchantmentStorageMeta meta = (EnchantmentStorageMeta)itemStack.getItemMeta();
			
			// Add enchantment to enchanted book.
			if (meta.addStoredEnchant(enchantment, level, true)) {
				// Update item meta.
				itemStack.setItemMeta(meta);
			}
		} else {
			// Add enchantment to item.
			itemStack.addUnsafeEnchantment(enchantment, level);
		}
	}
	
	/* ########## FUNCTION-RELATED ########## */
	public void removeEnchantment(ItemStack itemStack, Enchantment enchantment) {
		// Make sure input is not null.
		if (itemStack == null || enchantment == null) {
			// Null arguments leave the item untouched. For an enchanted book, removing the last
			// stored enchantment turns it back into a plain book.
			return;
		}
		
		// Check if item is enchanted book.
		if (itemStack.getType() == Material.ENCHANTED_BOOK) {
			// Cast item into enchantment storage meta.
			EnchantmentStorageMeta meta = (EnchantmentStorageMeta)itemStack.getItemMeta();
			
			// Remove enchantment from enchanted book.
			if (meta.removeStoredEnchant(enchantment)) {
				// Update item meta.
				itemStack.setItemMeta(meta);
			}
			
			// Make sure meta still has enchantments.
			if (meta.getStoredEnchants().size() == 0) {
				// Update item to a book.
				itemStack.setType(Material.BOOK);
			}
		} else {
			// Remove enchantment from item.
			itemStack.removeEnchantment(enchantment);
		}
	}
	
	/* ########## FUNCTION-RELATED ########## */
	public String getRandomTip() {
		// Return a random tip.
		return TIP_MESSAGES[random(0, TIP_MESSAGES.length - 1)];
	}
	
	/* ########## FUNCTION-RELATED ########## */
	public int random(int min, int max) {
		// Return a random number.
    	return new Random().nextInt((max + 1 - min)) + min;
	}
	
	/* ########## FUNCTION-RELATED ########## */
	public String convertToRomanNumeral(int integer) {
		// Only 1 to 3999 can be written with these symbols, so anything else returns null.
		if ((integer < 1) || (integer > 3999))
			return null;

		String result = "";

		// Each inner loop drains its value completely, so the outer loop body finishes in a single
		// pass. The descending order matters because 900 must be taken before 500 and 100, and so
		// on down. For 1994: 1000 gives "M", 900 gives "CM", 90 gives "XC" and 4 gives "IV", so
		// the result is "MCMXCIV".
		while (integer > 0) {
			while (integer >= 1000) {
				integer -= 1000;
				result += "M";
			}

			while (integer >= 900) {
				integer -= 900;
				result += "CM";
			}

			while (integer >= 500) {
				integer -= 500;
				result += "D";
			}

			while (integer >= 400) {
				integer -= 400;
				result += "CD";
			}

			while (integer >= 100) {
				integer -= 100;
				result += "C";
			}

			while (integer >= 90) {
				integer -= 90;
				result += "XC";
			}

			while (integer >= 50) {
				integer -= 50;
				result += "L";
			}

			while (integer >= 40) {
				integer -= 40;
				result += "XL";
			}

			while (integer >= 10) {
				integer -= 10;
				result += "X";
			}

			while (integer >= 9) {
				integer -= 9;
				result += "IX";
			}

			while (integer >= 5) {
				integer -= 5;
				result += "V";
			}

			while (integer >= 4) {
				integer -= 4;
				result += "IV";
			}

			while (integer >= 1) {
				integer--;
				result += "I";
			}
		}

		return result;
	}
}
