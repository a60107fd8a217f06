// Stand-in of a Minecraft server's console: loads the plug-in whose plugin.yml is on the class path and
// plays one player, Steve in world "world". Lines with a slash are Steve's commands; the others are the
// console's: give MATERIAL, op, deop, hand, stop, or a plug-in command sent by the console itself.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

import de.bananaco.bpermissions.api.BPermissions;
import org.anjocaido.groupmanager.GroupManager;
import ru.tehkode.permissions.bukkit.PermissionsEx;

public class Console {
	private static final Map<String, Class<? extends JavaPlugin>> PERMISSION_PLUGINS = Map.of(
		"PermissionsEx", PermissionsEx.class, "GroupManager", GroupManager.class, "bPermissions", BPermissions.class);

	private final Server server = new Server();
	private final Map<String, Command> commands = new HashMap<String, Command>();
	private final PrintStream out;
	private final CommandSender console;
	private final Player player;
	private final JavaPlugin plugin;

	// Creates root/plugins, registers the named permission plug-in (or none) and enables the plug-in.
	@SuppressWarnings("unchecked")
	public Console(final File root, final String permissionPlugin, final PrintStream out) throws Exception {
		this.out = out;
		this.console = message -> out.println(ChatColor.stripColor(message));
		this.player = new Player("Steve", new World("world"), out);
		// Each new Console replaces the static server here, whereas Bukkit refuses to set a second
		// one.
		Bukkit.setServer(this.server);
		final File plugins = new File(root, "plugins");
		plugins.mkdirs();
		if (permissionPlugin != null) {
			register(PERMISSION_PLUGINS.get(permissionPlugin).getDeclaredConstructor().newInstance(), permissionPlugin, plugins);
		}
		final Map<String, Object> description;
		try (InputStream in = Console.class.getClassLoader().getResourceAsStream("plugin.yml")) {
			description = new Yaml().load(in);
		}
		for (final Map.Entry<String, Map<String, Object>> entry : ((Map<String, Map<String, Object>>) description.get("commands")).entrySet()) {
			this.commands.put(entry.getKey(), new Command((String) entry.getValue().get("usage")));
		}
		this.plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
		register(this.plugin, (String) description.get("name"), plugins);
		// Only the main plug-in is enabled here, whereas a real server enables every plug-in it
		// loads.
		this.server.getPluginManager().enablePlugin(this.plugin);
	}

	private void register(final JavaPlugin plugin, final String name, final File plugins) {
		plugin.init(this.server, new PluginDescriptionFile(name), new File(plugins, name));
		this.server.getPluginManager().addPlugin(plugin);
	}

	public JavaPlugin getPlugin() {
		return this.plugin;
	}

	public Player getPlayer() {
		return this.player;
	}

	// Handles one line of input; false once the server is to stop.
	public boolean type(String line) {
		line = line.trim();
		if (line.startsWith("/")) {
			dispatch(this.player, line.substring(1));
			return true;
		}
		final String[] words = line.split("\\s+");
		switch (words[0].toLowerCase()) {
			case "":
				break;
			case "stop":
				return false;
			// Unlike the server's give and op, which name a player, these always act on Steve, and
			// give replaces whatever he holds.
			case "give":
				this.player.setItemInHand(new ItemStack(Material.valueOf(words[1].toUpperCase())));
				this.out.println("Gave " + words[1].toUpperCase() + " to " + this.player.getName());
				break;
			case "op":
			case "deop":
				this.player.setOp(words[0].equalsIgnoreCase("op"));
				this.out.println((this.player.isOp() ? "Opped " : "De-opped ") + this.player.getName());
				break;
			case "hand":
				final ItemStack item = this.player.getItemInHand();
				this.out.println(this.player.getName() + " holds " + item.getType() + " " + item.getEnchantments() + " stored " + item.getItemMeta().getStoredEnchants());
				break;
			default:
				dispatch(this.console, line);
		}
		return true;
	}

	// As the server does: the command goes to the plug-in, and its usage follows when that returns false.
	private void dispatch(final CommandSender sender, final String line) {
		final String[] words = line.trim().split("\\s+");
		final String label = words[0].toLowerCase();
		final Command command = this.commands.get(label);
		if (command == null) {
			sender.sendMessage("Unknown command. Type a command that plugin.yml declares.");
		} else if (!this.plugin.onCommand(sender, command, label, Arrays.copyOfRange(words, 1, words.length)) && command.getUsage() != null) {
			for (final String usage : command.getUsage().replace("<command>", label).split("\n")) {
				sender.sendMessage(usage);
			}
		}
	}

	public static void main(final String[] args) throws Exception {
		System.setProperty("java.util.logging.SimpleFormatter.format", "[%3$s] %5$s%n");
		final Console console = new Console(new File("."), args.length > 0 ? args[0] : null, System.out);
		final BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null;) {
			try {
				if (!console.type(line)) {
					break;
				}
			} catch (final RuntimeException e) {
				System.out.println("Error: " + e);
			}
		}
	}
}
