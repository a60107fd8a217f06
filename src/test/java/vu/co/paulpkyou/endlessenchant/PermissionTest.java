package vu.co.paulpkyou.endlessenchant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class PermissionTest {
	private static final String USAGE = "/ee <add|remove|list> [enchantment|all] [level]\n";

	@Rule public TemporaryFolder folder = new TemporaryFolder();

	// Starts the console with the permission plugin reading Steve's entry, holding a sword.
	private TestConsole start(final String permissionPlugin, final String steve) throws Exception {
		// newFolder gives each start its own root, so the three consoles in one test share no
		// files.
		final File root = this.folder.newFolder();
		final Path dataFolder = Files.createDirectories(root.toPath().resolve("plugins/" + permissionPlugin));
		Files.write(dataFolder.resolve("permissions.yml"), ("users:\n  Steve: " + steve + "\n"
			+ "groups:\n  builder: {parents: [admin]}\n  admin: {nodes: [EndlessEnchant.level.bypass]}\n").getBytes(StandardCharsets.UTF_8));
		final TestConsole server = new TestConsole(root, permissionPlugin);
		server.type("give DIAMOND_SWORD");
		return server;
	}

	private void check(final String permissionPlugin) throws Exception {
		final String over = "/ee add damage_all 50";
		// visitor is no group in the file, so Steve has no node at all.
		assertEquals("[EndlessEnchant] You do not have permission to do this.\n" + USAGE, start(permissionPlugin, "{groups: [visitor]}").type(over));
		assertEquals("[EndlessEnchant] You don't have permission to go over level 10.\n" + USAGE, start(permissionPlugin, "{nodes: [EndlessEnchant.use]}").type(over));
		// The server started last is the one Bukkit answers for.
		final TestConsole builder = start(permissionPlugin, "{nodes: [EndlessEnchant.use], groups: [builder]}");
		assertEquals("[EndlessEnchant] Added \"DAMAGE_ALL\" (x50) to \"DIAMOND_SWORD\".\n", builder.type(over));

		final xPermission permission = new xPermission(builder.console.getPlugin());
		assertTrue(permission.hasGroup(builder.console.getPlayer(), "builder"));
		assertTrue(permission.hasGroup(builder.console.getPlayer(), "admin"));
		assertFalse(permission.hasGroup(builder.console.getPlayer(), "visitor"));
	}

	@Test public void permissionsEx() throws Exception {
		check("PermissionsEx");
	}

	@Test public void groupManager() throws Exception {
		check("GroupManager");
	}

	@Test public void bPermissions() throws Exception {
		check("bPermissions");
	}
}
